/*
 * Dagger factory that gets a FallbackCameraScriptPlayer2 from its provider and returns it as a
 * CameraScriptPlayer through CameraPlayerModule.
 */
package com.welvarel.di;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.FallbackCameraScriptPlayer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FallbackCameraScriptPlayer2Factory implements Factory<CameraScriptPlayer> {
  private final CameraPlayerModule module;
  private final Provider<FallbackCameraScriptPlayer2> cameraProvider;

  public FallbackCameraScriptPlayer2Factory(CameraPlayerModule module,
      Provider<FallbackCameraScriptPlayer2> cameraProvider) {
    // These asserts do anything only when Java assertions are enabled; otherwise a null argument
    // is simply stored.
    assert module != null;
    this.module = module;
    assert cameraProvider != null;
    this.cameraProvider = cameraProvider;
  }

  /**
   * The provider is queried again on each call; a null from the module throws NullPointerException
   * with the given message.
   */
  @Override public CameraScriptPlayer get() {
    return Preconditions.checkNotNull(module.asPlayer(cameraProvider.get()), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static Factory<CameraScriptPlayer> create(CameraPlayerModule module,
      Provider<FallbackCameraScriptPlayer2> cameraProvider) {
    return new FallbackCameraScriptPlayer2Factory(module, cameraProvider);
  }
}
