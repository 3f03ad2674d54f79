/*
 * Creates a BillingProcessor from an activity and a licence key taken from ApplicationMetadata,
 * with this handler as the processor's callback. Each of the four billing events is passed on
 * unchanged to a SubscriptionBilling. The processor is built once in the constructor and exposed
 * through getBillingProcessor.
 */
package com.welvarel.controller.ui.activities.billing;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.welvarel.app.ApplicationMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class BillingHandler  implements BillingProcessor.IBillingHandler {

    private final BillingProcessor billingProcessor;
    private final SubscriptionBilling inAppBillingController;

    public final BillingProcessor getBillingProcessor() {
        return this.billingProcessor;
    }

    @Override
    public void onProductPurchased(String p0, TransactionDetails p1) {
        // The product id must be non-null; the transaction details are passed on as they arrive.
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        this.inAppBillingController.onProductPurchased(p0, p1);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        this.inAppBillingController.onPurchaseHistoryRestored();
    }

    @Override
    public void onBillingError(int p0, Throwable p1) {
        // The error code and throwable are passed on as they are; nothing is handled here.
        this.inAppBillingController.onBillingError(p0, p1);
    }

    @Override
    public void onBillingInitialized() {
        this.inAppBillingController.onBillingInitialized();
    }

    /**
     * The SubscriptionBilling is stored before the processor is created with this handler as its
     * callback. That way the handler already holds its target when events come in.
     */
    public BillingHandler(Activity activity, ApplicationMetadata metaDataManager, SubscriptionBilling inAppBillingController) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(metaDataManager, "metaDataManager");
        Intrinsics.checkParameterIsNotNull(inAppBillingController, "inAppBillingController");
        this.inAppBillingController = inAppBillingController;
        this.billingProcessor = new BillingProcessor(activity, metaDataManager.getLicenceKey(), this);
    }
}
