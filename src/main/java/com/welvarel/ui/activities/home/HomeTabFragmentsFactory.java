/*
 * Supplies HomeTabFragments by handing HomeActivityModule.provideController a lazy wrapper around
 * the ChannelFragmentProvider provider.
 */
package com.welvarel.ui.activities.home;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeTabFragmentsFactory implements Factory<HomeTabFragments> {
  private final HomeActivityModule module;
  private final Provider<ChannelFragmentProvider> homeTabsProvider;

  public HomeTabFragmentsFactory(HomeActivityModule module, Provider<ChannelFragmentProvider> homeTabsProvider) {
    assert module != null;
    this.module = module;
    assert homeTabsProvider != null;
    this.homeTabsProvider = homeTabsProvider;
  }

  /**
   * DoubleCheck.lazy defers creating the ChannelFragmentProvider until the module first calls
   * get() on it, then keeps that one instance; a new Lazy is made on each call here, so that
   * caching lasts only per call.
   */
  public HomeTabFragments provideHomeTabFragments() {
    // The provider is wrapped by DoubleCheck.lazy before the module sees it; the result must not be null or
    // Preconditions.checkNotNull fails.
    return Preconditions.checkNotNull(module.provideController(DoubleCheck.lazy(homeTabsProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeTabFragments get() {
    return provideHomeTabFragments();
  }

  public static Factory<HomeTabFragments> create(HomeActivityModule module, Provider<ChannelFragmentProvider> homeTabsProvider) {
    return new HomeTabFragmentsFactory(module, homeTabsProvider);
  }
}
