/*
 * Dagger factory that gets a FoscamCameraScriptPlayer from its provider and returns it as a
 * CameraScriptPlayer through CameraPlayerModule.
 */
package com.welvarel.di;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.FoscamCameraScriptPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FoscamCameraScriptPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraPlayerModule module;
  private final Provider<FoscamCameraScriptPlayer> cameraProvider;

  public FoscamCameraScriptPlayerFactory(CameraPlayerModule module,
      Provider<FoscamCameraScriptPlayer> cameraProvider) {
    // Assertions must be enabled for these null checks to run; otherwise a null is kept as given.
    assert module != null;
    this.module = module;
    assert cameraProvider != null;
    this.cameraProvider = cameraProvider;
  }

  /**
   * A new provider lookup happens on every call; checkNotNull throws NullPointerException with the
   * message if the module returns null.
   */
  @Override public CameraScriptPlayer get() {
    return Preconditions.checkNotNull(module.asPlayer(cameraProvider.get()), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static Factory<CameraScriptPlayer> create(CameraPlayerModule module,
      Provider<FoscamCameraScriptPlayer> cameraProvider) {
    return new FoscamCameraScriptPlayerFactory(module, cameraProvider);
  }
}
