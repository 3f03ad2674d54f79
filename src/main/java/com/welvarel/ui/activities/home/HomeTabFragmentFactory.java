package com.welvarel.ui.activities.home;

import a.b_2;
import a.a.d_2;
import a.a.f;

import javax.a.a_2;

import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Creates a new HomeTabFragment on every call and then runs the member injector on it.
 */
public final class HomeTabFragmentFactory implements d_2<HomeTabFragment> {
  private final b_2<HomeTabFragment> homeTabFragmentInjector;
  private final a_2<HomeTabPagerAdapter> homeTabPagerAdapterProvider;
  private final a_2<ToolbarController> toolbarControllerProvider;
  private final a_2<ActivityNavigator> navigationControllerProvider;
  private final a_2<HttpClientConfigurer> debugManagerProvider;
  private final a_2<HomeActivity.ActivityArgs> homeActivityExtrasProvider;

  public HomeTabFragmentFactory(b_2<HomeTabFragment> homeTabFragmentInjector, a_2<HomeTabPagerAdapter> homeTabPagerAdapterProvider, a_2<ToolbarController> toolbarControllerProvider, a_2<ActivityNavigator> navigationControllerProvider, a_2<HttpClientConfigurer> debugManagerProvider, a_2<HomeActivity.ActivityArgs> homeActivityExtrasProvider) {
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
    // Each dependency is fetched fresh from its provider at this moment; f.a applies the injector
    // to the new instance before it is returned.
    return f.a(this.homeTabFragmentInjector, new HomeTabFragment(this.homeTabPagerAdapterProvider.b(), this.toolbarControllerProvider.b(), this.navigationControllerProvider.b(), this.debugManagerProvider.b(), this.homeActivityExtrasProvider.b()));
  }

  @Override
  public HomeTabFragment b() {
    return provideHomeTabFragment();
  }

  public static d_2<HomeTabFragment> create(b_2<HomeTabFragment> homeTabFragmentInjector, a_2<HomeTabPagerAdapter> homeTabPagerAdapterProvider, a_2<ToolbarController> toolbarControllerProvider, a_2<ActivityNavigator> navigationControllerProvider, a_2<HttpClientConfigurer> debugManagerProvider, a_2<HomeActivity.ActivityArgs> homeActivityExtrasProvider) {
    return new HomeTabFragmentFactory(homeTabFragmentInjector, homeTabPagerAdapterProvider, toolbarControllerProvider, navigationControllerProvider, debugManagerProvider, homeActivityExtrasProvider);
  }
}
