/*
 * Dagger factory that supplies Foscam89PushToTalk through NativeModule.providePushToTalk.
 */
package com.welvarel.di;

import com.welvarel.owlrnative.Foscam89PushToTalk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushToTalkFactory implements Factory<Foscam89PushToTalk> {
  private final NativeModule module;

  public PushToTalkFactory(NativeModule module) {
    // This is enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * The module calls Foscam89PushToTalk.getInstance on each get; checkNotNull throws
   * NullPointerException if that yields null.
   */
  @Override public Foscam89PushToTalk get() {
    return Preconditions.checkNotNull(module.providePushToTalk(), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }

  public static Factory<Foscam89PushToTalk> create(NativeModule module) {
    return new PushToTalkFactory(module);
  }
}
