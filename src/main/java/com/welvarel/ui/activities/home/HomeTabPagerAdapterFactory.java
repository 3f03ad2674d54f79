/*
 * Builds a fresh HomeTabPagerAdapter on each get() from an Activity, the FeatureFlags, a support
 * FragmentManager and HomeTabFragments, then runs the members injector on it before returning it.
 * These are the types that ActivityFactory, SupportFragmentManagerFactory and
 * HomeTabFragmentsFactory produce; which providers are actually passed in is decided by the caller
 * of create().
 */
package com.welvarel.ui.activities.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.welvarel.app.FeatureFlags;

public final class HomeTabPagerAdapterFactory implements Factory<HomeTabPagerAdapter> {
  private final MembersInjector<HomeTabPagerAdapter> homeTabPagerAdapterInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<FeatureFlags> tabConfigProvider;
  private final Provider<FragmentManager> supportFragmentManagerProvider;
  private final Provider<HomeTabFragments> tabFragmentsProvider;

  public HomeTabPagerAdapterFactory(MembersInjector<HomeTabPagerAdapter> homeTabPagerAdapterInjector, Provider<Activity> activityProvider, Provider<FeatureFlags> tabConfigProvider, Provider<FragmentManager> supportFragmentManagerProvider, Provider<HomeTabFragments> tabFragmentsProvider) {
    assert homeTabPagerAdapterInjector != null;
    this.homeTabPagerAdapterInjector = homeTabPagerAdapterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert tabConfigProvider != null;
    this.tabConfigProvider = tabConfigProvider;
    assert supportFragmentManagerProvider != null;
    this.supportFragmentManagerProvider = supportFragmentManagerProvider;
    assert tabFragmentsProvider != null;
    this.tabFragmentsProvider = tabFragmentsProvider;
  }

  public HomeTabPagerAdapter provideHomeTabPagerAdapter() {
    // Every call yields a new adapter bound to the FragmentManager obtained here, which the
    // adapter then uses to add and remove the tab fragments.
    return MembersInjectors.injectMembers(this.homeTabPagerAdapterInjector, new HomeTabPagerAdapter(this.activityProvider.get(), this.tabConfigProvider.get(), this.supportFragmentManagerProvider.get(), this.tabFragmentsProvider.get()));
  }

  @Override
  public HomeTabPagerAdapter get() {
    return provideHomeTabPagerAdapter();
  }

  /**
   * Returns the Factory interface rather than the concrete class; each call makes an independent
   * factory holding its own provider references.
   */
  public static Factory<HomeTabPagerAdapter> create(MembersInjector<HomeTabPagerAdapter> homeTabPagerAdapterInjector, Provider<Activity> activityProvider, Provider<FeatureFlags> tabConfigProvider, Provider<FragmentManager> supportFragmentManagerProvider, Provider<HomeTabFragments> tabFragmentsProvider) {
    return new HomeTabPagerAdapterFactory(homeTabPagerAdapterInjector, activityProvider, tabConfigProvider, supportFragmentManagerProvider, tabFragmentsProvider);
  }
}
