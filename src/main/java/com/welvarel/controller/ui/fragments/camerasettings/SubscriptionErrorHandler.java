/*
 * Logs a failed subscription check from the alerts row through Timber. No navigation follows, so
 * the settings screen stays where it is.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.functions.Action1;

public final class SubscriptionErrorHandler<T> implements Action1<Throwable> {
    public static final SubscriptionErrorHandler INSTANCE = new SubscriptionErrorHandler();

    @Override
	public final void call(Throwable th) {
		timber.log.Timber.e(th, "Failed to check for subscriptions.");
	}
}
