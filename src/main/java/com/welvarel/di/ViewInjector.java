package com.welvarel.di;

import android.view.View;

/**
 * Implemented by an activity component: injects one view type V, which asks for it through the
 * activity's "dagger_service_activity" service when it is created or shown.
 */
public interface ViewInjector<V extends View> extends ViewShownListener<V> {
  void inject(V view);

  /**
   * Showing a view injects it again, the same as on creation.
   */
  @Override
  default void onViewShown(V view) {
    inject(view);
  }
}
