/*
 * A SwitchCompat that keeps its own copy of the checked-change listener, so setCheckedQuietly can
 * detach it, change the checked state without a callback, and then reattach it.
 */
package com.welvarel.ui.views;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public final class OwlrSwitchCompat extends SwitchCompat {
    private OnCheckedChangeListener checkedChangeListener;

    public final OnCheckedChangeListener getListener() {
        return this.checkedChangeListener;
    }

    public final void setListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.checkedChangeListener = onCheckedChangeListener;
    }

    /**
     * Every registration, null included, is mirrored into the field. setListener, by contrast,
     * only writes the field and does not register anything with the superclass.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        super.setOnCheckedChangeListener(onCheckedChangeListener);
        this.checkedChangeListener = onCheckedChangeListener;
    }

    // When quietly is set, the listener is detached so the change is not reported.
    public final void setCheckedQuietly(boolean checked, boolean quietly) {
        if (!quietly) {
            super.setChecked(checked);
            return;
        }
        // Saved first, because the setOnCheckedChangeListener(null) call below overwrites the
        // field with null.
        OnCheckedChangeListener onCheckedChangeListener = this.checkedChangeListener;
        setOnCheckedChangeListener(null);
        super.setChecked(checked);
        setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public OwlrSwitchCompat(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public OwlrSwitchCompat(Context context) {
        super(context);
    }

    public OwlrSwitchCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
