/*
 * Supplies a UiQueue to Dagger through AlertSubscriptionModule and rejects a null result.
 */
package com.welvarel.controller.ui.activities.subscription;

import com.welvarel.controller.ui.activities.setup.UiQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityUiQueueFactory implements Factory<UiQueue> {
  private final AlertSubscriptionModule module;

  public ActivityUiQueueFactory(AlertSubscriptionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UiQueue get() {
    return provideActivityUiQueue();
  }

  public UiQueue provideActivityUiQueue() {
    // The module builds a new UiQueue every time, so each get call on this factory returns a
    // separate queue; a null result would throw with the given message.
    return Preconditions.checkNotNull(
        module.provideActivityUiQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UiQueue> create(AlertSubscriptionModule module) {
    return new ActivityUiQueueFactory(module);
  }
}
