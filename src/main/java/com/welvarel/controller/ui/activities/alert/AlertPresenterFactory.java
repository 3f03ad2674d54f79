/*
 * Dagger factory producing AlertOnboardingActivity2 objects. Each get() pulls values from nine
 * providers, passes them to the constructor in a fixed order, and then runs member injection on
 * the result. The ActivityNavigator alone is handed over lazily, and create() is a static shortcut
 * for the constructor.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.ui.activities.ActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A {@link Factory} for instances of {@link AlertPresenter}.
 */
public final class AlertPresenterFactory implements Factory<AlertOnboardingActivity2> {
  /**
   * Applied after construction, so members it injects are not yet set while the constructor runs.
   */
  private final MembersInjector<AlertOnboardingActivity2> membersInjector;

  /**
   * Both this provider and titleProvider have type String, so swapping them in get() would still
   * compile; their order must match AlertOnboardingActivity2's first two constructor parameters.
   */
  private final Provider<String> cameraIdProvider;

  private final Provider<String> titleProvider;

  private final Provider<AlertOnboardingPagerAdapter> onboardingAdapterProvider;

  /**
   * Only this provider is wrapped with DoubleCheck.lazy in get(), so the ActivityNavigator is
   * resolved on first use instead of at construction, and that first value is then cached for the
   * object.
   */
  private final Provider<ActivityNavigator> screenProvider;

  private final Provider<SubscriptionBilling> navigatorProvider;

  private final Provider<UserPreferences> appStateProvider;

  private final Provider<CameraServiceApi> deviceManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CameraSettingsRepository> cameraManagerProvider;

  /**
   * Takes the members injector first and then the nine providers in the same order as the
   * constructor arguments built in get().
   */
  public AlertPresenterFactory(
      MembersInjector<AlertOnboardingActivity2> membersInjector,
      Provider<String> cameraIdProvider,
      Provider<String> titleProvider,
      Provider<AlertOnboardingPagerAdapter> onboardingAdapterProvider,
      Provider<ActivityNavigator> screenProvider,
      Provider<SubscriptionBilling> navigatorProvider,
      Provider<UserPreferences> appStateProvider,
      Provider<CameraServiceApi> deviceManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CameraSettingsRepository> cameraManagerProvider) {
    // These checks rely on Java assertions, which are off unless enabled, so a null provider would
    // otherwise surface only as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cameraIdProvider != null;
    this.cameraIdProvider = cameraIdProvider;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert onboardingAdapterProvider != null;
    this.onboardingAdapterProvider = onboardingAdapterProvider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert cameraManagerProvider != null;
    this.cameraManagerProvider = cameraManagerProvider;
  }

  @Override
  public AlertOnboardingActivity2 get() {
    // Every provider except the navigator one is called on each get(), so whether instances are
    // shared is decided by each provider's own scoping; the lazy wrapper instead defers and
    // memoizes the ActivityNavigator per created object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AlertOnboardingActivity2(
            cameraIdProvider.get(),
            titleProvider.get(),
            onboardingAdapterProvider.get(),
            DoubleCheck.lazy(screenProvider),
            navigatorProvider.get(),
            appStateProvider.get(),
            deviceManagerProvider.get(),
            analyticsProvider.get(),
            cameraManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor and takes the same ten arguments in the same order.
   */
  public static Factory<AlertOnboardingActivity2> create(
      MembersInjector<AlertOnboardingActivity2> membersInjector,
      Provider<String> cameraIdProvider,
      Provider<String> titleProvider,
      Provider<AlertOnboardingPagerAdapter> onboardingAdapterProvider,
      Provider<ActivityNavigator> screenProvider,
      Provider<SubscriptionBilling> navigatorProvider,
      Provider<UserPreferences> appStateProvider,
      Provider<CameraServiceApi> deviceManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CameraSettingsRepository> cameraManagerProvider) {
    return new AlertPresenterFactory(membersInjector, cameraIdProvider, titleProvider, onboardingAdapterProvider, screenProvider, navigatorProvider, appStateProvider, deviceManagerProvider, analyticsProvider, cameraManagerProvider);
  }
}
