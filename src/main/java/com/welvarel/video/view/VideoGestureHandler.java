/*
 * Turns touches on a view into pinch zoom, double-tap zoom, panning and a single-tap UI toggle on
 * the target VideoRenderView's TextureView. onTouch feeds every event to a ScaleGestureDetector
 * and a GestureDetector, whose callbacks lead to applyScale and handleScroll. Both end in
 * clampTranslation, which keeps the scaled view covering its own bounds, with scale held between 1
 * and 5. The player field is set by member injection and is needed before the first single tap.
 */
package com.welvarel.video.view;

import android.graphics.Matrix;
import android.support.v4.view.ScaleGestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.welvarel.di.DaggerServiceUtils;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

import java.lang.ref.WeakReference;

public class VideoGestureHandler implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    /**
     * Held weakly; after setTarget(null) or collection of the target, every zoom and pan call does
     * nothing.
     */
    private WeakReference<VideoRenderView> targetRef;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * With quick scale on, a double-tap-and-drag zoom ends with this set, so its closing ACTION_UP
     * adds no extra zoom step.
     */
    private boolean scaleEnded;
    VideoPlayerOverlayController player;

    public interface GestureHostListener {
        void attach(VideoGestureHandler handler);
    }

    public VideoGestureHandler(View owner) {
        owner.setOnTouchListener(this);
        ((GestureHostListener) DaggerServiceUtils.getService(owner.getContext())).attach(this);
        scaleDetector = new ScaleGestureDetector(owner.getContext(), this);
        ScaleGestureDetectorCompat.setQuickScaleEnabled(scaleDetector, true);
        gestureDetector = new GestureDetector(owner.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                return handleSingleTap(motionEvent);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                // onDoubleTapEvent sees the down, moves and up of the second tap; handleDoubleTap
                // acts only on the up.
                return handleDoubleTap(motionEvent);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return handleScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    public void setTarget(VideoRenderView target) {
        if (target == null) {
            targetRef = null;
        } else {
            targetRef = new WeakReference<>(target);
        }
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        // On touch needs to capture both single and double taps.
        // Also pinch
        boolean handled = false;
        // |= does not short-circuit, so both detectors see every event even after one has handled
        // it.
        handled |= scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);

        return handled;
    }

    @Override public boolean onScale(ScaleGestureDetector detector) {
        View target = getTargetView();
        if (target == null) return false;
        final float scaleFactor = detector.getScaleFactor();
        // The factor scales the current scale around the pinch focus: scale 2 with factor 1.1 asks
        // for 2.2.
        applyScale(target, detector.getFocusX(), detector.getFocusY(), target.getScaleX() * scaleFactor, target.getScaleY() * scaleFactor);
        return true;
    }

    @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
        final View target = getTargetView();
        if (target == null) return false;
        Matrix scaleMatrix = target.getMatrix();
        scaleMatrix.getValues(matrixValues);
        scaleEnded = false;
        return true;
    }
    @Override public void onScaleEnd(ScaleGestureDetector detector) {
        scaleEnded = true;
    }

    public boolean handleDoubleTap(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_UP){
            return false;
        }

        if (!scaleEnded) {
            View target = getTargetView();
            if (target != null) {
                // Zooms one step around the center, rounded: 1.4 becomes round(2.4) = 2, and 5
                // becomes 6, which applyScale clamps to 5.
                applyScale(target, target.getWidth() / 2, target.getHeight() / 2,
                        Math.round(target.getScaleX() + 1), Math.round(target.getScaleY() + 1));
            }
        }
        scaleEnded = false;
        return true;
    }

    public boolean handleSingleTap(MotionEvent motionEvent) {
        return player.toggleSystemUi();
    }

    public boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View target = getTargetView();
        if (target != null) {
            // The detector gives distance as previous minus current position, so subtracting moves
            // the view with the finger.
            target.setTranslationX(target.getTranslationX() - distanceX);
            target.setTranslationY(target.getTranslationY() - distanceY);
            clampTranslation();
        }
        return true;
    }

    private void clampTranslation() {
        View target = getTargetView();
        if (target == null) return;

        Matrix scaleMatrix = target.getMatrix();
        scaleMatrix.getValues(matrixValues);

        // Entries 0, 2, 4 and 5 hold scale X, translation X, scale Y and translation Y; top and
        // bottom remove the view's own translation, leaving the pivot-scaling shift.
        float top = matrixValues[2] - target.getTranslationX();
        float bottom = matrixValues[5] - target.getTranslationY();
        float right = matrixValues[2] + matrixValues[0] * target.getWidth();
        float left = matrixValues[5] + matrixValues[4] * target.getHeight();
        float videoWidth = matrixValues[0] * target.getWidth() - target.getWidth();
        float videoHeight = matrixValues[4] * target.getHeight() - target.getHeight();
        // Width 100, scale 2, pivot 50 gives top -50: translation 70 puts the left edge at 20, so
        // translation becomes 50; translation -80 leaves the right edge at 70, so it becomes -100
        // + 50 = -50.
        if (matrixValues[2] > 0) {
            target.setTranslationX(-top);
        } else if (right < target.getWidth()) {
            target.setTranslationX(-videoWidth - top);
        }
        if (matrixValues[5] > 0) {
            target.setTranslationY(-bottom);
        } else if (left < target.getHeight()) {
            target.setTranslationY(-videoHeight - bottom);
        }
    }

    private void applyScale(View target, float focusX, float focusY, float scaleX, float scaleY) {
        if (target == null) return;
        target.setPivotX(focusX);
        target.setPivotY(focusY);
        // Clamps each axis to 1..5, so 0.8 becomes 1 and 6.2 becomes 5.
        scaleX = scaleX < 1 ? 1 : (scaleX > 5 ? 5 : scaleX);
        scaleY = scaleY < 1 ? 1 : (scaleY > 5 ? 5 : scaleY);
        target.setScaleX(scaleX);
        target.setScaleY(scaleY);
        clampTranslation();
    }
    final float[] matrixValues = new float[9];

    private View getTargetView() {
        if (targetRef == null || targetRef.get() == null) return null;
        return targetRef.get().getView();
    }
}
