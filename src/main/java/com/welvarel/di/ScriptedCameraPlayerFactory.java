/*
 * Dagger factory that gets a ScriptedCameraPlayer from its provider and returns it as a
 * CameraScriptPlayer through CameraPlayerModule.
 */
package com.welvarel.di;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.ScriptedCameraPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScriptedCameraPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraPlayerModule module;
  private final Provider<ScriptedCameraPlayer> cameraProvider;

  public ScriptedCameraPlayerFactory(CameraPlayerModule module,
      Provider<ScriptedCameraPlayer> cameraProvider) {
    // The null checks apply only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert cameraProvider != null;
    this.cameraProvider = cameraProvider;
  }

  /**
   * Each call takes a fresh value from the provider and upcasts it; a null result makes
   * checkNotNull throw NullPointerException with this message.
   */
  @Override public CameraScriptPlayer get() {
    return Preconditions.checkNotNull(module.asPlayer(cameraProvider.get()), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static Factory<CameraScriptPlayer> create(CameraPlayerModule module,
      Provider<ScriptedCameraPlayer> cameraProvider) {
    return new ScriptedCameraPlayerFactory(module, cameraProvider);
  }
}
