/*
 * Dependency-injection component interface that exposes the current activity and its
 * activity-scoped objects, in addition to everything its two parent interfaces provide.
 */
package com.welvarel.di;

import android.app.Activity;

import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;

public interface ActivityComponent extends AppExposedComponent, AppServices {
  ActivityState getActivityModule();

  Activity getActivity();

  ToolbarController getScreenComponent();

  ActivityNavigator getDialogComponent();
}
