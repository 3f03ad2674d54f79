/*
 * Supplies the SubscriptionNavigator for the subscription screen. Each get first obtains a
 * SubscriptionNavigatorImpl from its provider, then lets AlertSubscriptionModule return it as the
 * interface type, rejecting null.
 */
package com.welvarel.controller.ui.activities.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageControllerFactory implements Factory<SubscriptionNavigator> {
  private final AlertSubscriptionModule module;

  private final Provider<SubscriptionNavigator.SubscriptionNavigatorImpl> pageControllerProvider;

  public PageControllerFactory(
      AlertSubscriptionModule module,
      Provider<SubscriptionNavigator.SubscriptionNavigatorImpl> pageControllerProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert pageControllerProvider != null;
    this.pageControllerProvider = pageControllerProvider;
  }

  @Override
  public SubscriptionNavigator get() {
    return providePageController();
  }

  public SubscriptionNavigator providePageController() {
    // The provider is asked on every call, so whether the same navigator comes back depends on how
    // that provider is scoped.
    return Preconditions.checkNotNull(
        module.providePageController(pageControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionNavigator> create(
      AlertSubscriptionModule module,
      Provider<SubscriptionNavigator.SubscriptionNavigatorImpl> pageControllerProvider) {
    return new PageControllerFactory(module, pageControllerProvider);
  }
}
