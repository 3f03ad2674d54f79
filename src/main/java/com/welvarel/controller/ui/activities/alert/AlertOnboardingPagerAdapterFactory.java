/*
 * Dagger factory that builds an AlertOnboardingPagerAdapter from a provided FragmentManager and
 * then runs member injection on it. Each get() creates a new adapter and asks the FragmentManager
 * provider again; create() is a static shortcut for the constructor.
 */
package com.welvarel.controller.ui.activities.alert;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A {@link Factory} for instances of {@link AlertOnboardingPagerAdapter}.
 */
public final class AlertOnboardingPagerAdapterFactory implements Factory<AlertOnboardingPagerAdapter> {
  private final MembersInjector<AlertOnboardingPagerAdapter> membersInjector;

  private final Provider<FragmentManager> activityManagerProvider;

  public AlertOnboardingPagerAdapterFactory(
      MembersInjector<AlertOnboardingPagerAdapter> membersInjector,
      Provider<FragmentManager> activityManagerProvider) {
    // Assertions run only when enabled on the JVM, so a null provider may otherwise be stored and
    // fail later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public AlertOnboardingPagerAdapter get() {
    // The adapter is constructed first and then injected, and injectMembers returns that same
    // instance, so injected fields are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new AlertOnboardingPagerAdapter(activityManagerProvider.get()));
  }

  public static Factory<AlertOnboardingPagerAdapter> create(
      MembersInjector<AlertOnboardingPagerAdapter> membersInjector,
      Provider<FragmentManager> activityManagerProvider) {
    return new AlertOnboardingPagerAdapterFactory(membersInjector, activityManagerProvider);
  }
}
