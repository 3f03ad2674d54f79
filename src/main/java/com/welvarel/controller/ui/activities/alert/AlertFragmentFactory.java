/*
 * Wraps AlertOnboardingModule as a Dagger Factory for a FragmentManager: each get() call asks the
 * module again and fails with a NullPointerException if the module returns null.
 */
package com.welvarel.controller.ui.activities.alert;

import android.support.v4.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertFragmentFactory implements Factory<FragmentManager> {
  private static final boolean $assertionsDisabled;
  private final AlertOnboardingModule module;

  public AlertFragmentFactory(AlertOnboardingModule module) {
    boolean valid = true;
    if (!($assertionsDisabled || module != null)) {
      valid = false;
    }
    if (!valid) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragment();
  }

  static {
    // With this fixed at true, the constructor's null check never throws, so a null module only
    // surfaces when get() dereferences it.
    $assertionsDisabled = true;
  }

  public FragmentManager provideFragment() {
    return Preconditions.checkNotNull(this.module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(AlertOnboardingModule module) {
    return new AlertFragmentFactory(module);
  }
}
