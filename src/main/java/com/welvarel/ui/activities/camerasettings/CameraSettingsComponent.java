/*
 * Joins activity-level accessors with injecting PublicCameraSettingsActivity instances through
 * accept.
 */
package com.welvarel.ui.activities.camerasettings;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface CameraSettingsComponent extends ActivityComponent, ActivityListener<PublicCameraSettingsActivity> {
}
