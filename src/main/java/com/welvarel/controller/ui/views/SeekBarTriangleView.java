/*
 * A seek bar whose background is replaced by a TriangleDrawable in every constructor, so the
 * drawable is installed whether the view is created from code or inflated from XML.
 */
package com.welvarel.controller.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.welvarel.controller.ui.drawable.TriangleDrawable;

public final class SeekBarTriangleView extends AppCompatSeekBar {
    public SeekBarTriangleView(Context context) {
        super(context);
        // getContext() is valid here because the super constructor has already stored the context.
        setBackground(new TriangleDrawable(getContext()));
    }

    public SeekBarTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new TriangleDrawable(getContext()));
    }

    public SeekBarTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(new TriangleDrawable(getContext()));
    }
}
