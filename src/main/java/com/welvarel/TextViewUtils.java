/*
 * Sets a TextView's four compound drawables from resource ids, each sized to its intrinsic bounds.
 */
package com.welvarel;

import android.widget.TextView;

public final class TextViewUtils {
  public static final void setCompoundDrawables(TextView $receiver, int left, int top, int right,
      int bottom) {
    $receiver.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
  }
}
