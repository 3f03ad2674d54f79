/*
 * Builds a SubscriptionNavigatorImpl from a UiQueue provider and a FragmentManager provider,
 * reading both only when an instance is requested.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.support.v4.app.FragmentManager;

import com.welvarel.controller.ui.activities.setup.UiQueue;
import com.welvarel.controller.ui.activities.subscription.SubscriptionNavigator.SubscriptionNavigatorImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionNavigatorFactory implements Factory<SubscriptionNavigatorImpl> {
  private final Provider<UiQueue> activityUiQueueProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Stores the providers without calling them; the asserts run only when assertions are enabled.
   */
  public SubscriptionNavigatorFactory(Provider<UiQueue> activityUiQueueProvider, Provider<FragmentManager> fragmentManagerProvider) {  assert activityUiQueueProvider != null;
    this.activityUiQueueProvider = activityUiQueueProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public SubscriptionNavigatorImpl get() {  return createNavigator();
  }

  public SubscriptionNavigatorImpl createNavigator() {      return new SubscriptionNavigatorImpl(
        activityUiQueueProvider.get(), fragmentManagerProvider.get());
  }

  public static Factory<SubscriptionNavigatorImpl> create(
      Provider<UiQueue> activityUiQueueProvider, Provider<FragmentManager> fragmentManagerProvider) {    return new SubscriptionNavigatorFactory(activityUiQueueProvider, fragmentManagerProvider);
  }
}
