/*
 * Supplies the Activity held by PlayerModule through Dagger's Factory interface. create builds the
 * factory, and each get call asks the module again and rejects a null result.
 */
package com.welvarel.ui.activities.player;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private static final boolean $assertionsDisabled = true;
  private final PlayerModule module;

  public ActivityProvider(PlayerModule paramPlayerModule) {
    // The flag is fixed at true, so this test short-circuits and the module is stored unchecked; a
    // null module would fail only when get runs.
    if (($assertionsDisabled) || (paramPlayerModule != null)) {
      this.module = paramPlayerModule;
      return;
    }
    throw new AssertionError();
  }

  public static Factory<Activity> create(PlayerModule paramPlayerModule) {
    return new ActivityProvider(paramPlayerModule);
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    // checkNotNull returns the value unchanged or throws NullPointerException with this message,
    // so get never hands out null.
    return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
