/*
 * Supplies the support FragmentManager that HomeActivityModule.fragmentManager() returns, asking
 * the module anew on each get().
 */
package com.welvarel.ui.activities.home;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFragmentManagerFactory implements Factory<FragmentManager> {
  private final HomeActivityModule module;

  public SupportFragmentManagerFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * checkNotNull turns a null manager into a NullPointerException here, so consumers of this
   * factory never receive null.
   */
  public FragmentManager provideSupportFragmentManager() {
    return Preconditions.checkNotNull(module.fragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideSupportFragmentManager();
  }

  public static Factory<FragmentManager> create(HomeActivityModule module) {
    return new SupportFragmentManagerFactory(module);
  }
}
