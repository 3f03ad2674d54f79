/*
 * Injects four dependencies into the fields of an OnBoardingActivity, asking each Provider for a
 * value on every injectMembers call. create() is the static entry point and simply calls the
 * constructor, which stores the providers.
 */
package com.welvarel.controller.ui.activities.onboarding;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.a.ActivityState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnBoardingActivityMembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<ActivityExtras> presenterProvider;

  private final Provider<OnboardingController> networkProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ActivityState> navigatorProvider;

  public OnBoardingActivityMembersInjector(
      Provider<ActivityExtras> presenterProvider,
      Provider<OnboardingController> networkProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ActivityState> navigatorProvider) {
    // These asserts catch null providers only when assertions are enabled; with them off, a null
    // provider surfaces as a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<ActivityExtras> presenterProvider,
      Provider<OnboardingController> networkProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ActivityState> navigatorProvider) {
    return new OnBoardingActivityMembersInjector(
        presenterProvider, networkProvider, analyticsProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // A null target is rejected before any provider is asked, so no provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairing by type: ActivityExtras goes into bundleController, OnboardingController into
    // controller, AnalyticsTracker into analyticsManager and ActivityState into
    // activityResultController. Whether repeated injections share instances depends on the
    // providers passed in.
    instance.bundleController = presenterProvider.get();
    instance.controller = networkProvider.get();
    instance.analyticsManager = analyticsProvider.get();
    instance.activityResultController = navigatorProvider.get();
  }
}
