/*
 * Adapts CamerasModule.provideLayoutManager to a Factory, fetching the Activity from its provider
 * on each get() and passing it to the module.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.app.Activity;
import android.support.v7.widget.RecyclerView.LayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CamerasModule_ProvideLayoutManagerFactory implements Factory<LayoutManager> {
  private static final boolean $assertionsOff = true;

  private final CamerasModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Stores the module and the activity provider; the guards never throw because $assertionsOff is
   * true, so a null shows up only at get().
   */
  public CamerasModule_ProvideLayoutManagerFactory(
      CamerasModule module, Provider<Activity> activityProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutManager get() {
    // The activity is resolved before the module call, and a null manager is rejected with a
    // NullPointerException; each call yields a new manager.
    return Preconditions.checkNotNull(
        module.provideLayoutManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutManager> create(
      CamerasModule module, Provider<Activity> activityProvider) {
    return new CamerasModule_ProvideLayoutManagerFactory(module, activityProvider);
  }
}
