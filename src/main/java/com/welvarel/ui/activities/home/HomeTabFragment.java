package com.welvarel.ui.activities.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterknifeKt;

import com.welvarel.AppResources;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.util.Companion;

import kotlin.c.b.t;
import kotlin.c.b.v;
import kotlin.d.d_2;
import kotlin.f.g;

/**
 * Presents the home screen: wires the pager to its tabs, sets up the toolbar menu and routes menu
 * clicks.
 */
public final class HomeTabFragment extends ViewPresenter implements Toolbar.c_2 {
  private final HomeTabPagerAdapter homeTabPagerAdapter;
  private final ToolbarController toolbarController;
  private final ActivityNavigator navigationController;
  private final HttpClientConfigurer debugManager;
  private final HomeActivity.ActivityArgs homeActivityExtras;
  private final d_2 viewPagerBinding$delegate;
  private final d_2 tabLayoutBinding$delegate;
  private rx.o subscription;
  /**
   * Order matters: index 0 is viewPager and index 1 is tabLayout, matching the getters below.
   */
  static final g[] delegatedProperties = new g[]{(g)v.a(new t(v.a(HomeTabFragment.class), "viewPager", "getViewPager()Landroid/support/v4/view/ViewPager;")), (g)v.a(new t(v.a(HomeTabFragment.class), "tabLayout", "getTabLayout()Landroid/support/design/widget/TabLayout;"))};

  public HomeTabFragment(HomeTabPagerAdapter homeTabFragmentPagerAdapter, ToolbarController toolbarController, ActivityNavigator navigationController, HttpClientConfigurer debugManager, HomeActivity.ActivityArgs homeActivityExtras) {
    super();
    this.homeTabPagerAdapter = homeTabFragmentPagerAdapter;
    this.toolbarController = toolbarController;
    this.navigationController = navigationController;
    this.debugManager = debugManager;
    this.homeActivityExtras = homeActivityExtras;
    // Views are bound lazily by id, so they are only valid while a view is attached.
    this.viewPagerBinding$delegate = ButterknifeKt.bindView(this, AppResources.id.home_view_pager);
    this.tabLayoutBinding$delegate = ButterknifeKt.bindView(this, AppResources.id.home_tab_layout);
  }

  private final ViewPager getViewPager() {
    return (ViewPager)this.viewPagerBinding$delegate.getValue(this, delegatedProperties[0]);
  }

  private final TabLayout getTabLayout() {
    return (TabLayout)this.tabLayoutBinding$delegate.getValue(this, delegatedProperties[1]);
  }

  @Override
  protected void onViewAttached() {
    // The adapter must be set before setupWithViewPager so the tab layout can read titles and
    // count.
    this.getViewPager().setAdapter((android.support.v4.view.q)this.homeTabPagerAdapter);
    this.getTabLayout().setupWithViewPager(this.getViewPager());
    this.toolbarController.showLogo();
    this.toolbarController.inflateMenu(AppResources.menu.home_menu);
    // Debug menu entries are added only when this flag is on; the click handler checks the same
    // flag.
    if(Companion.isAnalyticsEnabled()) {
      this.toolbarController.inflateMenu(AppResources.menu.home_menu_debug);
    }

    // Registered here and removed on detach, so clicks never reach a detached presenter.
    this.toolbarController.addMenuItemClickListener((Toolbar.c_2)this);
    // Jumps without animation to the tab index taken from the activity arguments.
    this.getViewPager().a(this.homeActivityExtras.getCount(), false);
  }

  @Override
  protected void onViewDetached() {
    // Read once into a local so the null check and the call see the same subscription.
    rx.o currentSubscription = this.subscription;
    if(currentSubscription != null) {
      currentSubscription.k_();
    }

    this.toolbarController.removeMenuItemClickListener((Toolbar.c_2)this);
  }

  /**
   * Returns true when the item is handled; the debug action runs only with the flag on, otherwise
   * it falls through as unhandled.
   */
  @Override
  public boolean a(MenuItem item) {
    int itemId = item.getItemId();
    boolean analyticsEnabled = Companion.isAnalyticsEnabled();
    boolean handled = false;
    boolean notHandled = false;
    boolean result;
    if(analyticsEnabled && itemId == AppResources.id.action_debug_clear_preferences) {
      this.debugManager.prepare();
      result = true;
    } else {
      if(itemId == AppResources.id.action_about) {
        this.navigationController.openAbout();
        handled = true;
      } else {
        handled = notHandled;
        if(itemId == AppResources.id.action_feedback) {
          this.navigationController.openFeedback();
          handled = true;
        }
      }

      // Share and shop are checked separately, so a match there sets the result regardless of the
      // earlier branches.
      if(itemId == AppResources.id.action_share) {
        this.navigationController.shareApp();
        handled = true;
      }

      result = handled;
      if(itemId == AppResources.id.action_shop) {
        this.navigationController.openStore();
        result = true;
      }
    }

    return result;
  }

  public final void selectDefaultTab() {
    int defaultPosition = this.homeTabPagerAdapter.getDefaultPosition();
    // Animated switch to the discover tab, shifted past disabled leading tabs.
    this.getViewPager().a(defaultPosition, true);
  }
}
