package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Builds RemoteAccessFragment from nine providers, then passes it through membersInjector.
 */
public final class CameraScriptControllerFactory implements a.a.d_2<RemoteAccessFragment> {
    private final a.b_2<RemoteAccessFragment> membersInjector;

    private final javax.a.a_2<CameraServiceApi> cameraDataManagerProvider;

    private final javax.a.a_2<SetupSettings> cameraIdCallbackProvider;

    private final javax.a.a_2<ScreenNavigator> setupProvider;

    private final javax.a.a_2<NetworkMonitor> networkMonitorProvider;

    private final javax.a.a_2<ToolbarController> activityProvider;

    private final javax.a.a_2<CameraScriptPlayer> cameraScriptPlayerProvider;

    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;

    private final javax.a.a_2<HookRegistry> hookRegistryProvider;

    public CameraScriptControllerFactory(a.b_2<RemoteAccessFragment> membersInjector,
            javax.a.a_2<CameraServiceApi> cameraDataManagerProvider,
            javax.a.a_2<SetupSettings> cameraIdCallbackProvider,
            javax.a.a_2<ScreenNavigator> setupProvider,
            javax.a.a_2<NetworkMonitor> networkMonitorProvider,
            javax.a.a_2<ToolbarController> activityProvider,
            javax.a.a_2<CameraScriptPlayer> cameraScriptPlayerProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<HookRegistry> hookRegistryProvider) {
        // Each provider is asserted non-null when assertions are on. With them off, a null is only
        // caught when createController runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert cameraDataManagerProvider != null;
        this.cameraDataManagerProvider = cameraDataManagerProvider;
        assert cameraIdCallbackProvider != null;
        this.cameraIdCallbackProvider = cameraIdCallbackProvider;
        assert setupProvider != null;
        this.setupProvider = setupProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert cameraScriptPlayerProvider != null;
        this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert hookRegistryProvider != null;
        this.hookRegistryProvider = hookRegistryProvider;
    }

    @Override
    public RemoteAccessFragment b() {
        return createController();
    }

    /**
     * The argument order here must match the RemoteAccessFragment constructor exactly, because
     * several parameters share types and a swap would not be caught at compile time.
     */
    public RemoteAccessFragment createController() {
        return a.a.f.a(membersInjector, new RemoteAccessFragment(cameraDataManagerProvider.b(),
                cameraIdCallbackProvider.b(),
                setupProvider.b(),
                networkMonitorProvider.b(),
                activityProvider.b(),
                cameraScriptPlayerProvider.b(),
                cameraDataManagerProvider.b(),
                analyticsProvider.b(),
                hookRegistryProvider.b()));
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static a.a.d_2<RemoteAccessFragment> create(a.b_2<RemoteAccessFragment> membersInjector,
            javax.a.a_2<CameraServiceApi> cameraDataManagerProvider,
            javax.a.a_2<SetupSettings> cameraIdCallbackProvider,
            javax.a.a_2<ScreenNavigator> setupProvider,
            javax.a.a_2<NetworkMonitor> networkMonitorProvider,
            javax.a.a_2<ToolbarController> activityProvider,
            javax.a.a_2<CameraScriptPlayer> cameraScriptPlayerProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<HookRegistry> hookRegistryProvider) {
        return new CameraScriptControllerFactory(membersInjector, cameraDataManagerProvider, cameraIdCallbackProvider, setupProvider, networkMonitorProvider, activityProvider, cameraScriptPlayerProvider, analyticsProvider, hookRegistryProvider);
    }
}
