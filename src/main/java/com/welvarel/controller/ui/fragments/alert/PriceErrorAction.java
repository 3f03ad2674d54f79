package com.welvarel.controller.ui.fragments.alert;

/**
 * Error handler for the SKU stream. Failures are only logged, so the price view keeps its layout
 * text.
 */
final class PriceErrorAction<T> implements rx.b.b_2<Throwable> {
    public static final PriceErrorAction INSTANCE = new PriceErrorAction<>();

    @Override public final void a(Throwable throwable) {
        d.a.a_2.c(throwable, "Failed to show price, no Billing Sku");
    }
}
