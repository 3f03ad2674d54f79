/*
 * Supplies the store screen's Activity from StoreViewModule to the component's providers; each get
 * asks the module again and turns a null into a NullPointerException carrying the fixed message.
 */
package com.welvarel.controller.ui.activities.store;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final StoreViewModule module;

  public ActivityProvider(StoreViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(StoreViewModule module) {
    return new ActivityProvider(module);
  }
}
