package com.welvarel.controller.ui.activities.camerasettings;

import android.app.Activity;

/**
 * Hands the settings screen, which navigates between its pages, and the id of the camera it
 * edits to its component.
 */
public final class CameraSettingsModule {
    private final CameraSettingsActivity activity;
    private final String cameraId;

    public CameraSettingsModule(CameraSettingsActivity activity, String cameraId) {
        this.activity = activity;
        this.cameraId = cameraId;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the same object as getActivity, typed as CameraSettingsActivity. NavigatorProvider
     * hands it out as a FragmentNavigator and SetupComponentProvider as a ScreenNavigator.
     */
    public CameraSettingsActivity getNavigator() {
        return activity;
    }

    public String getCameraId() {
        return cameraId;
    }
}
