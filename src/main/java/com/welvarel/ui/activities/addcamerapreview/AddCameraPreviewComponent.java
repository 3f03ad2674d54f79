/*
 * Dagger component type for this screen, joining the activity component contract with an activity
 * listener.
 */
package com.welvarel.ui.activities.addcamerapreview;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface AddCameraPreviewComponent extends ActivityComponent,
    ActivityListener<AddCameraPreviewActivity> {
}
