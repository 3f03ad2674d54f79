/*
 * Builds a new HomeTabFragment on every get(). It pulls the pager adapter, toolbar controller,
 * navigator, HttpClientConfigurer and activity args from their providers, passes them to the
 * constructor, then runs the members injector on the finished object and returns it. Nothing is
 * cached here, so any sharing comes from the providers. Because injection happens after
 * construction, the constructor can use only its arguments, not fields set by the injector.
 */
package com.welvarel.ui.activities.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

public final class HomeTabFragmentFactory implements Factory<HomeTabFragment> {
  private final MembersInjector<HomeTabFragment> homeTabFragmentInjector;
  private final Provider<HomeTabPagerAdapter> homeTabPagerAdapterProvider;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<HttpClientConfigurer> debugManagerProvider;
  private final Provider<HomeActivity.ActivityArgs> homeActivityExtrasProvider;

  /**
   * These asserts run only with assertions enabled; otherwise a null provider is stored and the
   * first get() fails with a NullPointerException.
   */
  public HomeTabFragmentFactory(MembersInjector<HomeTabFragment> homeTabFragmentInjector, Provider<HomeTabPagerAdapter> homeTabPagerAdapterProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<ActivityNavigator> navigationControllerProvider, Provider<HttpClientConfigurer> debugManagerProvider, Provider<HomeActivity.ActivityArgs> homeActivityExtrasProvider) {
    assert homeTabFragmentInjector != null;
    this.homeTabFragmentInjector = homeTabFragmentInjector;
    assert homeTabPagerAdapterProvider != null;
    this.homeTabPagerAdapterProvider = homeTabPagerAdapterProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert debugManagerProvider != null;
    this.debugManagerProvider = debugManagerProvider;
    assert homeActivityExtrasProvider != null;
    this.homeActivityExtrasProvider = homeActivityExtrasProvider;
  }

  public HomeTabFragment provideHomeTabFragment() {
    // Java evaluates the arguments left to right, so each get() asks every provider once, from the
    // adapter through to the args.
    return MembersInjectors.injectMembers(this.homeTabFragmentInjector, new HomeTabFragment(this.homeTabPagerAdapterProvider.get(), this.toolbarControllerProvider.get(), this.navigationControllerProvider.get(), this.debugManagerProvider.get(), this.homeActivityExtrasProvider.get()));
  }

  @Override
  public HomeTabFragment get() {
    return provideHomeTabFragment();
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface type, so callers
   * depend only on get().
   */
  public static Factory<HomeTabFragment> create(MembersInjector<HomeTabFragment> homeTabFragmentInjector, Provider<HomeTabPagerAdapter> homeTabPagerAdapterProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<ActivityNavigator> navigationControllerProvider, Provider<HttpClientConfigurer> debugManagerProvider, Provider<HomeActivity.ActivityArgs> homeActivityExtrasProvider) {
    return new HomeTabFragmentFactory(homeTabFragmentInjector, homeTabPagerAdapterProvider, toolbarControllerProvider, navigationControllerProvider, debugManagerProvider, homeActivityExtrasProvider);
  }
}
