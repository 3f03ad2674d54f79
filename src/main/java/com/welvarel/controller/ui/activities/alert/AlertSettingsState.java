/*
 * Maps each AlertInteractor.AlertState to a screen state and applies it to an
 * AlertSettingsActivity2. Applying enables or disables its switches, email field and sensitivity
 * seek bar, sets the status text and banner visibility, and shows or hides the loading view.
 * FACTORY.fromState picks the subclass: three results are shared singletons, while states that
 * carry a camera get a new object on each call. CameraState subclasses call super.applyTo first,
 * which enables the controls and positions the seek bar from the camera, and then set their own
 * status, switch and banner. LoadingState has no branch in fromState.
 */
package com.welvarel.controller.ui.activities.alert;

import android.widget.SeekBar;

import com.welvarel.controller.amcrest.R;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.io.cameras.CameraScriptPlayer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Visual state machine for the load and config of alert settings.
 */
public abstract class AlertSettingsState {
    /**
     * Shared mapper; the DefaultConstructorMarker argument only selects a constructor overload and
     * is ignored.
     */
    public static final AlertSettingsState.AlertSettingsStateMapper FACTORY = new AlertSettingsState.AlertSettingsStateMapper((DefaultConstructorMarker) null);

    /**
     * Writes this state onto the controller's views; each subclass decides which widgets it
     * changes and which it leaves as they were.
     */
    public abstract void applyTo(AlertSettingsActivity2 controller);

    private AlertSettingsState() {
    }

    public AlertSettingsState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AlertSettingsStateMapper {
        /**
         * Tests the singleton cases with equals first, then the camera-carrying cases with
         * instanceof, and throws NoWhenBranchMatchedException for any other AlertState. Example: a
         * NotSetup state holding camera c yields a new ValidSubscriptionState(c), while
         * NotSubscribed always yields the shared NoSubscriptionState.INSTANCE.
         */
        public final AlertSettingsState fromState(AlertInteractor.AlertState alertState) {
            AlertSettingsState state;
            // equals is called on alertState, so a null argument throws NullPointerException
            // before any branch is chosen.
            if (alertState.equals(com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.NoExternalAccess.INSTANCE)) {
                state = (AlertSettingsState) AlertSettingsState.NoExternalAccessState.INSTANCE;
            } else if (alertState.equals(com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.NotSupported.INSTANCE)) {
                state = (AlertSettingsState) AlertSettingsState.NotSupportedState.INSTANCE;
            } else if (alertState.equals(com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.NotSubscribed.INSTANCE)) {
                state = (AlertSettingsState) AlertSettingsState.NoSubscriptionState.INSTANCE;
            } else if (alertState instanceof com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.NotSetup) {
                state = (AlertSettingsState) (new AlertSettingsState.ValidSubscriptionState(alertState.getCamera()));
            } else if (alertState instanceof com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.CustomSmtp) {
                state = (AlertSettingsState) (new AlertSettingsState.ValidSubscriptionOverwriteState(alertState.getCamera()));
            } else if (alertState instanceof com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.SmtpMismatch) {
                state = (AlertSettingsState) (new AlertSettingsState.ValidSubscriptionOverwriteOwlrState(alertState.getCamera()));
            } else {
                if (!(alertState instanceof com.welvarel.controller.ui.activities.alert.AlertInteractor.AlertState.Armed)) {
                    throw new NoWhenBranchMatchedException();
                }

                // Only this branch also passes the arm settings, which ArmedState uses to position
                // the seek bar.
                state = (AlertSettingsState) (new AlertSettingsState.ArmedState(alertState.getArmSettings(), alertState.getCamera()));
            }

            return state;
        }

        private AlertSettingsStateMapper() {
        }

        public AlertSettingsStateMapper(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract static class CameraState extends AlertSettingsState {
        /**
         * May be null; applyTo then enables the controls but leaves the seek bar's range and
         * progress unchanged.
         */
        private final DiscoveredCamera camera;

        public final DiscoveredCamera getCamera() {
            return this.camera;
        }

        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            int max;
            controller.setEmailAddressEnabled(true);
            controller.getMotionSensitivitySeekBar().setEnabled(true);
            controller.getEnabledSwitch().setEnabled(true);
            controller.getEmailSwitch().setEnabled(true);
            controller.getPushSwitch().setEnabled(true);
            controller.getLoadingView().hide();
            DiscoveredCamera camera = this.camera;
            if (camera != null) {
                // The maximum is set before the progress, because a SeekBar clamps progress to its
                // current maximum and an older, smaller maximum would cut the value short.
                controller.getMotionSensitivitySeekBar().setMax(DiscoveredCameraKt.getMotionSensitivitySeekbarMax(camera));
                CharSequence sensitivityText = camera.getMotionDetectionSensitivity();
                // a missing or blank sensitivity falls back to the camera's default
                boolean useDefault = sensitivityText == null || StringsKt.isBlank(sensitivityText);
                if (useDefault) {
                    max = DiscoveredCameraKt.getMotionSensitivityDefault(camera);
                } else {
                    String sensitivity = camera.getMotionDetectionSensitivity();
                    // parseInt throws NumberFormatException for any text that is not a plain
                    // integer, and that exception propagates out of applyTo.
                    max = Integer.parseInt(sensitivity);
                }

                // Example: a camera reporting "3" passes 3 to getMotionSensitivityToSeekbar, while
                // a blank value passes getMotionSensitivityDefault(camera) instead.
                controller.getMotionSensitivitySeekBar().setProgress(DiscoveredCameraKt.getMotionSensitivityToSeekbar(camera, max));
            }

        }

        public CameraState(DiscoveredCamera camera) {
            super((DefaultConstructorMarker) null);
            this.camera = camera;
        }

        /**
         * Default-argument overload: when bit 0 of defaultsMask is set, the camera is replaced
         * with null, so (x, 1, null) builds a state without a camera.
         */
        public CameraState(DiscoveredCamera camera, int defaultsMask, DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? (DiscoveredCamera) null : camera);
        }
    }

    /**
     * Singleton CameraState without a camera: its controls are enabled and the loading view is
     * hidden, but the seek bar is not touched.
     */
    public static final class NoSubscriptionState extends CameraState {
        public static final AlertSettingsState.NoSubscriptionState INSTANCE;

        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            super.applyTo(controller);
            controller.getStatusText().setText(R.string.alert_settings_state_no_subscription);
            // Visibility 8 is View.GONE, so the banner is removed from the layout rather than only
            // made invisible.
            controller.getBannerMotionDetectionArmed().setVisibility(8);
        }

        private NoSubscriptionState() {
            // Mask 1 forces the camera to null, so this singleton never shows a camera-based
            // sensitivity.
            super((DiscoveredCamera) null, 1, (DefaultConstructorMarker) null);
        }

        static {
            AlertSettingsState.NoSubscriptionState instance = new AlertSettingsState.NoSubscriptionState();
            INSTANCE = instance;
        }
    }

    /**
     * Disables every input and unchecks the enabled switch; because it does not extend
     * CameraState, nothing is enabled first.
     */
    public static final class NoExternalAccessState extends AlertSettingsState {
        public static final AlertSettingsState.NoExternalAccessState INSTANCE;

        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            controller.setEmailAddressEnabled(false);
            controller.getMotionSensitivitySeekBar().setEnabled(false);
            controller.getEnabledSwitch().setCheckedQuietly(false, true);
            controller.getEnabledSwitch().setEnabled(false);
            controller.getEmailSwitch().setEnabled(false);
            controller.getPushSwitch().setEnabled(false);
            controller.getLoadingView().hide();
            controller.getStatusText().setText(R.string.alert_settings_state_no_external_access);
            controller.getBannerMotionDetectionArmed().setVisibility(8);
        }

        private NoExternalAccessState() {
        }

        static {
            AlertSettingsState.NoExternalAccessState instance = new AlertSettingsState.NoExternalAccessState();
            INSTANCE = instance;
        }
    }

    /**
     * Makes the same view changes as NoExternalAccessState apart from the status text.
     */
    public static final class NotSupportedState extends AlertSettingsState {
        public static final AlertSettingsState.NotSupportedState INSTANCE;

        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            controller.setEmailAddressEnabled(false);
            controller.getMotionSensitivitySeekBar().setEnabled(false);
            controller.getEnabledSwitch().setCheckedQuietly(false, true);
            controller.getEnabledSwitch().setEnabled(false);
            controller.getEmailSwitch().setEnabled(false);
            controller.getPushSwitch().setEnabled(false);
            controller.getLoadingView().hide();
            controller.getStatusText().setText(R.string.alert_settings_state_not_supported);
            controller.getBannerMotionDetectionArmed().setVisibility(8);
        }

        private NotSupportedState() {
        }

        static {
            AlertSettingsState.NotSupportedState instance = new AlertSettingsState.NotSupportedState();
            INSTANCE = instance;
        }
    }

    /**
     * Disables the inputs while data loads. Unlike the others, it disables the email field through
     * getEmailAddressEditText and leaves the switch's checked state and the banner as they were.
     */
    public static final class LoadingState extends AlertSettingsState {
        public static final AlertSettingsState.LoadingState INSTANCE;

        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            controller.getStatusText().setText(R.string.alert_settings_state_loading);
            controller.getEnabledSwitch().setEnabled(false);
            controller.getEmailAddressEditText().setEnabled(false);
            controller.getMotionSensitivitySeekBar().setEnabled(false);
            controller.getEmailSwitch().setEnabled(false);
            controller.getPushSwitch().setEnabled(false);
            // This shows the loading view; the other states hide it with hide().
            controller.getLoadingView().show();
        }

        private LoadingState() {
        }

        static {
            AlertSettingsState.LoadingState instance = new AlertSettingsState.LoadingState();
            INSTANCE = instance;
        }
    }

    /**
     * Built by fromState for NotSetup: enables the controls, unchecks the enabled switch and
     * removes the armed banner.
     */
    public static final class ValidSubscriptionState extends CameraState {
        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            super.applyTo(controller);
            controller.getStatusText().setText(R.string.alert_settings_state_valid_sub);
            controller.getBannerMotionDetectionArmed().setVisibility(8);
            controller.getEnabledSwitch().setCheckedQuietly(false, true);
        }

        public ValidSubscriptionState(DiscoveredCamera camera) {
            super(camera);
        }
    }

    /**
     * Built for SmtpMismatch; it differs from ValidSubscriptionState only in its status text and
     * call order.
     */
    public static final class ValidSubscriptionOverwriteOwlrState extends CameraState {
        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            super.applyTo(controller);
            controller.getEnabledSwitch().setCheckedQuietly(false, true);
            controller.getStatusText().setText(R.string.alert_settings_state_valid_sub_overwrite_owlr);
            controller.getBannerMotionDetectionArmed().setVisibility(8);
        }

        public ValidSubscriptionOverwriteOwlrState(DiscoveredCamera camera) {
            super(camera);
        }
    }

    /**
     * Built for CustomSmtp; it differs from ValidSubscriptionState only in its status text and
     * call order.
     */
    public static final class ValidSubscriptionOverwriteState extends CameraState {
        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            super.applyTo(controller);
            controller.getEnabledSwitch().setCheckedQuietly(false, true);
            controller.getStatusText().setText(R.string.alert_settings_state_valid_sub_overwrite);
            controller.getBannerMotionDetectionArmed().setVisibility(8);
        }

        public ValidSubscriptionOverwriteState(DiscoveredCamera camera) {
            super(camera);
        }
    }

    /**
     * Built for Armed: checks the enabled switch and sets the armed status text, but leaves the
     * banner's visibility unchanged.
     */
    public static final class ArmedState extends CameraState {
        private final CameraScriptPlayer.MotionDetection playerState;

        @Override
        public void applyTo(AlertSettingsActivity2 controller) {
            super.applyTo(controller);
            // When arm settings are present, their sensitivity replaces the progress that
            // super.applyTo took from the camera; without a camera the seek bar goes to 0.
            if (this.playerState != null) {
                SeekBar seekBar = controller.getMotionSensitivitySeekBar();
                DiscoveredCamera camera = this.getCamera();
                seekBar.setProgress(camera != null ? DiscoveredCameraKt.getMotionSensitivityToSeekbar(camera, this.playerState.getSensitivity()) : 0);
            }

            controller.getEnabledSwitch().setCheckedQuietly(true, true);
            controller.getStatusText().setText(R.string.alert_settings_state_armed);
        }

        public ArmedState(CameraScriptPlayer.MotionDetection playerState, DiscoveredCamera camera) {
            super(camera);
            this.playerState = playerState;
        }
    }
}
