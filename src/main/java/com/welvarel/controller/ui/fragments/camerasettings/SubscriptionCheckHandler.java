package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.MDState;
import com.welvarel.ui.activities.ActivityNavigator;

import rx.functions.Action1;

/**
 * Routes an alerts tap based on the subscription state. A null or unmatched state does nothing.
 */
public final class SubscriptionCheckHandler<T> implements Action1<SubscriptionBilling.SubscriptionState> {
    final DiscoveredCamera camera;
    final CameraSettingsPresenter presenter;

    public SubscriptionCheckHandler(DiscoveredCamera discoveredCamera, CameraSettingsPresenter cameraSettingsPresenter) {
        this.camera = discoveredCamera;
        this.presenter = cameraSettingsPresenter;
    }

    @Override
    public final void call(SubscriptionBilling.SubscriptionState subscriptionState) {
        if (subscriptionState != null) {
            switch (subscriptionState) {
                // With a valid subscription, a camera whose motion detection is AVAILABLE or
                // UNKNOWN is opened directly. A camera that is OFF or ON goes to the alert
                // settings.
                case VALID:
                    DiscoveredCamera discoveredCamera = this.camera;
                    ActivityNavigator navigator = this.presenter.navigationController;
                    MDState motionDetectionState = discoveredCamera.getMotionDetectionState();
                    switch (motionDetectionState) {
                        case AVAILABLE:
                        case UNKNOWN:
                            navigator.openCamera(discoveredCamera.getCameraId(), null);
                            return;
                        case OFF:
                        case ON:
                            navigator.openAlertSettings(discoveredCamera.getCameraId());
                            return;
                        default:
                            return;
                    }
                // With an invalid subscription, the user is sent to alert onboarding, with "Camera
                // Settings" given as the source label.
                case INVALID:
                    this.presenter.navigationController.openAlertOnboarding(this.camera.getCameraId(), "Camera Settings");
                    return;
                default:
                    return;
            }
        }
    }
}
