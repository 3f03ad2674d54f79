/*
 * Makes the add-camera component both an ActivityComponent and an ActivityListener for
 * AddCameraActivity.
 */
package com.welvarel.ui.activities.addcamera;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface AddCameraComponent extends ActivityComponent, ActivityListener<AddCameraActivity> {
}
