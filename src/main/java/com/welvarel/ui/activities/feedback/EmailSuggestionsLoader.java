/*
 * Loads stored user data off the main thread and passes it, as one list, to
 * EmailSuggestionsSubscriber, which fills the email field's suggestions. The subscription goes
 * into the presenter's CompositeSubscription, so it is cancelled when the view detaches. As a
 * zero-argument Kotlin function, invoke simply runs loadSuggestions.
 */
package com.welvarel.ui.activities.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

final class EmailSuggestionsLoader extends Lambda implements Function0 {
    final FeedbackPresenter presenter;

    public final void loadSuggestions() {
        // toList gathers every emitted record, so the subscriber runs once, after the source
        // completes. A read error is swallowed, and the field keeps whatever adapter it had.
        Subscription subscription =
                presenter
                        .feedbackUserDataController
                        .getUserData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toList()
                        .subscribe(new EmailSuggestionsSubscriber(this), new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // No stored data could be read; show no suggestions.
                            }
                        });
        presenter.subscriptions.add(subscription);
    }

    EmailSuggestionsLoader(FeedbackPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        loadSuggestions();
        return Unit.INSTANCE;
    }
}
