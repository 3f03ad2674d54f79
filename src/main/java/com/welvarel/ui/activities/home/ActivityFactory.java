package com.welvarel.ui.activities.home;

import android.app.Activity;

import a.a.d_2;
import a.a.g;

/**
 * Supplies the Activity held by the module; a new factory is made per create call, so each caller
 * holds its own instance.
 */
public final class ActivityFactory implements d_2<Activity> {
  private final HomeActivityModule module;

  public ActivityFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public Activity provideActivity() {
    // A null from the module fails here with this message instead of reaching callers later.
    return g.a(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity b() {
    return provideActivity();
  }

  public static d_2<Activity> create(HomeActivityModule module) {
    return new ActivityFactory(module);
  }
}
