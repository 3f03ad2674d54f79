/*
 * Exposes the SnapshotController from its provider as the BasePlayerController binding. Each call
 * passes a freshly obtained controller through PlayerModule.asBasePlayerController and refuses a
 * null result.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.video.snapshot.BasePlayerController;
import com.welvarel.video.snapshot.SnapshotController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerProvider implements Factory<BasePlayerController> {
  private static final boolean $assertionsDisabled = true;
  private final Provider<SnapshotController> provider;

  public PlayerProvider(Provider<SnapshotController> paramProvider) {
    // The flag is fixed at true, so the provider is stored even when null; a null one would throw
    // at the first get.
    if (($assertionsDisabled) || (paramProvider != null)) {
      this.provider = paramProvider;
      return;
    }
    throw new AssertionError();
  }

  public static Factory<BasePlayerController> create(Provider<SnapshotController> paramProvider) {
    return new PlayerProvider(paramProvider);
  }

  @Override
  public BasePlayerController get() {
    return providePlayer();
  }

  public BasePlayerController providePlayer() {
    // Nothing is cached; each call reads the wrapped provider again, so sharing across calls
    // depends on that provider's scope.
    return Preconditions.checkNotNull(PlayerModule.asBasePlayerController(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
