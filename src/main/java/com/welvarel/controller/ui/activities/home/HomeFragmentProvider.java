/*
 * Overrides one hook of ChannelFragmentProvider: the cameras tab gets a new CamerasFragment, built
 * by its companion factory, on every call.
 */
package com.welvarel.controller.ui.activities.home;

import android.support.v4.app.Fragment;

import com.welvarel.controller.ui.fragments.cameras.CamerasFragment;
import com.welvarel.ui.activities.home.ChannelFragmentProvider;

/**
 * Supplies the fragments shown in the home tabs.
 */

public class HomeFragmentProvider extends ChannelFragmentProvider {

  @Override
  public Fragment yourCamerasFragment() {
    return CamerasFragment.Companion.newInstance();
  }
}
