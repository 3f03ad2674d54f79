package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Builds CameraNameFragment from its providers, then passes it through controllerProvider, which
 * holds member injection despite its name.
 */
public final class CameraNameControllerFactory implements a.a.d_2<CameraNameFragment> {
    private final a.b_2<CameraNameFragment> controllerProvider;

    private final javax.a.a_2<CameraServiceApi> cameraDataManagerProvider;

    private final javax.a.a_2<SetupSettings> cameraIdCallbackProvider;

    private final javax.a.a_2<ScreenNavigator> setupProvider;

    private final javax.a.a_2<Database> databaseProvider;

    private final javax.a.a_2<ToolbarController> activityProvider;

    private final javax.a.a_2<ConfigureCameraQueue> configureCameraQueueProvider;

    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;

    public CameraNameControllerFactory(
            a.b_2<CameraNameFragment> controllerProvider,
            javax.a.a_2<CameraServiceApi> cameraDataManagerProvider,
            javax.a.a_2<SetupSettings> cameraIdCallbackProvider,
            javax.a.a_2<ScreenNavigator> setupProvider,
            javax.a.a_2<Database> databaseProvider,
            javax.a.a_2<ToolbarController> activityProvider,
            javax.a.a_2<ConfigureCameraQueue> configureCameraQueueProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider) {
        // Assertions guard only when enabled. Otherwise a null provider fails later, at creation
        // time.
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert cameraDataManagerProvider != null;
        this.cameraDataManagerProvider = cameraDataManagerProvider;
        assert cameraIdCallbackProvider != null;
        this.cameraIdCallbackProvider = cameraIdCallbackProvider;
        assert setupProvider != null;
        this.setupProvider = setupProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert configureCameraQueueProvider != null;
        this.configureCameraQueueProvider = configureCameraQueueProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public CameraNameFragment b() {
        return createController();
    }

    /**
     * Argument order must match the CameraNameFragment constructor. The queue provider is wrapped
     * rather than resolved here, so the controller receives a handle instead of an immediate
     * instance.
     */
    public CameraNameFragment createController() {
        return a.a.f.a(controllerProvider, new CameraNameFragment(
                cameraDataManagerProvider.b(),
                cameraIdCallbackProvider.b(),
                setupProvider.b(),
                databaseProvider.b(),
                activityProvider.b(),
                a.a.c_2.b(configureCameraQueueProvider),
                analyticsProvider.b()));
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static a.a.d_2<CameraNameFragment> create(
            a.b_2<CameraNameFragment> controllerProvider,
            javax.a.a_2<CameraServiceApi> cameraDataManagerProvider,
            javax.a.a_2<SetupSettings> cameraIdCallbackProvider,
            javax.a.a_2<ScreenNavigator> setupProvider,
            javax.a.a_2<Database> databaseProvider,
            javax.a.a_2<ToolbarController> activityProvider,
            javax.a.a_2<ConfigureCameraQueue> configureCameraQueueProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider) {
        return new CameraNameControllerFactory(controllerProvider, cameraDataManagerProvider, cameraIdCallbackProvider, setupProvider, databaseProvider, activityProvider, configureCameraQueueProvider, analyticsProvider);
    }
}
