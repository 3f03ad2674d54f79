package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Builds CameraLocationFragment from providers, passing it through membersInjector once
 * constructed.
 */
public final class LocationControllerFactory implements a.a.d_2<CameraLocationFragment> {
    private final a.b_2<CameraLocationFragment> membersInjector;

    private final javax.a.a_2<ScreenNavigator> setupProvider;

    private final javax.a.a_2<CameraServiceApi> cameraDataManagerProvider;

    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;

    private final javax.a.a_2<ToolbarController> activityProvider;

    private final javax.a.a_2<SetupSettings> cameraIdCallbackProvider;

    public LocationControllerFactory(
            a.b_2<CameraLocationFragment> membersInjector,
            javax.a.a_2<ScreenNavigator> setupProvider,
            javax.a.a_2<CameraServiceApi> cameraDataManagerProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<ToolbarController> activityProvider,
            javax.a.a_2<SetupSettings> cameraIdCallbackProvider) {
        // Assertions run only when enabled, so a null provider otherwise surfaces only at first
        // use.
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
    public CameraLocationFragment b() {
        return createController();
    }

    /**
     * Each call asks every provider for a value, so the result is a new controller whose
     * dependencies are as fresh as each provider makes them. The argument order must match the
     * CameraLocationFragment constructor.
     */
    public CameraLocationFragment createController() {
        return a.a.f.a(membersInjector, new CameraLocationFragment(
                setupProvider.b(),
                cameraDataManagerProvider.b(),
                analyticsProvider.b(),
                activityProvider.b(),
                cameraIdCallbackProvider.b()));
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static a.a.d_2<CameraLocationFragment> create(
            a.b_2<CameraLocationFragment> membersInjector,
            javax.a.a_2<ScreenNavigator> setupProvider,
            javax.a.a_2<CameraServiceApi> cameraDataManagerProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<ToolbarController> activityProvider,
            javax.a.a_2<SetupSettings> cameraIdCallbackProvider) {
        return new LocationControllerFactory(membersInjector, setupProvider, cameraDataManagerProvider, analyticsProvider, activityProvider, cameraIdCallbackProvider);
    }
}
