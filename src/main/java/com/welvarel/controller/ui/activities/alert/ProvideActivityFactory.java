/*
 * Wraps AlertOnboardingModule.provideActivity as a factory that calls the module on every get and
 * throws NullPointerException if it returns null.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final AlertOnboardingModule module;

  public ProvideActivityFactory(AlertOnboardingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds this factory from a module; the module must not be null.
   */
  public static Factory<Activity> create(AlertOnboardingModule module) {
    return new ProvideActivityFactory(module);
  }
}
