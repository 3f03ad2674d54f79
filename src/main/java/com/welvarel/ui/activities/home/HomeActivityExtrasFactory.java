/*
 * Supplies HomeActivity.ActivityArgs from HomeActivityModule.activityArgs(); get() and
 * provideHomeActivityExtras() both return that module call, made afresh each time.
 */
package com.welvarel.ui.activities.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityExtrasFactory implements Factory<HomeActivity.ActivityArgs> {
  private final HomeActivityModule module;

  public HomeActivityExtrasFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module throws a NullPointerException with the message below, so callers never
   * receive null args.
   */
  public HomeActivity.ActivityArgs provideHomeActivityExtras() {
    return Preconditions.checkNotNull(module.activityArgs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeActivity.ActivityArgs get() {
    return provideHomeActivityExtras();
  }

  public static Factory<HomeActivity.ActivityArgs> create(HomeActivityModule module) {
    return new HomeActivityExtrasFactory(module);
  }
}
