/*
 * Supplies the home tabs' fragments: the discover and favourites tabs each get a new
 * ChannelFragment keyed by a channel constant, and the cameras tab gets null.
 */
package com.welvarel.ui.activities.home;

import android.support.v4.app.Fragment;

import com.welvarel.ui.base.cameras.ChannelFragment;

public class ChannelFragmentProvider implements HomeTabFragments {

    @Override
    public Fragment discoverFragment() {
        return (Fragment) ChannelFragment.Companion.newInstance("FEATURED_CHANNEL");
    }

    @Override
    public Fragment favouritesFragment() {
        return (Fragment) ChannelFragment.Companion.newInstance("FAVORITES_CHANNEL");
    }

    @Override
    public Fragment yourCamerasFragment() {
        return null;
    }
}
