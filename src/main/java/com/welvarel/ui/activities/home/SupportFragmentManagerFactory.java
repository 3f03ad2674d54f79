package com.welvarel.ui.activities.home;

import android.support.v4.app.m;

import a.a.d_2;
import a.a.g;

/**
 * Supplies the support fragment manager held by the module to anything that depends on it.
 */
public final class SupportFragmentManagerFactory implements d_2<m> {
  private final HomeActivityModule module;

  public SupportFragmentManagerFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public m provideSupportFragmentManager() {
    // A null from the module fails here with the given message rather than reaching the pager
    // adapter.
    return g.a(module.fragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public m b() {
    return provideSupportFragmentManager();
  }

  public static d_2<m> create(HomeActivityModule module) {
    return new SupportFragmentManagerFactory(module);
  }
}
