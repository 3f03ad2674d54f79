/*
 * Adapts a PlayerMenuController into the VideoPlayerOverlayController binding. Each get pulls a
 * value from the wrapped provider, passes it through PlayerModule.asOverlayController, and fails
 * fast if that returns null.
 */
package com.welvarel.ui.activities.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OverlayControllerProvider implements Factory<VideoPlayerOverlayController> {
  private static final boolean $assertionsDisabled = true;
  private final Provider<PlayerMenuController> provider;

  public OverlayControllerProvider(Provider<PlayerMenuController> paramProvider) {
    // The flag is fixed at true, so this test always passes and the provider is stored as given.
    if (($assertionsDisabled) || (paramProvider != null)) {
      this.provider = paramProvider;
      return;
    }
    throw new AssertionError();
  }

  public static Factory<VideoPlayerOverlayController> create(Provider<PlayerMenuController> paramProvider) {
    return new OverlayControllerProvider(paramProvider);
  }

  @Override
  public VideoPlayerOverlayController get() {
    return provideOverlayController();
  }

  public VideoPlayerOverlayController provideOverlayController() {
    // Nothing is cached here, so whether repeated calls share one menu controller depends only on
    // the wrapped provider's scoping.
    return Preconditions.checkNotNull(PlayerModule.asOverlayController(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
