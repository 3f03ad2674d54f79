/*
 * Callback interface that receives a view of the given type through onViewHidden.
 */
package com.welvarel.di;

import android.view.View;

public interface ViewHiddenListener<V extends View> {
  void onViewHidden(V view);
}
