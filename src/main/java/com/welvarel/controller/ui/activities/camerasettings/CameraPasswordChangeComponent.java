package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.di.ActivityListener;
import com.welvarel.di.AppExposedComponent;

/**
 * The password-change screen's component (CameraSettingsComponentImpl builds it).
 */
public interface CameraPasswordChangeComponent extends AppExposedComponent, ActivityListener<CameraPasswordChangeActivity> {
}
