/*
 * Dagger members injector that fills six controller fields of an AlertSettingsActivity from six
 * providers. injectMembers rejects a null activity and then assigns each field once per call. Each
 * call asks every provider again, so whether repeated calls assign new objects depends on each
 * provider's scoping.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Handles automatic injection and assignment of dependencies to the automatically injected properties in the host activity. */
public final class AlertSettingsActivityMembersInjector implements MembersInjector<AlertSettingsActivity> {
  /**
   * Provider field names do not follow the fields they fill, so injectMembers is where to see
   * which provider sets which activity field.
   */
  private final Provider<ActivityExtras> appProvider;

  private final Provider<ToolbarController> hostProvider;

  /**
   * Supplies the AlertSettingsActivity2 that injectMembers assigns to instance.controller.
   */
  private final Provider<AlertSettingsActivity2> stateProvider;

  private final Provider<AlertTutorial> settingsProvider;

  private final Provider<SubscriptionBilling> themeProvider;

  private final Provider<ActivityState> navigatorProvider;

  /**
   * Takes its six providers in the order in which injectMembers assigns the activity fields.
   */
  public AlertSettingsActivityMembersInjector(
      Provider<ActivityExtras> appProvider,
      Provider<ToolbarController> hostProvider,
      Provider<AlertSettingsActivity2> stateProvider,
      Provider<AlertTutorial> settingsProvider,
      Provider<SubscriptionBilling> themeProvider,
      Provider<ActivityState> navigatorProvider) {
    // Assertions are checked only when enabled, so a null provider would otherwise fail later
    // inside injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert hostProvider != null;
    this.hostProvider = hostProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert themeProvider != null;
    this.themeProvider = themeProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static shortcut with the same six arguments in the same order as the constructor.
   */
  public static MembersInjector<AlertSettingsActivity> create(
      Provider<ActivityExtras> appProvider,
      Provider<ToolbarController> hostProvider,
      Provider<AlertSettingsActivity2> stateProvider,
      Provider<AlertTutorial> settingsProvider,
      Provider<SubscriptionBilling> themeProvider,
      Provider<ActivityState> navigatorProvider) {
    return new AlertSettingsActivityMembersInjector(appProvider, hostProvider, stateProvider, settingsProvider, themeProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AlertSettingsActivity instance) {
    // This check is an explicit throw rather than an assertion, so a null activity fails with this
    // message even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must be visible to this package; activity code that
    // reads them before injection sees null.
    instance.bundleController = appProvider.get();
    instance.toolbarController = hostProvider.get();
    instance.controller = stateProvider.get();
    instance.tutorialController = settingsProvider.get();
    instance.billingController = themeProvider.get();
    instance.activityResultController = navigatorProvider.get();
  }
}
