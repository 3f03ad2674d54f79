/*
 * Dagger factory that builds a new OnboardingPagerAdapter on each get() call from the current
 * Activity, then runs the members injector on it.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnboardingPagerAdapterFactory implements Factory {

  @Override
  public Object get() {
    return createPagerAdapter();
  }

  private final MembersInjector<OnboardingPagerAdapter> membersInjector;
  private final Provider<Activity> activityProvider;

  public OnboardingPagerAdapterFactory(
      MembersInjector<OnboardingPagerAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public OnboardingPagerAdapter createPagerAdapter() {
    // The activity is read at call time, so the adapter's strings come from that activity's
    // resources.
    return MembersInjectors.injectMembers(
        membersInjector, new OnboardingPagerAdapter(activityProvider.get()));
  }

  public static Factory<OnboardingPagerAdapter> create(
      MembersInjector<OnboardingPagerAdapter> membersInjector,
      Provider<Activity> activityProvider) {
    return new OnboardingPagerAdapterFactory(membersInjector, activityProvider);
  }
}
