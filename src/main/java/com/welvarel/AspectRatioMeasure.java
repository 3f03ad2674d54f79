package com.welvarel;

import android.view.View;
import android.view.View.MeasureSpec;

/**
 * A {@link View.MeasureSpec} calculator which measures view given a fixed aspect.
 */
public final class AspectRatioMeasure {
  /**
   * Returns an EXACTLY spec whose height is 9/16 of the given width, e.g. width 1920 gives height
   * 1080.
   */
  public static int heightFor16x9Spec(int widthMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Rounds to the nearest pixel instead of truncating, so width 100 gives 56 rather than 56.25
    // cut down.
    int height = Math.round(width * 0.5625f);
    return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
  }
}
