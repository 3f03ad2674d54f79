/*
 * Wraps AlertOnboardingModule as a Dagger Factory for a String taken from provideStartedFrom().
 * Each get() call asks the module again and fails with a NullPointerException on a null result.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertTitleFactory implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final AlertOnboardingModule module;

  public AlertTitleFactory(AlertOnboardingModule module) {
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
  public String get() {
    return provideTitle();
  }

  static {
    // Being fixed at true, this flag disables the constructor's null check, so a null module only
    // fails inside provideTitle().
    $assertionsDisabled = true;
  }

  public String provideTitle() {
    return Preconditions.checkNotNull(this.module.provideStartedFrom(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AlertOnboardingModule module) {
    return new AlertTitleFactory(module);
  }
}
