/*
 * The Dagger component for the subscription screen, exposing its page navigator, billing
 * controller and camera id alongside the activity-level contracts it extends.
 */
package com.welvarel.controller.ui.activities.subscription;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface AlertSubscriptionComponent extends ActivityComponent, ActivityListener<AlertSubscriptionActivity> {
  public SubscriptionNavigator getPageController();

  public SubscriptionBilling getBillingController();

  public String getCameraId();
}
