package com.welvarel.ui.activities.entry;

import android.app.Activity;

/**
 * Exposes the module's activity as a plain Activity and turns a null into an error with the fixed
 * message instead of returning it.
 */
public final class ActivityProvidesFactory implements a.a.d_2<Activity> {
  private static final boolean assertionsOff = true;
  private final EntryActivityModule module;

  public ActivityProvidesFactory(final EntryActivityModule
      module) {
    // assertionsOff is always true, so a null module is stored and fails only later, when b()
    // runs.
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override public Activity b() {
    return a.a.g.a(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<Activity> create(final EntryActivityModule
      module) {
    return new ActivityProvidesFactory(module);
  }
}
