/*
 * Supplies the module's finished flag as a Boolean, reading it again on each get().
 */
package com.welvarel.ui.activities.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlagProvider implements Factory<Boolean> {
  private final FeedBackModule module;

  public FlagProvider(FeedBackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideFlag();
  }

  /**
   * The boolean is autoboxed before checkNotNull, so the check always passes and the result is
   * Boolean.TRUE or Boolean.FALSE.
   */
  public Boolean provideFlag() {
    return Preconditions.checkNotNull(
        module.isFinished(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(FeedBackModule module) {
    return new FlagProvider(module);
  }
}
