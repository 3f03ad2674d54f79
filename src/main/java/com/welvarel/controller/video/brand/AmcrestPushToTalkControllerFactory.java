/*
 * Dagger factory that builds a fresh AmcrestPushToTalkController on every request. It draws one
 * recorder and one session from its providers, constructs the controller, and runs the members
 * injector on it before returning it. The static create method wraps its three arguments in a new
 * factory.
 */
package com.welvarel.controller.video.brand;

import com.welvarel.owlrnative.AmcrestPushToTalk;
import com.welvarel.video.audio.PushToTalkRecorder;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AmcrestPushToTalkControllerFactory implements Factory<AmcrestPushToTalkController> {
    private final MembersInjector<AmcrestPushToTalkController> membersInjector;

    private final Provider<PushToTalkRecorder> audioRecorderControllerProvider;

    private final Provider<AmcrestPushToTalk> amcrestPushToTalkProvider;

    public AmcrestPushToTalkControllerFactory(
            MembersInjector<AmcrestPushToTalkController> membersInjector,
            Provider<PushToTalkRecorder> audioRecorderControllerProvider,
            Provider<AmcrestPushToTalk> amcrestPushToTalkProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and only surfaces as a NullPointerException when createController calls get on
        // it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert audioRecorderControllerProvider != null;
        this.audioRecorderControllerProvider = audioRecorderControllerProvider;
        assert amcrestPushToTalkProvider != null;
        this.amcrestPushToTalkProvider = amcrestPushToTalkProvider;
    }

    @Override
    public AmcrestPushToTalkController get() {
        return createController();
    }

    public AmcrestPushToTalkController createController() {
        // Each call asks both providers again, so how those providers are scoped decides whether
        // controllers share a recorder or session.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AmcrestPushToTalkController(
                        audioRecorderControllerProvider.get(),
                        amcrestPushToTalkProvider.get()));
    }

    public static Factory<AmcrestPushToTalkController> create(
            MembersInjector<AmcrestPushToTalkController> membersInjector,
            Provider<PushToTalkRecorder> audioRecorderControllerProvider,
            Provider<AmcrestPushToTalk> amcrestPushToTalkProvider) {
        return new AmcrestPushToTalkControllerFactory(membersInjector, audioRecorderControllerProvider, amcrestPushToTalkProvider);
    }
}
