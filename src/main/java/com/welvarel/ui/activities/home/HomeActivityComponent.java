/*
 * Declares the home component: shared activity objects, HomeActivity injection, the tab controller
 * and launch arguments.
 */
package com.welvarel.ui.activities.home;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface HomeActivityComponent extends ActivityComponent, ActivityListener<HomeActivity> {
    HomeTabFragment controller();

    HomeActivity.ActivityArgs activityArgs();
}
