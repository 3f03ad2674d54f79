/*
 * Supplies the subscription screen's activity to Dagger by asking AlertSubscriptionModule for it
 * on each get call and rejecting a null result.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final AlertSubscriptionModule module;

  public ActivityFactory(AlertSubscriptionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(AlertSubscriptionModule module) {
    return new ActivityFactory(module);
  }
}
