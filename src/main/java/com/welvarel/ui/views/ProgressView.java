/*
 * A FrameLayout that inflates a progress layout made of an icon and a two-child ViewSwitcher,
 * starting out hidden. show records when it appeared, resets the switcher to its first child and
 * cancels any pending finish step. finishAfterMinimumDisplay waits until the view has been shown
 * for at least MIN_DISPLAY_TIME. It then switches to the second child and, SWITCH_DELAY later,
 * runs the caller's runnable. pendingFinish always holds whichever of those two steps is currently
 * queued, so a later show can cancel it.
 */
package com.welvarel.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import butterknife.ButterknifeKt;

import com.welvarel.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ProgressView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Both values are in milliseconds and are used as postDelayed delays.
     */
    private static final int MIN_DISPLAY_TIME = 1500;
    private static final int SWITCH_DELAY = 1500;
    /**
     * Property metadata passed to the bound-view delegates; index 0 belongs to the icon and index
     * 1 to the switcher, matching the two getters below.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgressView.class), "progressIconImage", "getProgressIconImage()Landroid/widget/ImageView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgressView.class), "viewSwitcher", "getViewSwitcher()Landroid/widget/ViewSwitcher;"))};
    private final ReadOnlyProperty progressIconImageDelegate = ButterknifeKt.bindView(this, R.id.element_progress_icon);
    /**
     * Wall-clock time of the last show, and 0 until show is first called; a finish before any show
     * therefore has a huge elapsed time and no wait.
     */
    private long shownAtMillis;
    // The switch or the finish callback that finishAfterMinimumDisplay has posted last
    private Runnable pendingFinish;
    private final ReadOnlyProperty viewSwitcherDelegate = ButterknifeKt.bindView(this, R.id.element_progress_view_switcher);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ViewSwitcher viewSwitcherOf(ProgressView view) {
        return view.getViewSwitcher();
    }

    public static final int getSwitchDelay() {
        return SWITCH_DELAY;
    }

    private final ImageView getProgressIconImage() {
        return (ImageView) this.progressIconImageDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final ViewSwitcher getViewSwitcher() {
        return (ViewSwitcher) this.viewSwitcherDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 8 is View.GONE, so the view is hidden until show is called.
        setVisibility(8);
        LayoutInflater.from(context).inflate(R.layout.element_progress, (ViewGroup) this, true);
    }

    public final void setIcon(int i) {
        // Applies the circle background on every call, then sets the given drawable resource as
        // the image.
        getProgressIconImage().setBackgroundResource(R.drawable.bg_circle_background);
        getProgressIconImage().setImageResource(i);
    }

    /**
     * Only changes visibility; a finish step that is already posted still runs.
     */
    public final void hide() {
        setVisibility(8);
    }

    public final void show() {
        this.shownAtMillis = System.currentTimeMillis();
        // Every show resets the switcher to the first child, undoing an earlier finish, and drops
        // a finish that is still pending.
        removeCallbacks(this.pendingFinish);
        getViewSwitcher().setDisplayedChild(0);
        setVisibility(0);
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            show();
        } else {
            hide();
        }
    }

    public final void finishAfterMinimumDisplay(Runnable runnable) {
        // For example, shown 400 ms ago gives a wait of 1500 - 400 = 1100 ms. Shown 2000 ms ago
        // gives -500, which is clamped to 0, so the switch is posted with no delay.
        long currentTimeMillis = System.currentTimeMillis() - this.shownAtMillis;
        long j = ((long) MIN_DISPLAY_TIME) - currentTimeMillis;
        if (j < 0) {
            j = 0;
        }
        timber.log.Timber.d("Elapse time: %d %d", Long.valueOf(currentTimeMillis), Long.valueOf(j));
        // The field first holds the switch step. When that step runs, it reassigns the field to
        // the caller's runnable, so show cancels whichever stage is still waiting.
        postDelayed(this.pendingFinish = new Runnable() {
            @Override
            public final void run() {
                ProgressView.viewSwitcherOf(ProgressView.this).setDisplayedChild(1);
                ProgressView.this.postDelayed(pendingFinish = runnable, ProgressView.getSwitchDelay());
            }
        }, j);
    }
}
