/*
 * Declares the onboarding screen's component contract: an ActivityComponent and an
 * ActivityListener of AlertOnboardingActivity that also hands out the alert event handler and the
 * subscription billing object.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface AlertOnboardingComponent extends ActivityComponent, ActivityListener<AlertOnboardingActivity> {
    AlertEventHandler getAlertEventHandler();
    SubscriptionBilling getBillingController();
}
