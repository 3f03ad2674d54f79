/*
 * Callback interface that receives a view of the given type through onViewShown.
 */
package com.welvarel.di;

import android.view.View;

public interface ViewShownListener<V extends View> {
  void onViewShown(V view);
}
