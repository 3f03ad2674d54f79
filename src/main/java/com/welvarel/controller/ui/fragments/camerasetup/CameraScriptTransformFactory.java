/*
 * Factory that creates a new CameraFirmwareFlow on each get(), from a CameraScriptPlayer and a
 * FirebaseCameraRepository taken from their providers at that call.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraScriptTransformFactory implements Factory<CameraFirmwareFlow> {
  private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private final Provider<FirebaseCameraRepository> firebaseCameraStoreProvider;

  public CameraScriptTransformFactory(
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<FirebaseCameraRepository> firebaseCameraStoreProvider) {
    // Asserts take effect only with JVM assertions enabled; otherwise a null provider fails on the
    // first get().
    assert cameraScriptPlayerProvider != null;
    this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
    assert firebaseCameraStoreProvider != null;
    this.firebaseCameraStoreProvider = firebaseCameraStoreProvider;
  }

  @Override
  public CameraFirmwareFlow get() {
    return new CameraFirmwareFlow(
        cameraScriptPlayerProvider.get(), firebaseCameraStoreProvider.get());
  }

  /**
   * Same as the constructor, but returns the Factory interface type.
   */
  public static Factory<CameraFirmwareFlow> create(
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<FirebaseCameraRepository> firebaseCameraStoreProvider) {
    return new CameraScriptTransformFactory(cameraScriptPlayerProvider, firebaseCameraStoreProvider);
  }
}
