package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;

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
                // UNKNOWN goes to alert setup. A camera that is OFF or ON goes to the alert
                // settings.
                case VALID:
                    DiscoveredCameraKt.goToAlertSetupOrSettings(this.camera, this.presenter.navigationController);
                    return;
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
