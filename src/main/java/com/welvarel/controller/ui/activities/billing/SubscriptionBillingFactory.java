/*
 * Dagger Factory that builds a new SubscriptionBilling on every get(). The activity, remote config
 * and user preferences are resolved right away. The service manager and the billing handler are
 * passed wrapped, so neither is created while the SubscriptionBilling is being built.
 * BillingHandler's own constructor takes a SubscriptionBilling, and deferring the handler lets the
 * two refer to each other without one having to exist first.
 */
package com.welvarel.controller.ui.activities.billing;

import dagger.internal.ProviderOfLazy;

import android.app.Activity;

import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.io.managers.OwlrServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionBillingFactory implements Factory<SubscriptionBilling> {

  private final Provider<Activity> activityProvider;
  private final Provider<RemoteConfigManager> remoteConfigProvider;
  private final Provider<OwlrServiceManager> owlrServiceManagerProvider;
  private final Provider<UserPreferences> userPreferencesProvider;
  private final Provider<BillingHandler> billingHandlerProvider;

  @Override
  public SubscriptionBilling get() {
    return this.newSubscriptionBilling();
  }

  public SubscriptionBillingFactory(Provider<Activity> activityProvider, Provider<RemoteConfigManager> remoteConfigProvider, Provider<OwlrServiceManager> owlrServiceManagerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<BillingHandler> billingHandlerProvider) {
    // The asserts check only when assertions are enabled; a null provider otherwise fails at the
    // first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert owlrServiceManagerProvider != null;
    this.owlrServiceManagerProvider = owlrServiceManagerProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert billingHandlerProvider != null;
    this.billingHandlerProvider = billingHandlerProvider;
  }

  public SubscriptionBilling newSubscriptionBilling() {
    // DoubleCheck.lazy creates the service manager on its first get() and returns that same
    // instance afterwards. ProviderOfLazy returns a new Lazy over the handler provider on each
    // get(), so every such Lazy yields its own handler.
    return new SubscriptionBilling(this.activityProvider.get(), this.remoteConfigProvider.get(), dagger.internal.DoubleCheck.lazy(this.owlrServiceManagerProvider), this.userPreferencesProvider.get(), ProviderOfLazy.create(this.billingHandlerProvider));
  }

  public static Factory<SubscriptionBilling> create(Provider<Activity> activityProvider, Provider<RemoteConfigManager> remoteConfigProvider, Provider<OwlrServiceManager> owlrServiceManagerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<BillingHandler> billingHandlerProvider) {
    return new SubscriptionBillingFactory(activityProvider, remoteConfigProvider, owlrServiceManagerProvider, userPreferencesProvider, billingHandlerProvider);
  }
}
