package com.welvarel.ui.activities.feedback;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;

import rx.h.b_2;

/**
 * Holds per-screen values that exist only once the activity does: the activity itself, the
 * permissions-result subject and a fixed boolean.
 */
class FeedBackModule {
    private final FeedBackActivity activity;
    private final b_2<PermissionsRequestResult> subject;
    private final boolean finished;
    /**
     * The argument order differs from the field order: finished comes before subject.
     */
    FeedBackModule(FeedBackActivity activity, boolean finished,
                   b_2<PermissionsRequestResult> subject) {
        this.activity = activity;
        this.finished = finished;
        this.subject = subject;
    }

    Activity provideActivity() {
        return activity;
    }

    b_2<PermissionsRequestResult> provideSubject() {
        return subject;
    }

    boolean isFinished() {
        return finished;
    }
}
