/*
 * Adapts CamerasModule.provideAppDependencies to a Factory: each get() asks the module, which asks
 * its DiscoveryComponent, and a null result fails with a NullPointerException carrying the given
 * message.
 */
package com.welvarel.controller.ui.fragments.cameras;

import com.welvarel.discovery.CameraDiscoverer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CamerasModule_ProvideAppDependenciesFactory implements Factory<CameraDiscoverer> {
  private static final boolean $assertionsOff = true;

  private final CamerasModule module;

  public CamerasModule_ProvideAppDependenciesFactory(CamerasModule module) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public CameraDiscoverer get() {
    // Nothing is cached here, so every get() repeats the module call.
    return Preconditions.checkNotNull(
        module.provideAppDependencies(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraDiscoverer> create(CamerasModule module) {
    return new CamerasModule_ProvideAppDependenciesFactory(module);
  }
}
