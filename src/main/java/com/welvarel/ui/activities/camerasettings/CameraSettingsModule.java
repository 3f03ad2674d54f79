/*
 * Holds the activity and camera for one settings screen so ActivityProvider and CameraProvider can
 * read them; both are fixed at construction and may be null, which those providers reject at
 * get().
 */
package com.welvarel.ui.activities.camerasettings;

import android.app.Activity;

import com.welvarel.data.WorldCamera;

public final class CameraSettingsModule {
    private final PublicCameraSettingsActivity activity;
    private final WorldCamera camera;

    public CameraSettingsModule(PublicCameraSettingsActivity publicCameraSettingsActivity, WorldCamera camera) {
        this.activity = publicCameraSettingsActivity;
        this.camera = camera;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final WorldCamera getCamera() {
        return this.camera;
    }
}
