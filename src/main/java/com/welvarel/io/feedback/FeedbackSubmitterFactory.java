/*
 * Dagger factory that builds a new FeedbackSubmitter on each get, taking its debug controller and
 * feedback API from the providers at that moment; create is the static way to construct the
 * factory.
 */
package com.welvarel.io.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackSubmitterFactory implements Factory<FeedbackSubmitter> {

    private final Provider<FeedbackDebugController> debugControllerProvider;
    private final Provider<FeedbackApi> feedbackApiProvider;

    public FeedbackSubmitterFactory(
            Provider<FeedbackDebugController> debugControllerProvider,
            Provider<FeedbackApi> feedbackApiProvider) {
        // These null checks take effect only when Java assertions are enabled.
        assert debugControllerProvider != null;
        this.debugControllerProvider = debugControllerProvider;
        assert feedbackApiProvider != null;
        this.feedbackApiProvider = feedbackApiProvider;
    }

    @Override
    public FeedbackSubmitter get() {
        // Providers are queried on each get, so whether the supplied objects are shared is decided
        // by the providers.
        return new FeedbackSubmitter(
                debugControllerProvider.get(),
                feedbackApiProvider.get());
    }

    public static Factory<FeedbackSubmitter> create(
            Provider<FeedbackDebugController> debugControllerProvider,
            Provider<FeedbackApi> feedbackApiProvider) {
        return new FeedbackSubmitterFactory(
                debugControllerProvider,
                feedbackApiProvider);
    }
}
