/*
 * Supplies the module's VideoViewProvider to Dagger. Each get asks PlayerModule.getVideoPlayer
 * again and throws NullPointerException if that yields null.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.video.VideoViewProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEngineProvider implements Factory<VideoViewProvider> {
  private static final boolean $assertionsDisabled = true;
  private final PlayerModule module;

  public VideoEngineProvider(PlayerModule paramPlayerModule) {
    // The flag is fixed at true, so the module is stored without a null check.
    if (($assertionsDisabled) || (paramPlayerModule != null)) {
      this.module = paramPlayerModule;
      return;
    }
    throw new AssertionError();
  }

  public static Factory<VideoViewProvider> create(PlayerModule paramPlayerModule) {
    return new VideoEngineProvider(paramPlayerModule);
  }

  @Override
  public VideoViewProvider get() {
    return provideVideoEngine();
  }

  public VideoViewProvider provideVideoEngine() {
    // Delegating on every call means the next get sees whatever the module returns at that point.
    return Preconditions.checkNotNull(this.module.getVideoPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
