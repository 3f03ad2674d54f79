/*
 * Dagger factory that supplies the FoscamHDPushToTalk object through
 * NativeModule.provideNativeBridge.
 */
package com.welvarel.di;

import com.welvarel.owlrnative.FoscamHDPushToTalk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeBridgeFactory implements Factory<FoscamHDPushToTalk> {
  private final NativeModule module;

  public NativeBridgeFactory(NativeModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Delegates to the module on each call, and the module reads the companion's getInstance; a null
   * value throws NullPointerException.
   */
  @Override public FoscamHDPushToTalk get() {
    return Preconditions.checkNotNull(module.provideNativeBridge(), "Cannot return null from a non-@Nullable"
        + " @Provides method");
  }

  public static Factory<FoscamHDPushToTalk> create(NativeModule module) {
    return new NativeBridgeFactory(module);
  }
}
