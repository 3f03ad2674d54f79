package com.welvarel.ui.activities.home;

import android.app.Activity;
import android.support.v4.app.m;

import a.b_2;
import a.a.d_2;
import a.a.f;

import javax.a.a_2;

import com.welvarel.app.FeatureFlags;

/**
 * Builds a new pager adapter per call from the current activity, flags, fragment manager and tab
 * fragments, then runs the member injector on it.
 */
public final class HomeTabPagerAdapterFactory implements d_2<HomeTabPagerAdapter> {
  private final b_2<HomeTabPagerAdapter> homeTabPagerAdapterInjector;
  private final a_2<Activity> activityProvider;
  private final a_2<FeatureFlags> tabConfigProvider;
  private final a_2<m> supportFragmentManagerProvider;
  private final a_2<HomeTabFragments> tabFragmentsProvider;

  public HomeTabPagerAdapterFactory(b_2<HomeTabPagerAdapter> homeTabPagerAdapterInjector, a_2<Activity> activityProvider, a_2<FeatureFlags> tabConfigProvider, a_2<m> supportFragmentManagerProvider, a_2<HomeTabFragments> tabFragmentsProvider) {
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
    // Each dependency is resolved from its provider at this call; f.a applies the injector before
    // returning the adapter.
    return f.a(this.homeTabPagerAdapterInjector, new HomeTabPagerAdapter(this.activityProvider.b(), this.tabConfigProvider.b(), this.supportFragmentManagerProvider.b(), this.tabFragmentsProvider.b()));
  }

  @Override
  public HomeTabPagerAdapter b() {
    return provideHomeTabPagerAdapter();
  }

  public static d_2<HomeTabPagerAdapter> create(b_2<HomeTabPagerAdapter> homeTabPagerAdapterInjector, a_2<Activity> activityProvider, a_2<FeatureFlags> tabConfigProvider, a_2<m> supportFragmentManagerProvider, a_2<HomeTabFragments> tabFragmentsProvider) {
    return new HomeTabPagerAdapterFactory(homeTabPagerAdapterInjector, activityProvider, tabConfigProvider, supportFragmentManagerProvider, tabFragmentsProvider);
  }
}
