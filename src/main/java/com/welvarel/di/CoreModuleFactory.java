/*
 * Stateless Dagger factory for HookRegistry; every create call returns the same shared instance.
 */
package com.welvarel.di;

import com.welvarel.camera.HookRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleFactory implements Factory<HookRegistry> {
  private static final CoreModuleFactory INSTANCE = new CoreModuleFactory();

  /**
   * Each get call builds a fresh HookRegistry, so nothing is cached here.
   */
  @Override public HookRegistry get() {
    return Preconditions.checkNotNull(CoreModule.createCoreObject(), "Cannot return null from a non-@Nullable "
        + "@Provides method");
  }

  public static Factory<HookRegistry> create() {
    return INSTANCE;
  }
}
