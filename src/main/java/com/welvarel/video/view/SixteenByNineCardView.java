/*
 * CardView that replaces the incoming height spec with one AspectRatioMeasure.heightFor16x9Spec
 * derives from the width spec, then measures as usual, so the parent's height constraint is
 * ignored.
 */
package com.welvarel.video.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.welvarel.AspectRatioMeasure;

public class SixteenByNineCardView extends CardView {

    public SixteenByNineCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = AspectRatioMeasure.heightFor16x9Spec(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, height);
    }
}
