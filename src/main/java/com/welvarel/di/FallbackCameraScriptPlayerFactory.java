/*
 * Dagger factory that gets a FallbackCameraScriptPlayer from its provider and returns it as a
 * CameraScriptPlayer through the matching CameraPlayerModule overload.
 */
package com.welvarel.di;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.FallbackCameraScriptPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FallbackCameraScriptPlayerFactory implements Factory<CameraScriptPlayer> {
  private final CameraPlayerModule module;
  private final Provider<FallbackCameraScriptPlayer> cameraProvider;

  public FallbackCameraScriptPlayerFactory(CameraPlayerModule module,
      Provider<FallbackCameraScriptPlayer> cameraProvider) {
    // The null checks run only with Java assertions enabled; without them a null is stored and
    // fails later.
    assert module != null;
    this.module = module;
    assert cameraProvider != null;
    this.cameraProvider = cameraProvider;
  }

  /**
   * Each call gets a player from the provider again, with no caching; a null result makes
   * checkNotNull throw NullPointerException.
   */
  @Override public CameraScriptPlayer get() {
    return Preconditions.checkNotNull(module.asPlayer(cameraProvider.get()), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static Factory<CameraScriptPlayer> create(CameraPlayerModule module,
      Provider<FallbackCameraScriptPlayer> cameraProvider) {
    return new FallbackCameraScriptPlayerFactory(module, cameraProvider);
  }
}
