/*
 * Dagger factory that builds a new LazyPushToTalkController per request. It passes the controller
 * a CameraControllerFactory from the provider, then runs the members injector on it.
 */
package com.welvarel.controller.video.brand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LazyPushToTalkControllerFactory implements Factory<LazyPushToTalkController> {
    private final MembersInjector<LazyPushToTalkController> membersInjector;

    private final Provider<CameraControllerFactory> pushToTalkFactoryProvider;

    public LazyPushToTalkControllerFactory(
            MembersInjector<LazyPushToTalkController> membersInjector,
            Provider<CameraControllerFactory> pushToTalkFactoryProvider) {
        // Checked only with assertions enabled. Otherwise a null provider fails when
        // createController calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert pushToTalkFactoryProvider != null;
        this.pushToTalkFactoryProvider = pushToTalkFactoryProvider;
    }

    @Override
    public LazyPushToTalkController get() {
        return createController();
    }

    public LazyPushToTalkController createController() {
        // Whether controllers share one CameraControllerFactory depends on the provider's scoping.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LazyPushToTalkController(pushToTalkFactoryProvider.get()));
    }

    public static Factory<LazyPushToTalkController> create(
            MembersInjector<LazyPushToTalkController> membersInjector,
            Provider<CameraControllerFactory> pushToTalkFactoryProvider) {
        return new LazyPushToTalkControllerFactory(membersInjector, pushToTalkFactoryProvider);
    }
}
