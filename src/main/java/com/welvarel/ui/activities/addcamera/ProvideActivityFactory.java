/*
 * Supplies the activity held by AddCameraModule; Preconditions.checkNotNull throws a
 * NullPointerException when the module returns null, so null never enters the graph.
 */
package com.welvarel.ui.activities.addcamera;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final AddCameraModule module;

  public ProvideActivityFactory(AddCameraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(AddCameraModule module) {
    return new ProvideActivityFactory(module);
  }
}
