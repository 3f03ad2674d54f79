/*
 * Dagger Factory that builds a new BillingHandler on every get(). It draws the activity,
 * application metadata and subscription billing from their providers at that moment. Nothing is
 * cached here, so every call also creates a new BillingProcessor inside the new handler.
 */
package com.welvarel.controller.ui.activities.billing;

import android.app.Activity;

import com.welvarel.app.ApplicationMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingHandlerFactory  implements Factory<BillingHandler> {

    private final Provider<Activity> activityProvider;
    private final Provider<ApplicationMetadata> metaDataManagerProvider;
    private final Provider<SubscriptionBilling> billingControllerProvider;


    @Override
    public BillingHandler get() {
        return this.newBillingHandler();
    }

    public BillingHandlerFactory(Provider<Activity> activityProvider, Provider<ApplicationMetadata> metaDataManagerProvider, Provider<SubscriptionBilling> billingControllerProvider) {
        // These asserts check only when assertions are enabled; a null provider otherwise fails
        // later, at the first get().
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert metaDataManagerProvider != null;
        this.metaDataManagerProvider = metaDataManagerProvider;
        assert billingControllerProvider != null;
        this.billingControllerProvider = billingControllerProvider;
    }

    public BillingHandler newBillingHandler() {
        return new BillingHandler(this.activityProvider.get(), this.metaDataManagerProvider.get(), this.billingControllerProvider.get());
    }

    public static Factory<BillingHandler> create(Provider<Activity> activityProvider, Provider<ApplicationMetadata> metaDataManagerProvider, Provider<SubscriptionBilling> billingControllerProvider) {
        return new BillingHandlerFactory(activityProvider, metaDataManagerProvider, billingControllerProvider);
    }
}
