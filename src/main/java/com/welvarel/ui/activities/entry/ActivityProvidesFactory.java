package com.welvarel.ui.activities.entry;

import android.app.Activity;

/**
 * Exposes the module's activity as a plain Activity and turns a null into an error with the fixed
 * message instead of returning it.
 */
public final class ActivityProvidesFactory implements dagger.internal.Factory<Activity> {
  private static final boolean assertionsOff = true;
  private final EntryActivityModule module;

  public ActivityProvidesFactory(final EntryActivityModule
      module) {
    // assertionsOff is always true, so a null module is stored and fails only later, when get()
    // runs.
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override public Activity get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Activity> create(final EntryActivityModule
      module) {
    return new ActivityProvidesFactory(module);
  }
}
