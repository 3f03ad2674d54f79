/*
 * Callback interface that receives an activity of the given type.
 */
package com.welvarel.di;

import android.app.Activity;

public interface ActivityListener<A extends Activity> {
  void accept(A activity);
}
