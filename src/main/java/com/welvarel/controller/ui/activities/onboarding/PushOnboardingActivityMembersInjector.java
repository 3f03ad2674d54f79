/*
 * Fills three fields of PushOnboardingActivity from providers: the extras helper, the push
 * onboarding controller and subscription billing. Each injectMembers call reads all three
 * providers again. The constructor stores them after assertions that check for null only when
 * assertions are enabled.
 */
package com.welvarel.controller.ui.activities.onboarding;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.activities.ActivityExtras;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushOnboardingActivityMembersInjector
    implements MembersInjector<PushOnboardingActivity> {

  private final Provider<ActivityExtras> activityHelperProvider;
  private final Provider<PushOnboardingController> controllerProvider;
  private final Provider<SubscriptionBilling> billingControllerProvider;

  public PushOnboardingActivityMembersInjector(
      Provider<ActivityExtras> activityHelperProvider,
      Provider<PushOnboardingController> controllerProvider,
      Provider<SubscriptionBilling> billingControllerProvider) {
    assert activityHelperProvider != null;
    this.activityHelperProvider = activityHelperProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert billingControllerProvider != null;
    this.billingControllerProvider = billingControllerProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<PushOnboardingActivity> create(
      Provider<ActivityExtras> activityHelperProvider,
      Provider<PushOnboardingController> controllerProvider,
      Provider<SubscriptionBilling> billingControllerProvider) {
    return new PushOnboardingActivityMembersInjector(
        activityHelperProvider, controllerProvider, billingControllerProvider);
  }

  @Override
  public void injectMembers(PushOnboardingActivity instance) {
    // A null activity is rejected with an explicit message before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bundleController = activityHelperProvider.get();
    instance.controller = controllerProvider.get();
    instance.billingController = billingControllerProvider.get();
  }
}
