/*
 * A frame layout with four directional buttons that reports when each one is pressed and released.
 * After inflation every button gets its own PtzTouchListener, which turns raw touch events into
 * onPress and onRelease calls back on this layout. The layout then swaps its own background to a
 * drawable for that direction, or to the idle layer on release, and passes the direction code to
 * the optional DirectionListener. The buttons are looked up through Kotlin view bindings, each
 * read with an entry of delegatedProperties, so the getters and the static array must stay in the
 * same order.
 */
package com.welvarel.controller.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * A compound view for operating PTZ.
 */
public final class PtzFrameLayout extends FrameLayout implements UpDownListener {

    /**
     * Each binding looks up a child view by this id when it is read, so the getters work only
     * after the children have been inflated.
     */
    private final ReadOnlyProperty leftBinding = ButterknifeKt.bindView(this, R.id.player_controller_ptz_left);
    private final ReadOnlyProperty upBinding = ButterknifeKt.bindView(this, R.id.player_controller_ptz_up);
    private final ReadOnlyProperty rightBinding = ButterknifeKt.bindView(this, R.id.player_controller_ptz_right);
    private final ReadOnlyProperty downBinding = ButterknifeKt.bindView(this, R.id.player_controller_ptz_down);

    /**
     * This listener is optional; when it is null, touches still change the background but no
     * direction is reported.
     */
    private DirectionListener directionListener;

    public DirectionListener getDirectionListener() {
        return directionListener;
    }

    public void setDirectionListener(DirectionListener directionListener) {
        this.directionListener = directionListener;
    }

    public PtzFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Touch listeners are attached here rather than in the constructor because the child buttons
     * exist only once inflation has finished.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        setupTouchListener(getLeftView());
        setupTouchListener(getUp());
        setupTouchListener(getRightView());
        setupTouchListener(getDown());
    }

    @Override public void onPress(View view) {
        updateBackground(view, true);

        notifyPress(view);
    }

    @Override public void onRelease(View view) {
        updateBackground(view, false);

        notifyRelease(view);
    }

    /**
     * The field is copied to a local so the null check and the call use the same reference. A view
     * that matches none of the four buttons produces no call.
     */
    private void notifyPress(View view) {
        DirectionListener listener = directionListener;
        if (listener != null) {
            if (view.equals(getLeftView())) {
                listener.onDirectionPressed(DirectionListener.DIRECTION_LEFT);
            } else if (view.equals(getUp())) {
                listener.onDirectionPressed(DirectionListener.DIRECTION_UP);
            } else if (view.equals(getRightView())) {
                listener.onDirectionPressed(DirectionListener.DIRECTION_RIGHT);
            } else if (view.equals(getDown())) {
                listener.onDirectionPressed(DirectionListener.DIRECTION_DOWN);
            }
        }
    }

    private void notifyRelease(View view) {
        DirectionListener listener = directionListener;
        if (listener != null) {
            if (view.equals(getLeftView())) {
                listener.onDirectionReleased(DirectionListener.DIRECTION_LEFT);
            } else if (view.equals(getUp())) {
                listener.onDirectionReleased(DirectionListener.DIRECTION_UP);
            } else if (view.equals(getRightView())) {
                listener.onDirectionReleased(DirectionListener.DIRECTION_RIGHT);
            } else if (view.equals(getDown())) {
                listener.onDirectionReleased(DirectionListener.DIRECTION_DOWN);
            }
        }
    }

    /**
     * This changes the whole layout's background, not the touched button's. A press on the up
     * button sets ic_ptz_up, and any release restores ic_ptz_layer, whichever button was touched.
     */
    private void updateBackground(View view, boolean isPressed) {
        // If a pressed view matches no button this stays 0, and setBackgroundResource(0) removes
        // the background.
        int background = 0;
        if (!isPressed) {
            background = R.drawable.ic_ptz_layer;
        } else {
            if (view.equals(getLeftView())) {
                background = R.drawable.ic_ptz_left;
            } else if (view.equals(getUp())) {
                background = R.drawable.ic_ptz_up;
            } else if (view.equals(getRightView())) {
                background = R.drawable.ic_ptz_right;
            } else if (view.equals(getDown())) {
                background = R.drawable.ic_ptz_down;
            }
        }
        setBackgroundResource(background);
    }

    private void setupTouchListener(View view) {
        // Each button gets a separate listener instance because the pressed flag is kept per
        // button.
        view.setOnTouchListener(new PtzTouchListener(this));
    }
    /**
     * Each getter's index matches the slot built in the static block: left 0, up 1, right 2, down
     * 3.
     */
    private View getLeftView() {
        return (View) leftBinding.getValue(this, delegatedProperties[0]);
    }

    private View getUp() {
        return (View) upBinding.getValue(this, delegatedProperties[1]);
    }

    private View getRightView() {
        return (View) rightBinding.getValue(this, delegatedProperties[2]);
    }

    private View getDown() {
        return (View) downBinding.getValue(this, delegatedProperties[3]);
    }

    /**
     * Turns one button's touch stream into press and release calls: a press on ACTION_DOWN, and a
     * release on ACTION_UP, on ACTION_CANCEL, or when a move leaves the button's visible
     * rectangle.
     */
    private static final class PtzTouchListener implements OnTouchListener {
        private final UpDownListener listener;

        private final Rect visibleRect;
        /**
         * This is true between a press and its release; after a release caused by sliding off,
         * further moves are ignored until the next ACTION_DOWN.
         */
        private boolean pressed;

        public PtzTouchListener(UpDownListener upDownListener) {
            this.listener = upDownListener;
            this.visibleRect = new Rect();
        }

        @Override public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    listener.onPress(v);
                    pressed = true;
                    // Returning true claims the gesture, so this view keeps receiving the MOVE, UP
                    // and CANCEL events that follow.
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!pressed) {
                        return false;
                    }
                    // The visible rectangle is in the view's own coordinates, as are getX and
                    // getY. For a 100x100 button it is (0,0)-(100,100), so a move to x=120 falls
                    // outside and triggers a release.
                    v.getLocalVisibleRect(visibleRect);
                    if (visibleRect.contains((int) event.getX(), (int) event.getY())) {
                        return true;
                    }
                    // The finger left the button, so treat it as released
                    listener.onRelease(v);
                    pressed = false;
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // These actions release without checking pressed, so if sliding off already
                    // released the button, onRelease runs a second time for the same gesture.
                    listener.onRelease(v);
                    pressed = false;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Kotlin property descriptors passed to each binding's getValue, one per bound view, in the
     * order left, up, right, down.
     */
    static final KProperty[] delegatedProperties;

    static {
        KProperty leftProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PtzFrameLayout.class), "left", "getLeft()Landroid/view/View;"));

        KProperty upProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PtzFrameLayout.class), "up", "getUp()Landroid/view/View;"));

        KProperty rightProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PtzFrameLayout.class), "right", "getRight()Landroid/view/View;"));

        KProperty downProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PtzFrameLayout.class), "down", "getDown()Landroid/view/View;"));

        delegatedProperties = new KProperty[]{leftProperty,
                                      upProperty,
                                      rightProperty,
                                      downProperty};
    }
}
