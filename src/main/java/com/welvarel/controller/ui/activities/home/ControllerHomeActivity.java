/*
 * Feeds the home screen its tab fragments: one HomeFragmentProvider, cast to HomeTabFragments, is
 * created with each activity and returned by every getLabel call.
 */
package com.welvarel.controller.ui.activities.home;

import com.welvarel.ui.activities.home.HomeActivity;
import com.welvarel.ui.activities.home.HomeTabFragments;

/**
 * Home activity that supplies the controller's home tab fragments.
 */
public final class ControllerHomeActivity extends HomeActivity {

    private final HomeTabFragments fragmentProvider = (HomeTabFragments) new HomeFragmentProvider();

    @Override
    protected HomeTabFragments getLabel() {

        return fragmentProvider;
    }
}
