/*
 * Supplies the module's camera URL as a String, checking on each get that it is not null.
 */
package com.welvarel.ui.activities.addcamerapreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link String}.
 */
@SuppressWarnings("unused")
public final class AddCameraPreviewModule_ProvideCameraUrlFactory implements Factory<String> {
  private static final boolean assertionsDisabled = true;
  private final AddCameraPreviewModule module;

  /**
   * Creates a new {@link AddCameraPreviewModule_ProvideCameraUrlFactory}.
   */
  public AddCameraPreviewModule_ProvideCameraUrlFactory(AddCameraPreviewModule module) {
    if (!assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public String get() {
    // If the intent had no camera URL extra, the module holds null and this call throws a
    // NullPointerException with the message below, so injecting anything that needs the URL fails.
    String result = Preconditions.checkNotNull(module.provideCameraUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<String> create(AddCameraPreviewModule module) {
    return new AddCameraPreviewModule_ProvideCameraUrlFactory(module);
  }
}
