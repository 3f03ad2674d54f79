/*
 * Setup flow with five fixed steps, shown in this order: camera access, connected camera, remote,
 * location and name. At 100 progress units per step, the bar's maximum is 500.
 */
package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.fragments.camerasetup.CameraAccessFragment2;
import com.welvarel.controller.ui.fragments.camerasetup.CameraLocationSetupFragment;
import com.welvarel.controller.ui.fragments.camerasetup.CameraNameSetupFragment;
import com.welvarel.controller.ui.fragments.camerasetup.CameraRemoteFragment;
import com.welvarel.controller.ui.fragments.camerasetup.SetupCameraConnectedFragment;
import com.welvarel.io.managers.CameraServiceApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class DefaultSetupFlow extends AbstractSetupFlow {
    private final List<Class<? extends Fragment>> fragmentClasses;

    @Override
    protected List<Class<? extends Fragment>> fragmentClasses() {
        return this.fragmentClasses;
    }

    DefaultSetupFlow(Activity activity, AnalyticsTracker analyticsManager, SetupNavigator callbacks, CameraServiceApi cameraDataManager) {
        super(analyticsManager, callbacks, cameraDataManager, activity);
        // The list is read-only, so the steps cannot change after construction. Its order is the
        // order nextScreen walks and the index showFragmentClass animates to.
        this.fragmentClasses = (List) Collections.unmodifiableList(Arrays.asList(new Class[]{CameraAccessFragment2.class, SetupCameraConnectedFragment.class, CameraRemoteFragment.class, CameraLocationSetupFragment.class, CameraNameSetupFragment.class}));
    }
}
