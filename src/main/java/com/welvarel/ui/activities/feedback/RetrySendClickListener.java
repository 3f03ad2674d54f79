/*
 * Snackbar action that reruns the presenter's submitFeedback, so the current form is validated and
 * sent again.
 */
package com.welvarel.ui.activities.feedback;

import android.view.View;

public final class RetrySendClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        this.presenter.submitFeedback();
    }

    public RetrySendClickListener(FeedbackPresenter presenter, boolean retry) {
        this.presenter = presenter;
        this.retry = retry;
    }

    final FeedbackPresenter presenter;
    final boolean retry;
}
