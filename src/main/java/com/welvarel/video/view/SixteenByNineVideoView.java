/*
 * IjkVideoView whose onMeasure discards the parent's height spec and passes on one
 * AspectRatioMeasure.heightFor16x9Spec computes from the width spec, leaving the rest to
 * IjkVideoView.
 */
package com.welvarel.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welvarel.AspectRatioMeasure;

public final class SixteenByNineVideoView extends IjkVideoView {
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = AspectRatioMeasure.heightFor16x9Spec(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, height);
    }

    public SixteenByNineVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
