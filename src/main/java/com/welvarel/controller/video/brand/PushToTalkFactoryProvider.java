/*
 * Supplies CameraControllerFactory instances, each built from the providers for the Foscam89,
 * FoscamHD and Amcrest controllers. No controller is created here. The providers themselves are
 * handed over, so controllers are built only when the CameraControllerFactory asks for them.
 */
package com.welvarel.controller.video.brand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushToTalkFactoryProvider implements Factory<CameraControllerFactory> {
    private final Provider<Foscam89PushToTalkController> foscam89ControllerProvider;

    private final Provider<FoscamHDPushToTalkController> foscamHDControllerProvider;

    private final Provider<AmcrestPushToTalkController> amcrestControllerProvider;

    public PushToTalkFactoryProvider(
            Provider<Foscam89PushToTalkController> foscam89ControllerProvider,
            Provider<FoscamHDPushToTalkController> foscamHDControllerProvider,
            Provider<AmcrestPushToTalkController> amcrestControllerProvider) {
        // Enforced only with assertions enabled; a null provider is otherwise stored and passed
        // into every CameraControllerFactory built here.
        assert foscam89ControllerProvider != null;
        this.foscam89ControllerProvider = foscam89ControllerProvider;
        assert foscamHDControllerProvider != null;
        this.foscamHDControllerProvider = foscamHDControllerProvider;
        assert amcrestControllerProvider != null;
        this.amcrestControllerProvider = amcrestControllerProvider;
    }

    @Override
    public CameraControllerFactory get() {
        return createController();
    }

    public CameraControllerFactory createController() {
        // Every call returns a new CameraControllerFactory around the same three providers.
        return new CameraControllerFactory(
                foscam89ControllerProvider,
                foscamHDControllerProvider,
                amcrestControllerProvider);
    }

    /**
     * Static entry point that wraps the three providers in a new instance.
     */
    public static Factory<CameraControllerFactory> create(
            Provider<Foscam89PushToTalkController> foscam89ControllerProvider,
            Provider<FoscamHDPushToTalkController> foscamHDControllerProvider,
            Provider<AmcrestPushToTalkController> amcrestControllerProvider) {
        return new PushToTalkFactoryProvider(
                foscam89ControllerProvider, foscamHDControllerProvider, amcrestControllerProvider);
    }
}
