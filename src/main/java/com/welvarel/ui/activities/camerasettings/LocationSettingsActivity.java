/*
 * Location editor for the camera settings screen: binds the location field and save button when
 * the view attaches and, on submit, forwards non-blank text to the settings controller.
 */
package com.welvarel.ui.activities.camerasettings;

import com.welvarel.R;

import kotlin.text.StringsKt;

public final class LocationSettingsActivity extends CameraSettingsTextActivity {
    @Override
    protected void onViewAttached() {
        // Runs on each attach, so the listeners are bound to the currently attached view.
        bindEditText(getView(), R.id.camera_settings_location);
        bindSaveButton(getView(), R.id.camera_settings_save_location);
    }

    @Override
    public void onSubmit() {
        String location = getText();

        // Handle empty String
        if (location == null || StringsKt.isBlank(location)) {
            return;
        }

        notifyListener(null, location, null);
    }

    @Override
    protected void onViewDetached() {
    }
}
