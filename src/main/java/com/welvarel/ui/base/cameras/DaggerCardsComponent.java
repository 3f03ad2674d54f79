/*
 * Wires the object graph that injects a ChannelFragment. Its Builder requires a ChannelModule and
 * a HomeActivityComponent. initialize turns these into providers, and each nested provider adapts
 * one HomeActivityComponent getter and rejects a null result. Those providers feed the factories
 * for DiscoverController and FavouritesController, which in turn feed ChannelControllerFactory.
 * inject hands the fragment to the members injector built last in initialize.
 */
package com.welvarel.ui.base.cameras;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.home.HomeActivityComponent;
import com.welvarel.ui.activities.home.HomeTabFragment;
import com.welvarel.ui.base.list.PlaybackListController;
import com.welvarel.ui.base.list.PlaybackViewHolderFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerCardsComponent implements ChannelFragmentComponent {
	/**
	 * Always true, so the null-builder assertion in the constructor can never fire.
	 */
	private static final boolean assertionsOff = true;
	private Provider<NetworkMonitor> networkMonitorProvider;
	private Provider<Activity> activityProvider;
	private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
	private Provider<ActivityNavigator> activityNavigatorProvider;
	private Provider<PlaybackListController> playbackListControllerProvider;
	private Provider<WorldCameraManager> worldCameraManagerProvider;
	private Provider<DiscoverController> discoverControllerProvider;
	private Provider<HomeTabFragment> homeTabFragmentProvider;
	private Provider<ToolbarController> toolbarControllerProvider;
	private Provider<FavouritesController> favouritesControllerProvider;
	private Provider<ChannelController> channelControllerProvider;
	private MembersInjector<ChannelFragment> channelFragmentMembersInjector;

	private DaggerCardsComponent(Builder builder) {
		// With assertionsOff true this condition is always false; a null builder fails in
		// initialize instead, on the first field read.
		if(!assertionsOff && builder == null) {
			throw new AssertionError();
		}
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each provider is built from fields assigned above it. A field used before its
	 * assignment is still null, and that null would be passed into the factory.
	 */
	private void initialize(Builder builder) {
		networkMonitorProvider = new NetworkMonitorProvider(builder.homeActivityComponent);
		activityProvider = new ActivityProvider(builder.homeActivityComponent);
		// Wrapped by DoubleCheck.provider; the code does not show what that wrapper does to repeated get()
		// calls, so do not rely on one layout manager per component or per call.
		layoutManagerProvider = dagger.internal.DoubleCheck.provider(ChannelLayoutManagerFactory.create(builder.channelModule, activityProvider));
		activityNavigatorProvider = new ActivityNavigatorProvider(builder.homeActivityComponent);
		playbackListControllerProvider = dagger.internal.DoubleCheck.provider(PlaybackViewHolderFactory.getFactory());
		worldCameraManagerProvider = new WorldCameraManagerProvider(builder.homeActivityComponent);
		// noOp means DiscoverController gets no member injection after its constructor runs.
		discoverControllerProvider = dagger.internal.DoubleCheck.provider(DiscoverController_Factory.create(MembersInjectors.noOp(), networkMonitorProvider, layoutManagerProvider, activityNavigatorProvider, playbackListControllerProvider, worldCameraManagerProvider));
		homeTabFragmentProvider = new HomeTabFragmentProvider(builder.homeActivityComponent);
		toolbarControllerProvider = new ToolbarControllerProvider(builder.homeActivityComponent);
		// Receives the same layout manager, navigator, camera manager and playback list providers
		// as the discover controller above, plus the home tab and toolbar providers.
		favouritesControllerProvider = dagger.internal.DoubleCheck.provider(FavouritesController_Factory.create(MembersInjectors.noOp(), networkMonitorProvider, layoutManagerProvider, activityNavigatorProvider, homeTabFragmentProvider, toolbarControllerProvider, worldCameraManagerProvider, playbackListControllerProvider));
		// ChannelControllerFactory gets the module and both concrete controller providers; the
		// code here does not decide which of them the fragment receives.
		channelControllerProvider = dagger.internal.DoubleCheck.provider(ChannelControllerFactory.create(builder.channelModule, discoverControllerProvider, favouritesControllerProvider));
		// Built last, because it needs the fully wired channel controller provider.
		channelFragmentMembersInjector = ChannelFragmentMembersInjector.create(channelControllerProvider);
	}

	@Override
	public void inject(ChannelFragment fragment) {
		channelFragmentMembersInjector.injectMembers(fragment);
	}

	/**
	 * This provider and the five like it store the HomeActivityComponent and call one of its
	 * methods on every get(). Preconditions.checkNotNull turns a null result into a
	 * NullPointerException carrying the message shown.
	 */
	private static class ToolbarControllerProvider implements Provider<ToolbarController> {
		private final HomeActivityComponent homeActivityComponent;

		ToolbarControllerProvider(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = homeActivityComponent;
		}

		@Override
		public ToolbarController get() {
			// The ToolbarController comes from getScreenComponent.
			return Preconditions.checkNotNull(homeActivityComponent.getScreenComponent(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class HomeTabFragmentProvider implements Provider<HomeTabFragment> {
		private final HomeActivityComponent homeActivityComponent;

		HomeTabFragmentProvider(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = homeActivityComponent;
		}

		@Override
		public HomeTabFragment get() {
			// The HomeTabFragment comes from controller().
			return Preconditions.checkNotNull(homeActivityComponent.controller(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
		private final HomeActivityComponent homeActivityComponent;

		WorldCameraManagerProvider(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = homeActivityComponent;
		}

		@Override
		public WorldCameraManager get() {
			// The WorldCameraManager comes from getConnectionManager.
			return Preconditions.checkNotNull(homeActivityComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ActivityNavigatorProvider implements Provider<ActivityNavigator> {
		private final HomeActivityComponent homeActivityComponent;

		ActivityNavigatorProvider(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = homeActivityComponent;
		}

		@Override
		public ActivityNavigator get() {
			// The ActivityNavigator comes from getDialogComponent.
			return Preconditions.checkNotNull(homeActivityComponent.getDialogComponent(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ActivityProvider implements Provider<Activity> {
		private final HomeActivityComponent homeActivityComponent;

		ActivityProvider(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = homeActivityComponent;
		}

		@Override
		public Activity get() {
			// Also passed to ChannelLayoutManagerFactory in initialize.
			return Preconditions.checkNotNull(homeActivityComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
		private final HomeActivityComponent homeActivityComponent;

		NetworkMonitorProvider(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = homeActivityComponent;
		}

		@Override
		public NetworkMonitor get() {
			// The NetworkMonitor comes from getNetworkState.
			return Preconditions.checkNotNull(homeActivityComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class Builder {
		private ChannelModule channelModule;
		private HomeActivityComponent homeActivityComponent;

		private Builder() {
		}

		/**
		 * Checks channelModule first, so if both inputs are missing the exception names
		 * ChannelModule.
		 */
		public ChannelFragmentComponent build() {
			if(channelModule == null) {
				throw new IllegalStateException(ChannelModule.class.getCanonicalName() + " must be set");
			}
			if(homeActivityComponent == null) {
				throw new IllegalStateException(HomeActivityComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerCardsComponent(this);
		}

		public Builder channelModule(ChannelModule channelModule) {
			// Setters reject null immediately, so a build failure only means the setter was never
			// called.
			this.channelModule = Preconditions.checkNotNull(channelModule);
			return this;
		}

		public Builder homeActivityComponent(HomeActivityComponent homeActivityComponent) {
			this.homeActivityComponent = Preconditions.checkNotNull(homeActivityComponent);
			return this;
		}
	}
}
