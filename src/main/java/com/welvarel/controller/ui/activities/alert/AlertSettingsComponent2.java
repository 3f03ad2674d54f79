package com.welvarel.controller.ui.activities.alert;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

/**
 * Dependency injection component for the AlertSettingsActivity UI.
 */
public interface AlertSettingsComponent2 extends ActivityComponent, ActivityListener<AlertSettingsActivity> {
}
