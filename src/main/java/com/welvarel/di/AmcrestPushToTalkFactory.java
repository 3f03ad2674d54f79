/*
 * Dagger factory that asks NativeModule for the AmcrestPushToTalk object on every get call.
 */
package com.welvarel.di;

import com.welvarel.owlrnative.AmcrestPushToTalk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmcrestPushToTalkFactory implements Factory<AmcrestPushToTalk> {
  private final NativeModule module;

  public AmcrestPushToTalkFactory(NativeModule module) {
    // The assert is checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * checkNotNull turns a null result into a NullPointerException carrying the given message.
   */
  @Override public AmcrestPushToTalk get() {
    return Preconditions.checkNotNull(module.provideAmcrestPushToTalk(), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }

  public static Factory<AmcrestPushToTalk> create(NativeModule module) {
    return new AmcrestPushToTalkFactory(module);
  }
}
