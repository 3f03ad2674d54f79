package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.views.NetworkStateLayout;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

/**
 * The camera settings screen's component (CameraSettingsComponentImpl2 builds it); its pages'
 * components read the camera id, the page navigator and the shared objects from it.
 */
public interface CameraSettingsComponent extends ActivityComponent, ActivityListener<CameraSettingsActivity>, NetworkStateLayout.NetworkStateLayoutInjector {
    ScreenNavigator getSetupComponent();

    String getCameraId();

    FragmentNavigator getNavigator();

    SubscriptionBilling getSettingsController();

    HookRegistry getNetworkComponent();
}
