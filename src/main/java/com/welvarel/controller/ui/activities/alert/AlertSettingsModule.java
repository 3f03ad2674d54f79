/*
 * Holds an AlertSettingsActivity and a camera id given at construction and returns them to the
 * factories; asAlertController returns its argument typed as AlertInteractor.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;

/**
 * Dependency injection module for the AlertSettingsActivity UI.
 */
public final class AlertSettingsModule {

    private final AlertSettingsActivity activity;
    private final String cameraId;

    /**
     * Neither argument is checked here; the factories' checkNotNull calls reject a null later,
     * when they read it.
     */
    public AlertSettingsModule(AlertSettingsActivity activity, String cameraId) {
        super();
        this.activity = activity;
        this.cameraId = cameraId;
    }

    /**
     * Returns the stored AlertSettingsActivity typed as android.app.Activity.
     */
    public final Activity getActivity() {
        return activity;
    }

    public final AlertInteractor asAlertController(AlertInteractor.AlertInteractorImpl controller) {
        return controller;
    }

    public final String getCameraId() {
        return cameraId;
    }
}
