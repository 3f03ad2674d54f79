/*
 * Fills the two public fields of ConfigureCameraService from providers. injectMembers rejects a
 * null service and then sets taskQueue and configureCameraController. The service needs both
 * fields before buildQueue or configureCamera reads them.
 */
package com.welvarel.app.services;

import com.welvarel.io.cameras.ConfigureCameraQueue;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigureCameraServiceMembersInjector implements MembersInjector<ConfigureCameraService> {
    private final Provider<ConfigureCameraQueue> taskQueueProvider;
    private final Provider<CameraConfigurator> controllerProvider;

    public ConfigureCameraServiceMembersInjector(
            Provider<ConfigureCameraQueue> taskQueueProvider,
            Provider<CameraConfigurator> controllerProvider) {
        // These checks only run when assertions are enabled.
        assert taskQueueProvider != null;
        this.taskQueueProvider = taskQueueProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    public static MembersInjector<ConfigureCameraService> create(
            Provider<ConfigureCameraQueue> taskQueueProvider,
            Provider<CameraConfigurator> controllerProvider) {
        return new ConfigureCameraServiceMembersInjector(
                taskQueueProvider, controllerProvider);
    }

    @Override
    public void injectMembers(ConfigureCameraService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes values from the providers at call time.
        instance.taskQueue = taskQueueProvider.get();
        instance.configureCameraController = controllerProvider.get();
    }
}
