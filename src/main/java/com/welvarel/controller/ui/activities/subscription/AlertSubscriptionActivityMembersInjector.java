/*
 * Fills six fields of an AlertSubscriptionActivity from six providers handed in at construction.
 * The component builds one instance through create and later calls injectMembers with the
 * activity. At that point each provider's get() supplies the value written into the matching
 * field. Whether a field receives a shared or a fresh object depends on how that provider was
 * built, not on this class.
 */
package com.welvarel.controller.ui.activities.subscription;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.setup.UiQueue;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AlertSubscriptionActivityMembersInjector implements MembersInjector<AlertSubscriptionActivity> {
  private final Provider<ActivityExtras> baseActivityProvider;

  private final Provider<ToolbarController> activityHelperProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<UiQueue> uiQueueProvider;

  private final Provider<SubscriptionNavigator> navigatorProvider;

  private final Provider<SubscriptionBilling> presenterProvider;

  /**
   * Stores the providers without calling any of them. The asserts run only when the JVM has
   * assertions enabled; with them off, a null provider surfaces only when injectMembers calls
   * get() on it.
   */
  public AlertSubscriptionActivityMembersInjector(
      Provider<ActivityExtras> baseActivityProvider,
      Provider<ToolbarController> activityHelperProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<UiQueue> uiQueueProvider,
      Provider<SubscriptionNavigator> navigatorProvider,
      Provider<SubscriptionBilling> presenterProvider) {
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert activityHelperProvider != null;
    this.activityHelperProvider = activityHelperProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert uiQueueProvider != null;
    this.uiQueueProvider = uiQueueProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point the component uses; it behaves exactly like the constructor and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<AlertSubscriptionActivity> create(
      Provider<ActivityExtras> baseActivityProvider,
      Provider<ToolbarController> activityHelperProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<UiQueue> uiQueueProvider,
      Provider<SubscriptionNavigator> navigatorProvider,
      Provider<SubscriptionBilling> presenterProvider) {
    return new AlertSubscriptionActivityMembersInjector(
        baseActivityProvider,
        activityHelperProvider,
        activityNavigatorProvider,
        uiQueueProvider,
        navigatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AlertSubscriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bundleController = baseActivityProvider.get();
    instance.toolbarController = activityHelperProvider.get();
    instance.navigationController = activityNavigatorProvider.get();
    instance.activityUiQueue = uiQueueProvider.get();
    instance.pagePageController = navigatorProvider.get();
    instance.billingController = presenterProvider.get();
  }
}
