/*
 * Runs the home screen's tabbed pager and toolbar menu while its view is attached. onViewAttached
 * binds the pager adapter and tab strip, shows the logo, inflates the menus, registers this object
 * as the toolbar's menu listener and jumps to the page given by the activity args. onViewDetached
 * cancels any held subscription and unregisters the listener. onMenuItemClick turns menu taps into
 * navigation or debug actions, and selectDefaultTab scrolls back to the adapter's default page.
 */
package com.welvarel.ui.activities.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterknifeKt;

import com.welvarel.R;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;
import static com.welvarel.OwlrConfigHolder.Companion;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class HomeTabFragment extends ViewPresenter implements Toolbar.OnMenuItemClickListener {
  private final HomeTabPagerAdapter homeTabPagerAdapter;
  private final ToolbarController toolbarController;
  private final ActivityNavigator navigationController;
  private final HttpClientConfigurer debugManager;
  private final HomeActivity.ActivityArgs homeActivityExtras;
  private final ReadOnlyProperty viewPagerBinding$delegate;
  private final ReadOnlyProperty tabLayoutBinding$delegate;
  private rx.Subscription subscription;
  /**
   * Index 0 describes viewPager and index 1 describes tabLayout; the getters pass these entries to
   * their delegates, so this order must match the indices they use.
   */
  static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeTabFragment.class), "viewPager", "getViewPager()Landroid/support/v4/view/ViewPager;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeTabFragment.class), "tabLayout", "getTabLayout()Landroid/support/design/widget/TabLayout;"))};

  public HomeTabFragment(HomeTabPagerAdapter homeTabFragmentPagerAdapter, ToolbarController toolbarController, ActivityNavigator navigationController, HttpClientConfigurer debugManager, HomeActivity.ActivityArgs homeActivityExtras) {
    super();
    this.homeTabPagerAdapter = homeTabFragmentPagerAdapter;
    this.toolbarController = toolbarController;
    this.navigationController = navigationController;
    this.debugManager = debugManager;
    this.homeActivityExtras = homeActivityExtras;
    // bindView returns delegates that look the views up by id, so getViewPager and getTabLayout
    // depend on the view being present; onViewAttached is where they are first read here.
    this.viewPagerBinding$delegate = ButterknifeKt.bindView(this, R.id.home_view_pager);
    this.tabLayoutBinding$delegate = ButterknifeKt.bindView(this, R.id.home_tab_layout);
  }

  private final ViewPager getViewPager() {
    return (ViewPager)this.viewPagerBinding$delegate.getValue(this, delegatedProperties[0]);
  }

  private final TabLayout getTabLayout() {
    return (TabLayout)this.tabLayoutBinding$delegate.getValue(this, delegatedProperties[1]);
  }

  @Override
  protected void onViewAttached() {
    this.getViewPager().setAdapter((android.support.v4.view.PagerAdapter)this.homeTabPagerAdapter);
    // The adapter is set before setupWithViewPager so the tab strip can build its tabs from the
    // adapter's page titles.
    this.getTabLayout().setupWithViewPager(this.getViewPager());
    this.toolbarController.showLogo();
    this.toolbarController.inflateMenu(R.menu.home_menu);
    // The debug menu, whose clear-preferences item onMenuItemClick handles, is added only when
    // analytics is enabled.
    if(Companion.isAnalyticsEnabled()) {
      this.toolbarController.inflateMenu(R.menu.home_menu_debug);
    }

    this.toolbarController.addMenuItemClickListener((Toolbar.OnMenuItemClickListener)this);
    // Passing false jumps without animation, unlike selectDefaultTab.
    this.getViewPager().setCurrentItem(this.homeActivityExtras.getCount(), false);
  }

  @Override
  protected void onViewDetached() {
    rx.Subscription currentSubscription = this.subscription;
    if(currentSubscription != null) {
      currentSubscription.unsubscribe();
    }

    // Pairs with the add in onViewAttached; without it the toolbar would keep delivering clicks to
    // this detached presenter.
    this.toolbarController.removeMenuItemClickListener((Toolbar.OnMenuItemClickListener)this);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int itemId = item.getItemId();
    boolean analyticsEnabled = Companion.isAnalyticsEnabled();
    boolean handled = false;
    boolean notHandled = false;
    boolean result;
    // The debug item counts only while analytics is enabled; with it off, the same id falls
    // through to the checks below and yields false.
    if(analyticsEnabled && itemId == R.id.action_debug_clear_preferences) {
      this.debugManager.prepare();
      result = true;
    } else {
      if(itemId == R.id.action_about) {
        this.navigationController.openAbout();
        handled = true;
      } else {
        handled = notHandled;
        if(itemId == R.id.action_feedback) {
          this.navigationController.openFeedback();
          handled = true;
        }
      }

      if(itemId == R.id.action_share) {
        this.navigationController.shareApp();
        handled = true;
      }

      // A match on about, feedback, share or shop yields true; any other id yields false.
      result = handled;
      if(itemId == R.id.action_shop) {
        this.navigationController.openStore();
        result = true;
      }
    }

    return result;
  }

  public final void selectDefaultTab() {
    int defaultPosition = this.homeTabPagerAdapter.getDefaultPosition();
    this.getViewPager().setCurrentItem(defaultPosition, true);
  }
}
