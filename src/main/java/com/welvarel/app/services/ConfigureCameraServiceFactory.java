/*
 * Builds CameraConfigurator instances for dependency injection from six providers. The constructor
 * stores the providers, and every get call goes through createService. That method pulls one value
 * from each provider at call time and passes them in a fixed order to a new CameraConfigurator.
 * The static create method is shorthand for the constructor and takes the same argument order.
 */
package com.welvarel.app.services;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object; create hands callers the typed
 * Factory<CameraConfigurator> view of the same object.
 */
public final class ConfigureCameraServiceFactory implements Factory {
    private final Provider<CameraServiceApi> networkManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<CameraSettingsRepository> managerProvider;
    private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
    private final Provider<OwlrServiceManager> serviceManagerProvider;
    private final Provider<UserPreferences> alertStoreProvider;

    @Override
    public Object get() {
        return createService();
    }

    public ConfigureCameraServiceFactory(
            Provider<CameraServiceApi> networkManagerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CameraSettingsRepository> managerProvider,
            Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
            Provider<OwlrServiceManager> serviceManagerProvider,
            Provider<UserPreferences> alertStoreProvider) {
        // These assert statements only run when the JVM has assertions enabled. Otherwise a null
        // provider is stored and fails later in createService with a NullPointerException.
        assert networkManagerProvider != null;
        this.networkManagerProvider = networkManagerProvider;

        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;

        assert managerProvider != null;
        this.managerProvider = managerProvider;

        assert cameraScriptPlayerProvider != null;
        this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;

        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;

        assert alertStoreProvider != null;
        this.alertStoreProvider = alertStoreProvider;
    }

    /**
     * Each call builds a new CameraConfigurator; whether its dependencies are shared depends on
     * what the providers return. The arguments are positional, so their order must match the
     * CameraConfigurator constructor.
     */
    public CameraConfigurator createService() {
        return new CameraConfigurator(
                networkManagerProvider.get(),
                analyticsProvider.get(),
                managerProvider.get(),
                cameraScriptPlayerProvider.get(),
                serviceManagerProvider.get(),
                alertStoreProvider.get());

    }

    public static Factory<CameraConfigurator> create(
            Provider<CameraServiceApi> networkManagerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CameraSettingsRepository> managerProvider,
            Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
            Provider<OwlrServiceManager> serviceManagerProvider,
            Provider<UserPreferences> alertStoreProvider) {
        return new ConfigureCameraServiceFactory(
                networkManagerProvider,
                analyticsProvider,
                managerProvider,
                cameraScriptPlayerProvider,
                serviceManagerProvider,
                alertStoreProvider);
    }
}
