/*
 * Dagger factory for DiscoverController. It stores one provider per constructor argument plus a
 * members injector. Each get() asks every provider for a value, builds a new DiscoverController
 * and passes it through the members injector. DaggerCardsComponent creates it with a no-op
 * injector and wraps it in DoubleCheck.provider.
 */
package com.welvarel.ui.base.cameras;

import android.support.v7.widget.RecyclerView;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.base.list.PlaybackListController;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DiscoverController_Factory implements Factory<DiscoverController> {
	/**
	 * Always true, so every check in the constructor passes and null providers are stored as they
	 * are, failing only when get() calls them.
	 */
	private static final boolean assertionsOff = true;
	private final MembersInjector<DiscoverController> membersInjector;
	private final Provider<NetworkMonitor> networkStateManager;
	private final Provider<RecyclerView.LayoutManager> layoutManager;
	private final Provider<ActivityNavigator> navigationController;
	private final Provider<PlaybackListController> lifeCycleControllerHelper;
	private final Provider<WorldCameraManager> cameraDataManager;

	public DiscoverController_Factory(MembersInjector<DiscoverController> membersInjector, Provider<NetworkMonitor> networkStateManager, Provider<RecyclerView.LayoutManager> layoutManager, Provider<ActivityNavigator> navigationController, Provider<PlaybackListController> lifeCycleControllerHelper, Provider<WorldCameraManager> cameraDataManager) {
		// Each level stores one provider and, with assertionsOff true, never reaches its
		// AssertionError branch.
		if(assertionsOff || membersInjector != null) {
			this.membersInjector = membersInjector;
			if(assertionsOff || networkStateManager != null) {
				this.networkStateManager = networkStateManager;
				if(assertionsOff || layoutManager != null) {
					this.layoutManager = layoutManager;
					if(assertionsOff || navigationController != null) {
						this.navigationController = navigationController;
						if(assertionsOff || lifeCycleControllerHelper != null) {
							this.lifeCycleControllerHelper = lifeCycleControllerHelper;
							if(assertionsOff || cameraDataManager != null) {
								this.cameraDataManager = cameraDataManager;
							} else {
								throw new AssertionError();
							}
						} else {
							throw new AssertionError();
						}
					} else {
						throw new AssertionError();
					}
				} else {
					throw new AssertionError();
				}
			} else {
				throw new AssertionError();
			}
		} else {
			throw new AssertionError();
		}
	}

	@Override
	public DiscoverController get() {
		// Arguments follow DiscoverController's parameter order: network monitor, layout manager,
		// navigator, playback list controller, camera manager. That order differs from the one the
		// controller passes to its superclass.
		return MembersInjectors.injectMembers(membersInjector, new DiscoverController(networkStateManager.get(), layoutManager.get(), navigationController.get(), lifeCycleControllerHelper.get(), cameraDataManager.get()));
	}

	/**
	 * Same as calling the constructor; this is the entry point DaggerCardsComponent uses.
	 */
	public static Factory<DiscoverController> create(MembersInjector<DiscoverController> membersInjector, Provider<NetworkMonitor> networkStateManager, Provider<RecyclerView.LayoutManager> layoutManager, Provider<ActivityNavigator> navigationController, Provider<PlaybackListController> lifeCycleControllerHelper, Provider<WorldCameraManager> cameraDataManager) {
		return new DiscoverController_Factory(membersInjector, networkStateManager, layoutManager, navigationController, lifeCycleControllerHelper, cameraDataManager);
	}
}
