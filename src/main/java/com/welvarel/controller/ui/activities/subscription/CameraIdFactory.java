/*
 * Supplies the camera id held by AlertSubscriptionModule to Dagger.
 */
package com.welvarel.controller.ui.activities.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraIdFactory implements Factory<String> {
  private final AlertSubscriptionModule module;

  public CameraIdFactory(AlertSubscriptionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return provideCameraId();
  }

  public String provideCameraId() {
    // The module returns the id it was built with; buildComponent rejects a missing extra earlier,
    // and a null here would throw with this message.
    return Preconditions.checkNotNull(
        module.provideCameraId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AlertSubscriptionModule module) {
    return new CameraIdFactory(module);
  }
}
