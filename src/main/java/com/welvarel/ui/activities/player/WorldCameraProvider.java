/*
 * Gives Dagger the WorldCamera held by PlayerModule. It fetches the camera from the module on
 * every get and throws NullPointerException with the message below if the module returns null.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.data.WorldCamera;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldCameraProvider implements Factory<WorldCamera> {
  private static final boolean $assertionsDisabled = true;
  private final PlayerModule module;

  public WorldCameraProvider(PlayerModule paramPlayerModule) {
    // The flag is fixed at true, so this branch is always taken and the module is stored as
    // passed.
    if (($assertionsDisabled) || (paramPlayerModule != null)) {
      this.module = paramPlayerModule;
      return;
    }
    throw new AssertionError();
  }

  public static Factory<WorldCamera> create(PlayerModule paramPlayerModule) {
    return new WorldCameraProvider(paramPlayerModule);
  }

  @Override
  public WorldCamera get() {
    return provideWorldCamera();
  }

  public WorldCamera provideWorldCamera() {
    return Preconditions.checkNotNull(this.module.getWorldCamera(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
