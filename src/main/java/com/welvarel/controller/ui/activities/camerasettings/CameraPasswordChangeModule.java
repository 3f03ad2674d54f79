package com.welvarel.controller.ui.activities.camerasettings;

import android.app.Activity;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;

import rx.Observable;

/**
 * Hands the password-change screen and the id of the camera whose password it changes to its
 * component.
 */
public final class CameraPasswordChangeModule {
    private final Activity activity;
    private final String cameraId;

    /**
     * cameraId is null when the intent has no "extra_camera_id" extra. It is passed on as it is.
     */
    public CameraPasswordChangeModule(Activity activity, String cameraId) {
        this.activity = activity;
        this.cameraId = cameraId;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Each call asks the service afresh for the camera with this id, with the same false flag the
     * activity passes for its own lookup.
     */
    public Observable<DiscoveredCamera> getCameraObservable(CameraServiceApi cameraDataManager) {
        return cameraDataManager.getDiscoveredCamera(cameraId, false);
    }
}
