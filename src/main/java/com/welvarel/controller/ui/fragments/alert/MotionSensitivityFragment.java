/*
 * Setup page for motion sensitivity. The base class's camera subscription calls
 * setMotionSensitivityRange, which sizes, positions and enables the seekbar. The next button
 * stores the bar's current progress in the AlertSetupBuilder before reporting setup finished.
 */
package com.welvarel.controller.ui.fragments.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MotionSensitivityFragment extends AlertSetupFragment {

    public static final SeekBar seekBarOf(MotionSensitivityFragment receiver) {
        return receiver.getSeekBar();
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button nextButton = this.getNextButton();
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Stores the raw bar position, on the scale set by setMotionSensitivityRange,
                    // not a value converted back to camera units.
                    getAlertSetupBuilder().setSeekBarMotionSensitivity(MotionSensitivityFragment.seekBarOf(MotionSensitivityFragment.this).getProgress());
                    getNavigationCallbacks().onSetupFinished();
                }
            });
        }

    }

    @Override
    public void setMotionSensitivityRange(int newMax, int newProgress) {
        super.setMotionSensitivityRange(newMax, newProgress);
        // Max is set before progress because SeekBar clamps progress to the current max: with the
        // default max of 100, a new max of 200 and progress 150, setting progress first would
        // leave it at 100.
        this.getSeekBar().setMax(newMax);
        this.getSeekBar().setProgress(newProgress);
        // Enabled once a camera range is known, so the user adjusts a bar that already has real
        // bounds.
        this.getSeekBar().setEnabled(true);
    }

    private final SeekBar getSeekBar() {
        return (SeekBar) this.seekBarDelegate.getValue(this, $$delegatedProperties[0]);
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MotionSensitivityFragment.class), "seekBar", "getSeekBar()Landroid/widget/SeekBar;"))};
    private final int layoutId;
    private final ReadOnlyProperty seekBarDelegate;

    /**
     * The layout id and seekbar binding are fixed per instance here; the binding resolves lazily
     * when getSeekBar is first read.
     */
    public MotionSensitivityFragment() {
        this.layoutId = R.layout.alert_setup_motion;
        this.seekBarDelegate = ButterknifeKt.findView(this, R.id.alert_setup_motion_seekbar);
    }
}
