/*
 * Fills the three injected fields of an AlertOnboardingActivity from Dagger providers. create()
 * builds the injector around the providers, and injectMembers() calls get() on each of them in a
 * fixed order on every call. The constructor only stores the providers, so nothing is resolved
 * until injection.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.activities.ActivityExtras;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AlertOnboardingActivityInjector implements MembersInjector<AlertOnboardingActivity> {
  private static final boolean $assertionsDisabled;
  private final Provider<SubscriptionBilling> controllerProvider;
  private final Provider<ActivityExtras> helperProvider;
  private final Provider<AlertOnboardingActivity2> presenterProvider;

  public AlertOnboardingActivityInjector(Provider<ActivityExtras> helperProvider, Provider<AlertOnboardingActivity2> presenterProvider, Provider<SubscriptionBilling> controllerProvider) {
    if (!($assertionsDisabled || helperProvider != null)) {
      throw new AssertionError();
    } else if (($assertionsDisabled || presenterProvider != null) ? true : $assertionsDisabled) {
      this.helperProvider = helperProvider;
      this.presenterProvider = presenterProvider;
      if (!($assertionsDisabled || controllerProvider != null)) {
        throw new AssertionError();
      }
      this.controllerProvider = controllerProvider;
    } else {
      throw new AssertionError();
    }
  }

  static {
    $assertionsDisabled = true;
  }

  public static MembersInjector<AlertOnboardingActivity> create(Provider<ActivityExtras> helperProvider, Provider<AlertOnboardingActivity2> presenterProvider, Provider<SubscriptionBilling> controllerProvider) {
    return new AlertOnboardingActivityInjector(helperProvider, presenterProvider, controllerProvider);
  }

  @Override
  public void injectMembers(AlertOnboardingActivity instance) {
    // Unlike the constructor checks, this null guard always applies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The mapping crosses names: helperProvider fills bundleController, presenterProvider fills
    // controller, and controllerProvider fills billingController.
    instance.bundleController = this.helperProvider.get();
    instance.controller = this.presenterProvider.get();
    instance.billingController = this.controllerProvider.get();
  }
}
