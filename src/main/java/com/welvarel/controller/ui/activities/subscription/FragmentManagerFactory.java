/*
 * Supplies the activity's support FragmentManager to Dagger by asking AlertSubscriptionModule for
 * it on each get call.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final AlertSubscriptionModule module;

  public FragmentManagerFactory(AlertSubscriptionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public FragmentManager provideFragmentManager() {
    // The module reads the manager from the activity every time, and a null result throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(AlertSubscriptionModule module) {
    return new FragmentManagerFactory(module);
  }
}
