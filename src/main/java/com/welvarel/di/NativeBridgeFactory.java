package com.welvarel.di;

import com.welvarel.owlrnative.NativeBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeBridgeFactory implements Factory<NativeBridge> {
  private final NativeModule module;

  /**
   * The module is required; the assert runs only when assertions are enabled.
   */
  public NativeBridgeFactory(NativeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public NativeBridge get() {
    // A null bridge instance fails here with this message.
    return Preconditions.checkNotNull(module.provideNativeBridge(), "Cannot return null from a non-@Nullable"
        + " @Provides method");
  }

  public static Factory<NativeBridge> create(NativeModule module) {
    return new NativeBridgeFactory(module);
  }
}
