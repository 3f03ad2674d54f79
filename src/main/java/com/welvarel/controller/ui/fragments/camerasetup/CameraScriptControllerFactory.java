/*
 * Dagger factory that builds RemoteAccessFragment controllers from a members injector and eight
 * providers. Each get() resolves the providers and calls the nine-argument RemoteAccessFragment
 * constructor. It then runs the members injector on the new instance and returns it.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.ui.activities.ToolbarController;

public final class CameraScriptControllerFactory implements dagger.internal.Factory<RemoteAccessFragment> {
    /**
     * Applied to each new controller after construction to fill its injected fields.
     */
    private final dagger.MembersInjector<RemoteAccessFragment> membersInjector;

    private final javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider;

    private final javax.inject.Provider<SetupSettings> cameraIdCallbackProvider;

    private final javax.inject.Provider<ScreenNavigator> setupProvider;

    private final javax.inject.Provider<NetworkMonitor> networkMonitorProvider;

    private final javax.inject.Provider<ToolbarController> activityProvider;

    private final javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Passed last to the constructor; like the other providers, it is resolved on each get().
     */
    private final javax.inject.Provider<HookRegistry> hookRegistryProvider;

    public CameraScriptControllerFactory(dagger.MembersInjector<RemoteAccessFragment> membersInjector,
            javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
            javax.inject.Provider<SetupSettings> cameraIdCallbackProvider,
            javax.inject.Provider<ScreenNavigator> setupProvider,
            javax.inject.Provider<NetworkMonitor> networkMonitorProvider,
            javax.inject.Provider<ToolbarController> activityProvider,
            javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<HookRegistry> hookRegistryProvider) {
        // These asserts check only when assertions are enabled; with them off, a null provider
        // fails only when createController calls it.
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
    public RemoteAccessFragment get() {
        // Delegates to createController, so each get() yields a newly built controller.
        return createController();
    }

    public RemoteAccessFragment createController() {
        // cameraDataManagerProvider is called twice, for the first and seventh constructor
        // arguments. Whether those two values are the same instance depends on the provider's
        // scope. The other providers are each called once per controller, in argument order.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new RemoteAccessFragment(cameraDataManagerProvider.get(),
                cameraIdCallbackProvider.get(),
                setupProvider.get(),
                networkMonitorProvider.get(),
                activityProvider.get(),
                cameraScriptPlayerProvider.get(),
                cameraDataManagerProvider.get(),
                analyticsProvider.get(),
                hookRegistryProvider.get()));
    }

    /**
     * Static entry point whose parameters map one for one, in order, onto the constructor's.
     */
    public static dagger.internal.Factory<RemoteAccessFragment> create(dagger.MembersInjector<RemoteAccessFragment> membersInjector,
            javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
            javax.inject.Provider<SetupSettings> cameraIdCallbackProvider,
            javax.inject.Provider<ScreenNavigator> setupProvider,
            javax.inject.Provider<NetworkMonitor> networkMonitorProvider,
            javax.inject.Provider<ToolbarController> activityProvider,
            javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<HookRegistry> hookRegistryProvider) {
        return new CameraScriptControllerFactory(membersInjector, cameraDataManagerProvider, cameraIdCallbackProvider, setupProvider, networkMonitorProvider, activityProvider, cameraScriptPlayerProvider, analyticsProvider, hookRegistryProvider);
    }
}
