/*
 * Supplies the activity-specific inputs to the home component: the HomeActivity as an Activity,
 * its support FragmentManager, the tab fragments and the launch ActivityArgs it was constructed
 * with.
 */
package com.welvarel.ui.activities.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import dagger.Lazy;

public class HomeActivityModule {
    private final HomeActivity activity;
    private final HomeActivity.ActivityArgs activityArgs;
    private HomeTabFragments tabFragments;

    public HomeActivityModule(HomeActivity activity, HomeTabFragments tabFragments, HomeActivity.ActivityArgs activityArgs) {
        this.activity = activity;
        this.tabFragments = tabFragments;
        this.activityArgs = activityArgs;
    }

    Activity activity() {
        return this.activity;
    }

    FragmentManager fragmentManager() {
        FragmentManager f = activity.getSupportFragmentManager();
        return f;
    }

    /**
     * Uses the Lazy ChannelFragmentProvider only when no tab fragments were passed in, and stores
     * the result so later calls return it without another lookup.
     */
    HomeTabFragments provideController(Lazy<ChannelFragmentProvider> defaultProvider) {
        if (tabFragments == null) {
            this.tabFragments = defaultProvider.get();
        }
        return this.tabFragments;
    }

    HomeActivity.ActivityArgs activityArgs() {
        return activityArgs;
    }
}
