/*
 * Creates a new CameraMirrorFlipOperator on each get(), each one wrapping whatever player the
 * provider returns at that call.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraScriptTransformFactory2
    implements Factory<CameraMirrorFlipOperator> {
  private final Provider<CameraScriptPlayer> playerProvider;

  public CameraScriptTransformFactory2(
      Provider<CameraScriptPlayer> playerProvider) {
    // Checked only when JVM assertions are enabled.
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  @Override
  public CameraMirrorFlipOperator get() {
    return new CameraMirrorFlipOperator(playerProvider.get());
  }

  public static Factory<CameraMirrorFlipOperator> create(
      Provider<CameraScriptPlayer> playerProvider) {
    return new CameraScriptTransformFactory2(playerProvider);
  }
}
