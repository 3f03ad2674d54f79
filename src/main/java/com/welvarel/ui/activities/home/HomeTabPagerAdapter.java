/*
 * Feeds the home ViewPager one page per enabled tab, out of three fixed slots: your cameras (0),
 * discover (1) and favourites (2). getCount counts the enabled FeatureFlags. mapToVisiblePosition
 * turns a pager position into a slot index by skipping disabled slots, and getItem and
 * getPageTitle switch on that slot. getDefaultPosition uses the same mapping for the discover
 * slot.
 */
package com.welvarel.ui.activities.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welvarel.R;
import com.welvarel.app.FeatureFlags;

import timber.log.Timber;

public class HomeTabPagerAdapter extends FragmentStatePagerAdapter {
  private final Activity activity;
  private final FeatureFlags tabConfig;
  private final HomeTabFragments tabFragments;

  public HomeTabPagerAdapter(Activity activity, FeatureFlags tabConfig, FragmentManager fragmentManager, HomeTabFragments tabFragments) {
    super(fragmentManager);
    this.activity = activity;
    this.tabConfig = tabConfig;
    this.tabFragments = tabFragments;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    CharSequence title = null;
    // Position is first shifted past disabled tabs; a disabled tab gets a null title.
    switch(this.mapToVisiblePosition(position)) {
      case 0:
        if(this.tabConfig.isCamerasYoursEnabled()) {
          title = this.activity.getString(R.string.home_your_cameras);
        }

        return title;
      case 1:
        if(this.tabConfig.isChannelsDiscoveryEnabled()) {
          title = this.activity.getString(R.string.home_discover);
        }

        return title;
      case 2:
        if(this.tabConfig.isChannelsFavoritesEnabled()) {
          title = this.activity.getString(R.string.home_favourites);
        }

        return title;
      default:
        return super.getPageTitle(position);
    }
  }

  @Override
  public Fragment getItem(int position) {
    // The log shows the raw pager position, not the mapped slot.
    Timber.i("Instantiate HomeTab: %d", new Object[]{Integer.valueOf(position)});
    switch(this.mapToVisiblePosition(position)) {
      case 0:
        if(this.tabConfig.isCamerasYoursEnabled()) {
          return this.tabFragments.yourCamerasFragment();
        }
        break;
      case 1:
        if(this.tabConfig.isChannelsDiscoveryEnabled()) {
          return this.tabFragments.discoverFragment();
        }
        break;
      case 2:
        if(this.tabConfig.isChannelsFavoritesEnabled()) {
          return this.tabFragments.favouritesFragment();
        }
    }

    // A blank Fragment is returned when the mapped slot is outside 0 to 2 or its flag is off, so
    // getItem never returns null.
    return new Fragment();
  }

  @Override
  public int getCount() {
    // Each enabled flag adds one page, giving a count from 0 to 3.
    return (this.tabConfig.isCamerasYoursEnabled()?1:0) + (this.tabConfig.isChannelsDiscoveryEnabled()?1:0) + (this.tabConfig.isChannelsFavoritesEnabled()?1:0);
  }

  public int getDefaultPosition() {
    // With all three tabs enabled the mapping leaves 1 unchanged, so the discover page is at index
    // 1.
    byte discoverTab = 1;
    return this.mapToVisiblePosition(discoverTab);
  }

  // Shifts the position past tabs that are disabled.
  private final int mapToVisiblePosition(int position) {
    // With a single tab of favourites, position 0 becomes 2. With two tabs where only discover is
    // off, position 1 becomes 2.
    switch(this.getCount()) {
      // Cameras-only leaves 0 as 0; discover-only turns 0 into 1.
      case 1:
        if(!this.tabConfig.isCamerasYoursEnabled()) {
          ++position;
          if(!this.tabConfig.isChannelsDiscoveryEnabled()) {
            ++position;
          }
        }
        break;
      // With cameras and discover on and favourites off, neither branch fires and positions 0 and
      // 1 stay as they are.
      case 2:
        if(!this.tabConfig.isCamerasYoursEnabled()) {
          ++position;
        } else if(!this.tabConfig.isChannelsDiscoveryEnabled() && position >= 1) {
          ++position;
        }
    }

    // With 0 or 3 enabled tabs the switch does nothing and the position comes back unchanged.
    return position;
  }
}
