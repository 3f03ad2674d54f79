/*
 * Dagger factory for FavouritesController. It stores one provider per constructor argument plus a
 * members injector. Each get() asks every provider for a value, builds a new FavouritesController
 * and passes it through the members injector. DaggerCardsComponent creates it with a no-op
 * injector and wraps it in DoubleCheck.provider.
 */
package com.welvarel.ui.base.cameras;

import android.support.v7.widget.RecyclerView;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.home.HomeTabFragment;
import com.welvarel.ui.base.list.PlaybackListController;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavouritesController_Factory implements Factory<FavouritesController> {
	/**
	 * Always true, so every check in the constructor passes and null providers are stored as they
	 * are, failing only when get() calls them.
	 */
	private static final boolean assertionsOff = true;
	private final MembersInjector<FavouritesController> membersInjector;
	private final Provider<NetworkMonitor> networkStateManager;
	private final Provider<RecyclerView.LayoutManager> layoutManager;
	private final Provider<ActivityNavigator> navigationController;
	private final Provider<HomeTabFragment> homeController;
	private final Provider<ToolbarController> toolbarController;
	private final Provider<WorldCameraManager> cameraDataManager;
	private final Provider<PlaybackListController> lifeCycleControllerHelper;

	public FavouritesController_Factory(MembersInjector<FavouritesController> membersInjector, Provider<NetworkMonitor> networkStateManager, Provider<RecyclerView.LayoutManager> layoutManager, Provider<ActivityNavigator> navigationController, Provider<HomeTabFragment> homeController, Provider<ToolbarController> toolbarController, Provider<WorldCameraManager> cameraDataManager, Provider<PlaybackListController> lifeCycleControllerHelper) {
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
						if(assertionsOff || homeController != null) {
							this.homeController = homeController;
							if(assertionsOff || toolbarController != null) {
								this.toolbarController = toolbarController;
								if(assertionsOff || cameraDataManager != null) {
									this.cameraDataManager = cameraDataManager;
									if(assertionsOff || lifeCycleControllerHelper != null) {
										this.lifeCycleControllerHelper = lifeCycleControllerHelper;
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
			} else {
				throw new AssertionError();
			}
		} else {
			throw new AssertionError();
		}
	}

	@Override
	public FavouritesController get() {
		// Arguments follow FavouritesController's parameter order: network monitor, layout
		// manager, navigator, home tab, toolbar, camera manager, playback list controller.
		// Swapping two providers of the same type would compile but wire them wrongly.
		return MembersInjectors.injectMembers(membersInjector, new FavouritesController(networkStateManager.get(), layoutManager.get(), navigationController.get(), homeController.get(), toolbarController.get(), cameraDataManager.get(), lifeCycleControllerHelper.get()));
	}

	/**
	 * Same as calling the constructor; this is the entry point DaggerCardsComponent uses.
	 */
	public static Factory<FavouritesController> create(MembersInjector<FavouritesController> membersInjector, Provider<NetworkMonitor> networkStateManager, Provider<RecyclerView.LayoutManager> layoutManager, Provider<ActivityNavigator> navigationController, Provider<HomeTabFragment> homeController, Provider<ToolbarController> toolbarController, Provider<WorldCameraManager> cameraDataManager, Provider<PlaybackListController> lifeCycleControllerHelper) {
		return new FavouritesController_Factory(membersInjector, networkStateManager, layoutManager, navigationController, homeController, toolbarController, cameraDataManager, lifeCycleControllerHelper);
	}
}
