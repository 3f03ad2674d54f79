/*
 * Builds the onboarding fragment's injection component from an AlertOnboardingComponent. The
 * builder requires that activity component. initialize wraps its getAlertEventHandler and
 * getBillingController methods in providers and hands them to one members injector. inject applies
 * that injector to each fragment. The providers call the activity component on each get, so a
 * fragment receives whatever it returns at injection time.
 */
package com.welvarel.controller.ui.fragments.alert;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import com.welvarel.controller.ui.activities.alert.AlertEventHandler;
import com.welvarel.controller.ui.activities.alert.AlertOnboardingComponent;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;

import javax.inject.Provider;

public final class DaggerAlertOnboardingFragmentComponent implements AlertOnboardingFragmentComponent {
    private Provider<AlertEventHandler> navigationCallbacksProvider;

    private Provider<SubscriptionBilling> billingControllerProvider;

    private MembersInjector<AlertOnboardingFragment> fragmentInjector;

    private DaggerAlertOnboardingFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Both providers share the builder's activity component; the builder is not kept after
        // initialize.
        this.navigationCallbacksProvider = new NavigationCallbacksProvider(builder.activityComponent);

        this.billingControllerProvider = new BillingControllerProvider(builder.activityComponent);

        // Created once per component and reused for every fragment passed to inject.
        this.fragmentInjector = AlertOnboardingFragmentMembersInjector.create(navigationCallbacksProvider, billingControllerProvider);
    }

    @Override
    public void inject(final AlertOnboardingFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AlertOnboardingComponent activityComponent;

        private Builder() {}

        public AlertOnboardingFragmentComponent build() {
            // Calling build without setActivityComponent fails here with the required type's name;
            // a null argument is already rejected by checkNotNull in the setter.
            if (activityComponent == null) {
                throw new IllegalStateException(com.welvarel.controller.ui.activities.alert.AlertOnboardingComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAlertOnboardingFragmentComponent(this);
        }

        public Builder setActivityComponent(final AlertOnboardingComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    private static class NavigationCallbacksProvider implements Provider<AlertEventHandler> {

        private final AlertOnboardingComponent activityComponent;

        @Override
        public AlertEventHandler get() {
            // A null from the activity component becomes a NullPointerException during injection
            // rather than a null field in the fragment.
            AlertEventHandler _result = activityComponent.getAlertEventHandler();
            if (_result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return _result;
        }

        NavigationCallbacksProvider(AlertOnboardingComponent activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    private static class BillingControllerProvider implements Provider<SubscriptionBilling> {

        private final AlertOnboardingComponent activityComponent;

        @Override
        public SubscriptionBilling get() {
            // Same null rule as the navigation provider, applied to the billing controller.
            SubscriptionBilling _result = activityComponent.getBillingController();
            if (_result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return _result;
        }

        BillingControllerProvider(AlertOnboardingComponent activityComponent) {
            this.activityComponent = activityComponent;
        }
    }
}
