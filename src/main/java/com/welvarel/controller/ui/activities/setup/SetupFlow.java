/*
 * Gives AbstractSetupFlow a fixed, ordered list of six fragment classes and passes the activity,
 * analytics tracker, navigator and camera service to the superclass constructor.
 */
package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.fragments.camerasetup.CameraAccessFragment2;
import com.welvarel.controller.ui.fragments.camerasetup.CameraAddressFragment;
import com.welvarel.controller.ui.fragments.camerasetup.CameraLocationSetupFragment;
import com.welvarel.controller.ui.fragments.camerasetup.CameraNameSetupFragment;
import com.welvarel.controller.ui.fragments.camerasetup.RemoteAddressFragment;
import com.welvarel.controller.ui.fragments.camerasetup.SetupCameraConnectedFragment;
import com.welvarel.io.managers.CameraServiceApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SetupFlow extends AbstractSetupFlow {
    /**
     * Assigned once in the constructor; its order is the order handed to the base class.
     */
    private final List<Class<? extends Fragment>> fragmentClasses;

    public SetupFlow(
            Activity activity,
            AnalyticsTracker analytics,
            SetupNavigator navigator,
            CameraServiceApi cameraServiceApi) {
        // The superclass takes the activity last, unlike this constructor's parameter order.
        super(analytics, navigator, cameraServiceApi, activity);

        // Wrapped as unmodifiable so callers of fragmentClasses cannot change entries; the
        // fixed-size Arrays.asList view alone would still allow set.
        fragmentClasses = Collections.unmodifiableList(Arrays.asList(
                CameraAddressFragment.class,
                CameraAccessFragment2.class,
                SetupCameraConnectedFragment.class,
                RemoteAddressFragment.class,
                CameraLocationSetupFragment.class,
                CameraNameSetupFragment.class));
    }

    @Override
    protected List<Class<? extends Fragment>> fragmentClasses() {
        return fragmentClasses;
    }
}
