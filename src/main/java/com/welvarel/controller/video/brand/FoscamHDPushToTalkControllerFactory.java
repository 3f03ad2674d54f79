/*
 * Dagger factory that creates a new FoscamHDPushToTalkController on each request. It pulls a
 * recorder and a FoscamHDPushToTalk session from the two providers, builds the controller, and
 * runs the members injector on it. The static create method wraps the three arguments in a new
 * factory.
 */
package com.welvarel.controller.video.brand;

import com.welvarel.owlrnative.FoscamHDPushToTalk;
import com.welvarel.video.audio.PushToTalkRecorder;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FoscamHDPushToTalkControllerFactory implements Factory<FoscamHDPushToTalkController> {
    private final MembersInjector<FoscamHDPushToTalkController> membersInjector;

    private final Provider<PushToTalkRecorder> audioRecorderControllerProvider;

    private final Provider<FoscamHDPushToTalk> foscamHDPushToTalkProvider;

    public FoscamHDPushToTalkControllerFactory(
            MembersInjector<FoscamHDPushToTalkController> membersInjector,
            Provider<PushToTalkRecorder> audioRecorderControllerProvider,
            Provider<FoscamHDPushToTalk> foscamHDPushToTalkProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails later, with a
        // NullPointerException inside createController.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert audioRecorderControllerProvider != null;
        this.audioRecorderControllerProvider = audioRecorderControllerProvider;
        assert foscamHDPushToTalkProvider != null;
        this.foscamHDPushToTalkProvider = foscamHDPushToTalkProvider;
    }

    @Override
    public FoscamHDPushToTalkController get() {
        return createController();
    }

    public FoscamHDPushToTalkController createController() {
        // Each controller gets whatever the providers return at this moment, so sharing of
        // sessions depends on the providers' scoping.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FoscamHDPushToTalkController(
                        audioRecorderControllerProvider.get(),
                        foscamHDPushToTalkProvider.get()));
    }

    public static Factory<FoscamHDPushToTalkController> create(
            MembersInjector<FoscamHDPushToTalkController> membersInjector,
            Provider<PushToTalkRecorder> audioRecorderControllerProvider,
            Provider<FoscamHDPushToTalk> foscamHDPushToTalkProvider) {
        return new FoscamHDPushToTalkControllerFactory(membersInjector, audioRecorderControllerProvider, foscamHDPushToTalkProvider);
    }
}
