/*
 * Exposes the module's camera id as a String factory; each get rereads the id stored in the module
 * and rejects null.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCameraIdFactory implements Factory<String> {
  private final AlertOnboardingModule module;

  public ProvideCameraIdFactory(AlertOnboardingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideCameraId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from a non-null module.
   */
  public static Factory<String> create(AlertOnboardingModule module) {
    return new ProvideCameraIdFactory(module);
  }
}
