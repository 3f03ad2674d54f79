/*
 * Supplies the AlertSetupCallback as a Dagger Factory, taking it from the module's
 * getAlertSetupView on every get(). A null is rejected with the given message.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialControllerProvider implements Factory<AlertSetupCallback> {

  private final AlertSetupModule module;

  @Override
  public AlertSetupCallback get() {
    return this.provideTutorialController();
  }

  public TutorialControllerProvider(AlertSetupModule module) {
    assert module != null;
    this.module = module;
  }

  public AlertSetupCallback provideTutorialController() {
    return Preconditions.checkNotNull(this.module.getAlertSetupView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertSetupCallback> create(AlertSetupModule module) {
    return new TutorialControllerProvider(module);
  }
}
