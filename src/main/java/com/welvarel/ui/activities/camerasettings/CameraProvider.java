/*
 * Supplies the WorldCamera held by CameraSettingsModule to the graph, rereading the module on
 * every get() and rejecting a null camera.
 */
package com.welvarel.ui.activities.camerasettings;

import com.welvarel.data.WorldCamera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraProvider implements Factory<WorldCamera> {
  private final CameraSettingsModule module;

  public CameraProvider(CameraSettingsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WorldCamera get() {
    // The component uses this provider without DoubleCheck, so each request reaches this line, but
    // the module's camera field is final and yields the same object.
    return Preconditions.checkNotNull(
        module.getCamera(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorldCamera> create(CameraSettingsModule module) {
    return new CameraProvider(module);
  }
}
