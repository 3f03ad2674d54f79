/*
 * Turns FindCamerasModule.activity into a Factory. Every get asks the module again and throws
 * NullPointerException if it gets null. Caching is left to the DoubleCheck wrapper that
 * DaggerFindCamerasComponent places around this factory.
 */
package com.welvarel.controller.ui.activities.find;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Activity;

public final class FindCamerasModuleActivityFactory implements Factory<Activity> {
  private final FindCamerasModule module;

  /**
   * The assert only runs with assertions enabled; a null module otherwise fails on the first get
   * instead.
   */
  public FindCamerasModuleActivityFactory(FindCamerasModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(
        module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FindCamerasModule module) {
    return new FindCamerasModuleActivityFactory(module);
  }
}
