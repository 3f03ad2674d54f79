/*
 * Supplies the screen's Activity by reading it from a WebViewModule, and refuses a null result.
 */
package com.welvarel.ui.activities.webview;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final WebViewModule module;

  public ActivityFactory(WebViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  /**
   * Throws NullPointerException with the given message when the module holds no activity, so
   * callers never receive null.
   */
  public Activity provideActivity() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(WebViewModule module) {
    return new ActivityFactory(module);
  }
}
