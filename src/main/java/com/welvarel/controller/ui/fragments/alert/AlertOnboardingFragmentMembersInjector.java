/*
 * Copies dependencies into an onboarding fragment. Each injectMembers call asks both providers for
 * a value and assigns the results to the fragment's protected navigationCallbacks and
 * billingController fields. Instances come from create, which
 * DaggerAlertOnboardingFragmentComponent calls once with providers backed by the activity
 * component.
 */
package com.welvarel.controller.ui.fragments.alert;

import dagger.MembersInjector;

import com.welvarel.controller.ui.activities.alert.AlertEventHandler;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;

import javax.inject.Provider;

public final class AlertOnboardingFragmentMembersInjector implements MembersInjector<AlertOnboardingFragment> {

    @Override
    public void injectMembers(AlertOnboardingFragment instance) {
        // A null fragment is rejected before either provider is queried, so no provider side
        // effects happen.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Providers are asked on every injection, so injecting the same fragment again fetches the
        // values again.
        instance.navigationCallbacks = navigationCallbacksProvider.get();

        instance.billingController = billingControllerProvider.get();

    }


    private final Provider<AlertEventHandler> navigationCallbacksProvider;

    private final Provider<SubscriptionBilling> billingControllerProvider;

    public AlertOnboardingFragmentMembersInjector(Provider<AlertEventHandler> navigationCallbacksProvider, Provider<SubscriptionBilling> billingControllerProvider) {
        if (!assertionsOff && navigationCallbacksProvider == null) {
            throw new AssertionError();
        }
        this.navigationCallbacksProvider = navigationCallbacksProvider;
        if (!assertionsOff && billingControllerProvider == null) {
            throw new AssertionError();
        }
        this.billingControllerProvider = billingControllerProvider;
    }

    private static final boolean assertionsOff = true;

    public static MembersInjector<AlertOnboardingFragment> create(Provider<AlertEventHandler> navigationCallbacksProvider, Provider<SubscriptionBilling> billingControllerProvider){
        return new AlertOnboardingFragmentMembersInjector(navigationCallbacksProvider, billingControllerProvider);
    }
}
