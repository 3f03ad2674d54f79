/*
 * Holds the activity, a permissions-result subject and a finished flag, all fixed at construction,
 * and hands them out unchanged to the providers in this package.
 */
package com.welvarel.ui.activities.feedback;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;

import rx.subjects.PublishSubject;

class FeedBackModule {
    private final FeedBackActivity activity;
    private final PublishSubject<PermissionsRequestResult> subject;
    private final boolean finished;
    /**
     * Note the argument order, with the flag before the subject; nothing is checked for null here,
     * the providers reject a null activity or subject when first asked.
     */
    FeedBackModule(FeedBackActivity activity, boolean finished,
                   PublishSubject<PermissionsRequestResult> subject) {
        this.activity = activity;
        this.finished = finished;
        this.subject = subject;
    }

    Activity provideActivity() {
        return activity;
    }

    PublishSubject<PermissionsRequestResult> provideSubject() {
        return subject;
    }

    boolean isFinished() {
        return finished;
    }
}
