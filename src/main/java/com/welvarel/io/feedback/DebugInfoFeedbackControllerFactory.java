/*
 * Dagger factory that builds DebugInfoFeedbackController, pulling the feature flags and the
 * Application from their providers on each get call. The camera service provider is not called
 * here. It is wrapped in DoubleCheck.lazy, so the service is fetched only when the controller
 * first needs it and is then reused by that controller. Each get returns a new controller with its
 * own lazy wrapper.
 */
package com.welvarel.io.feedback;

import android.app.Application;

import com.welvarel.app.FeatureFlags;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugInfoFeedbackControllerFactory implements Factory<DebugInfoFeedbackController> {

    private final Provider<FeatureFlags> configurationManagerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CameraServiceApi> discoveredCameraDataManagerProvider;

    public DebugInfoFeedbackControllerFactory(
            Provider<FeatureFlags> configurationManagerProvider,
            Provider<Application> applicationProvider,
            Provider<CameraServiceApi> discoveredCameraDataManagerProvider) {
        // These null checks run only when Java assertions are enabled.
        assert configurationManagerProvider != null;
        this.configurationManagerProvider = configurationManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert discoveredCameraDataManagerProvider != null;
        this.discoveredCameraDataManagerProvider = discoveredCameraDataManagerProvider;
    }

    @Override
    public DebugInfoFeedbackController get() {
        // A new DoubleCheck per controller means two controllers may each resolve the service
        // once, unless the provider itself is scoped.
        return new DebugInfoFeedbackController(
                configurationManagerProvider.get(),
                applicationProvider.get(),
                dagger.internal.DoubleCheck.lazy(discoveredCameraDataManagerProvider));
    }

    public static Factory<DebugInfoFeedbackController> create(
            Provider<FeatureFlags> configurationManagerProvider,
            Provider<Application> applicationProvider,
            Provider<CameraServiceApi> discoveredCameraDataManagerProvider) {
        return new DebugInfoFeedbackControllerFactory(
                configurationManagerProvider,
                applicationProvider,
                discoveredCameraDataManagerProvider);
    }
}
