package com.welvarel.ui.activities.home;

import a.a.d_2;
import a.a.g;

/**
 * Supplies the home activity arguments held by the module, such as the tab index read by
 * HomeTabFragment.
 */
public final class HomeActivityExtrasFactory implements d_2<HomeActivity.ActivityArgs> {
  private final HomeActivityModule module;

  public HomeActivityExtrasFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public HomeActivity.ActivityArgs provideHomeActivityExtras() {
    // A null result from the module fails here with this message.
    return g.a(module.activityArgs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeActivity.ActivityArgs b() {
    return provideHomeActivityExtras();
  }

  public static d_2<HomeActivity.ActivityArgs> create(HomeActivityModule module) {
    return new HomeActivityExtrasFactory(module);
  }
}
