/*
 * A single shared error callback that logs the throwable at error level with a fixed message when
 * loading the subscription price fails.
 */
package com.welvarel.controller.ui.activities.onboarding;

import timber.log.Timber;

import rx.functions.Action1;

final class PriceErrorHandler<T> implements Action1<Throwable> {
    public static final PriceErrorHandler INSTANCE = new PriceErrorHandler();

    PriceErrorHandler() {
    }

    @Override
    public final void call(Throwable it) {
        Timber.e(it, "Failed to show price, no Billing Sku");
    }
}
