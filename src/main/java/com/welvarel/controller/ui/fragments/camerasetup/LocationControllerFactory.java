/*
 * Dagger factory that creates CameraLocationFragment controllers from a members injector and five
 * providers. Each get() resolves all five providers, builds a new controller, applies the members
 * injector and returns that instance. Its product type matches what
 * CameraLocationFragmentMembersInjector reads from its provider.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

public final class LocationControllerFactory implements dagger.internal.Factory<CameraLocationFragment> {
    /**
     * Applied to each new controller after construction to fill its injected fields.
     */
    private final dagger.MembersInjector<CameraLocationFragment> membersInjector;

    private final javax.inject.Provider<ScreenNavigator> setupProvider;

    private final javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider;

    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    private final javax.inject.Provider<ToolbarController> activityProvider;

    private final javax.inject.Provider<SetupSettings> cameraIdCallbackProvider;

    public LocationControllerFactory(
            dagger.MembersInjector<CameraLocationFragment> membersInjector,
            javax.inject.Provider<ScreenNavigator> setupProvider,
            javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<ToolbarController> activityProvider,
            javax.inject.Provider<SetupSettings> cameraIdCallbackProvider) {
        // These asserts check only when assertions are enabled; with them off, a null provider
        // fails only when createController calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert setupProvider != null;
        this.setupProvider = setupProvider;
        assert cameraDataManagerProvider != null;
        this.cameraDataManagerProvider = cameraDataManagerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert cameraIdCallbackProvider != null;
        this.cameraIdCallbackProvider = cameraIdCallbackProvider;
    }

    @Override
    public CameraLocationFragment get() {
        // Delegates to createController, so each get() yields a newly built controller.
        return createController();
    }

    public CameraLocationFragment createController() {
        // Arguments are positional, in this order: navigator, camera service, analytics, toolbar,
        // settings. They must match the CameraLocationFragment constructor, and each provider is
        // resolved once per call.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CameraLocationFragment(
                setupProvider.get(),
                cameraDataManagerProvider.get(),
                analyticsProvider.get(),
                activityProvider.get(),
                cameraIdCallbackProvider.get()));
    }

    /**
     * Static entry point whose parameters map one for one, in order, onto the constructor's.
     */
    public static dagger.internal.Factory<CameraLocationFragment> create(
            dagger.MembersInjector<CameraLocationFragment> membersInjector,
            javax.inject.Provider<ScreenNavigator> setupProvider,
            javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<ToolbarController> activityProvider,
            javax.inject.Provider<SetupSettings> cameraIdCallbackProvider) {
        return new LocationControllerFactory(membersInjector, setupProvider, cameraDataManagerProvider, analyticsProvider, activityProvider, cameraIdCallbackProvider);
    }
}
