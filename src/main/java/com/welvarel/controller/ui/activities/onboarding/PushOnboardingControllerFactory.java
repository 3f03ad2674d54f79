/*
 * Dagger factory that builds a new PushOnboardingController on each get() call from the navigator
 * and billing providers, then runs the members injector on it.
 */
package com.welvarel.controller.ui.activities.onboarding;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.activities.ActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushOnboardingControllerFactory
    implements Factory {

  /**
   * Untyped get() that delegates to createPushOnboardingController.
   */
  @Override
  public Object get() {
    return createPushOnboardingController();
  }

  private final MembersInjector<PushOnboardingController> membersInjector;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<SubscriptionBilling> billingControllerProvider;

  public PushOnboardingControllerFactory(
      MembersInjector<PushOnboardingController> membersInjector,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<SubscriptionBilling> billingControllerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert billingControllerProvider != null;
    this.billingControllerProvider = billingControllerProvider;
  }

  public PushOnboardingController createPushOnboardingController() {
    // Member injection runs after the constructor, so the constructor's fields are set before any
    // injected ones.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PushOnboardingController(
            navigationControllerProvider.get(), billingControllerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory<PushOnboardingController>.
   */
  public static Factory<PushOnboardingController> create(
      MembersInjector<PushOnboardingController> membersInjector,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<SubscriptionBilling> billingControllerProvider) {
    return new PushOnboardingControllerFactory(
        membersInjector, navigationControllerProvider, billingControllerProvider);
  }
}
