/*
 * Dagger factory that builds CameraNameFragment controllers from a members injector and seven
 * providers. Each get() constructs a new controller, passing six resolved dependencies and the
 * configuration queue provider wrapped in a Lazy. It then runs the members injector on that
 * controller before returning it.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

public final class CameraNameControllerFactory implements dagger.internal.Factory<CameraNameFragment> {
    /**
     * Despite its name this is a MembersInjector; it is applied to each new controller after
     * construction, not used to create one.
     */
    private final dagger.MembersInjector<CameraNameFragment> controllerProvider;

    private final javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider;

    private final javax.inject.Provider<SetupSettings> cameraIdCallbackProvider;

    private final javax.inject.Provider<ScreenNavigator> setupProvider;

    private final javax.inject.Provider<Database> databaseProvider;

    private final javax.inject.Provider<ToolbarController> activityProvider;

    /**
     * Never resolved directly in createController; it is passed wrapped in DoubleCheck.lazy, so
     * the queue is fetched on first use of that Lazy and reused by it afterwards.
     */
    private final javax.inject.Provider<ConfigureCameraQueue> configureCameraQueueProvider;

    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public CameraNameControllerFactory(
            dagger.MembersInjector<CameraNameFragment> controllerProvider,
            javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
            javax.inject.Provider<SetupSettings> cameraIdCallbackProvider,
            javax.inject.Provider<ScreenNavigator> setupProvider,
            javax.inject.Provider<Database> databaseProvider,
            javax.inject.Provider<ToolbarController> activityProvider,
            javax.inject.Provider<ConfigureCameraQueue> configureCameraQueueProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        // These asserts check only when assertions are enabled; with them off, a null provider
        // goes unnoticed until createController calls it.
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
    public CameraNameFragment get() {
        // Delegates so that get() and createController() build controllers the same way, with each
        // call yielding a new instance.
        return createController();
    }

    public CameraNameFragment createController() {
        // Arguments are positional and must match the order of the CameraNameFragment constructor.
        // The providers are resolved in that order on each call, then injectMembers fills the new
        // object's injected fields and returns it.
        return dagger.internal.MembersInjectors.injectMembers(controllerProvider, new CameraNameFragment(
                cameraDataManagerProvider.get(),
                cameraIdCallbackProvider.get(),
                setupProvider.get(),
                databaseProvider.get(),
                activityProvider.get(),
                dagger.internal.DoubleCheck.lazy(configureCameraQueueProvider),
                analyticsProvider.get()));
    }

    /**
     * Static entry point whose parameters map one for one, in order, onto the constructor's.
     */
    public static dagger.internal.Factory<CameraNameFragment> create(
            dagger.MembersInjector<CameraNameFragment> controllerProvider,
            javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
            javax.inject.Provider<SetupSettings> cameraIdCallbackProvider,
            javax.inject.Provider<ScreenNavigator> setupProvider,
            javax.inject.Provider<Database> databaseProvider,
            javax.inject.Provider<ToolbarController> activityProvider,
            javax.inject.Provider<ConfigureCameraQueue> configureCameraQueueProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        return new CameraNameControllerFactory(controllerProvider, cameraDataManagerProvider, cameraIdCallbackProvider, setupProvider, databaseProvider, activityProvider, configureCameraQueueProvider, analyticsProvider);
    }
}
