/*
 * Dagger factory that builds a new Foscam89PushToTalkController on every request. It takes one
 * recorder and one Foscam89PushToTalk session from its providers, constructs the controller, and
 * applies the members injector before returning it. The static create method just wraps the three
 * arguments in a new factory.
 */
package com.welvarel.controller.video.brand;

import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.video.audio.PushToTalkRecorder;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class Foscam89PushToTalkControllerFactory implements Factory<Foscam89PushToTalkController> {
    private final MembersInjector<Foscam89PushToTalkController> membersInjector;

    private final Provider<PushToTalkRecorder> audioRecorderControllerProvider;

    private final Provider<Foscam89PushToTalk> foscam89PushToTalkProvider;

    public Foscam89PushToTalkControllerFactory(
            MembersInjector<Foscam89PushToTalkController> membersInjector,
            Provider<PushToTalkRecorder> audioRecorderControllerProvider,
            Provider<Foscam89PushToTalk> foscam89PushToTalkProvider) {
        // These asserts are checked only when assertions are enabled. Without them, a null
        // provider is stored and fails with a NullPointerException once createController calls get
        // on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert audioRecorderControllerProvider != null;
        this.audioRecorderControllerProvider = audioRecorderControllerProvider;
        assert foscam89PushToTalkProvider != null;
        this.foscam89PushToTalkProvider = foscam89PushToTalkProvider;
    }

    @Override
    public Foscam89PushToTalkController get() {
        return createController();
    }

    public Foscam89PushToTalkController createController() {
        // Both providers are queried afresh for each controller, so their scoping decides whether
        // sessions or recorders are shared.
        return MembersInjectors.injectMembers(
                membersInjector,
                new Foscam89PushToTalkController(
                        audioRecorderControllerProvider.get(),
                        foscam89PushToTalkProvider.get()));
    }

    public static Factory<Foscam89PushToTalkController> create(
            MembersInjector<Foscam89PushToTalkController> membersInjector,
            Provider<PushToTalkRecorder> audioRecorderControllerProvider,
            Provider<Foscam89PushToTalk> foscam89PushToTalkProvider) {
        return new Foscam89PushToTalkControllerFactory(
                membersInjector,
                audioRecorderControllerProvider,
                foscam89PushToTalkProvider);
    }
}
