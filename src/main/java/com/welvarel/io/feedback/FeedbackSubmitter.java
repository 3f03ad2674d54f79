/*
 * Sends feedback only after debug information is fetched: each string the debug controller emits
 * triggers one send, and the send's reply is what subscribers see.
 */
package com.welvarel.io.feedback;

import android.content.Context;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public final class FeedbackSubmitter {

    private final FeedbackDebugController debugController;
    private final FeedbackApi feedbackApi;

    @Inject
    public FeedbackSubmitter(FeedbackDebugController feedbackDebugController,
                              final FeedbackApi feedbackAPIWrapper) {
        this.debugController = feedbackDebugController;
        this.feedbackApi = feedbackAPIWrapper;
    }

    // Appends the debug information to the feedback text unless it is camera feedback.
    public final Observable<String> submitFeedback(final Context context, final FeedbackApi.FeedbackRequest feedbackRequest) {
        Observable retVal =
        this.debugController.getDebugInfo().flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String feedback) {
                FeedbackApi.FeedbackRequest request = feedbackRequest;
                if (!feedbackRequest.isCameraFeedback()) {
                    // Mask 11 keeps the name, the e-mail and the false flag, replacing only the
                    // text; when debug info is disabled, the empty string still leaves the text
                    // ending in two line breaks and a space.
                    request = FeedbackApi.FeedbackRequest.copy(request, (String)null, (String)null, feedbackRequest.getFeedback()+"\n\n " + feedback, false, 11, (Object)null);

                }

                // Camera feedback reaches here unchanged, and its debug string is discarded.
                return feedbackApi.sendFeedback(context, request);
            }
        });
        return retVal;
    }

}
