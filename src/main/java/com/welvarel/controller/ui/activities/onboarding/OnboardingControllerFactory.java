/*
 * Builds OnboardingController instances for Dagger. Each get() call creates a new controller from
 * the current values of five providers, then runs the members injector on it. The static create
 * method is an entry point equivalent to the constructor.
 */
package com.welvarel.controller.ui.activities.onboarding;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.a.ActivityState;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnboardingControllerFactory implements Factory {

  /**
   * Untyped get() that delegates to createOnboardingController, so every call yields a fresh
   * controller.
   */
  @Override
  public Object get() {
    return createOnboardingController();
  }

  private final MembersInjector<OnboardingController> membersInjector;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<OnboardingPagerAdapter> pagerAdapterProvider;
  private final Provider<AppPreferences> localPreferenceManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<ActivityState> activityResultControllerProvider;

  public OnboardingControllerFactory(
      MembersInjector<OnboardingController> membersInjector,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<OnboardingPagerAdapter> pagerAdapterProvider,
      Provider<AppPreferences> localPreferenceManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<ActivityState> activityResultControllerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider only
    // fails later, when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
    assert localPreferenceManagerProvider != null;
    this.localPreferenceManagerProvider = localPreferenceManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert activityResultControllerProvider != null;
    this.activityResultControllerProvider = activityResultControllerProvider;
  }

  /**
   * Providers are read in constructor-parameter order. Whether each returns a shared or new object
   * is up to the provider. Member injection runs after the constructor has finished.
   */
  public OnboardingController createOnboardingController() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OnboardingController(
            navigationControllerProvider.get(),
            pagerAdapterProvider.get(),
            localPreferenceManagerProvider.get(),
            analyticsManagerProvider.get(),
            activityResultControllerProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<OnboardingController>.
   */
  public static Factory<OnboardingController> create(
      MembersInjector<OnboardingController> membersInjector,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<OnboardingPagerAdapter> pagerAdapterProvider,
      Provider<AppPreferences> localPreferenceManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<ActivityState> activityResultControllerProvider) {
    return new OnboardingControllerFactory(
        membersInjector,
        navigationControllerProvider,
        pagerAdapterProvider,
        localPreferenceManagerProvider,
        analyticsManagerProvider,
        activityResultControllerProvider);
  }
}
