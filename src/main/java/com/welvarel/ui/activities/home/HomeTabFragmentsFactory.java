package com.welvarel.ui.activities.home;

import a.a.c_2;
import a.a.d_2;
import a.a.g;

import javax.a.a_2;

/**
 * Builds the set of home tab fragments from the module, handing it a lazily resolved channel
 * fragment provider.
 */
public final class HomeTabFragmentsFactory implements d_2<HomeTabFragments> {
  private final HomeActivityModule module;
  private final a_2<ChannelFragmentProvider> homeTabsProvider;

  public HomeTabFragmentsFactory(HomeActivityModule module, a_2<ChannelFragmentProvider> homeTabsProvider) {
    assert module != null;
    this.module = module;
    assert homeTabsProvider != null;
    this.homeTabsProvider = homeTabsProvider;
  }

  public HomeTabFragments provideHomeTabFragments() {
    // The provider is wrapped by c_2.b before the module sees it; the result must not be null or
    // g.a fails.
    return g.a(module.homeTabFragments(c_2.b(homeTabsProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeTabFragments b() {
    return provideHomeTabFragments();
  }

  public static d_2<HomeTabFragments> create(HomeActivityModule module, a_2<ChannelFragmentProvider> homeTabsProvider) {
    return new HomeTabFragmentsFactory(module, homeTabsProvider);
  }
}
