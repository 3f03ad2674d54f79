/*
 * Supplies the fragment for each of the three home tabs.
 */
package com.welvarel.ui.activities.home;

import android.support.v4.app.Fragment;

public interface HomeTabFragments {
  Fragment yourCamerasFragment();

  Fragment discoverFragment();

  Fragment favouritesFragment();
}
