/*
 * Supplies the module's activity as an Activity. get calls provideActivity on every request and
 * passes the result through Preconditions.checkNotNull. A null activity therefore fails with a
 * NullPointerException that carries the message below, instead of reaching the class being
 * injected.
 */
package com.welvarel.ui.activities.addcamerapreview;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link Activity}.
 */
@SuppressWarnings("unused")
public final class AddCameraPreviewModule_ProvideActivityFactory implements Factory<Activity> {
  private static final boolean assertionsDisabled = true;
  private final AddCameraPreviewModule module;

  /**
   * Creates a new {@link AddCameraPreviewModule_ProvideActivityFactory}.
   */
  public AddCameraPreviewModule_ProvideActivityFactory(AddCameraPreviewModule module) {
    if (!assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Activity get() {
    // Returns the same activity object on each call, since the module holds a single reference.
    Activity result = Preconditions.checkNotNull(module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Activity> create(AddCameraPreviewModule module) {
    return new AddCameraPreviewModule_ProvideActivityFactory(module);
  }
}
