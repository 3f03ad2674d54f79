/*
 * Shared, stateless error handler for the price subscription; it logs the throwable through Timber
 * and does nothing else.
 */
package com.welvarel.controller.ui.fragments.alert;

final class PriceErrorAction<T> implements rx.functions.Action1<Throwable> {
    public static final PriceErrorAction INSTANCE = new PriceErrorAction<>();

    @Override public final void call(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to show price, no Billing Sku");
    }
}
