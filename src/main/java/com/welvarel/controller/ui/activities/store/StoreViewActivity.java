/*
 * Hosts the store screen. It builds its dependency component from the app-level one plus a
 * StoreViewModule holding itself and a toolbar color, and receives its collaborators as public
 * fields. In onCreate it connects the toolbar and hands the content view to StoreController. Back
 * presses and the close menu item go through the controller and navigator, and onDestroy undoes
 * the attach and the listener registration.
 */
package com.welvarel.controller.ui.activities.store;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;
import com.welvarel.injection.AppComponent;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class StoreViewActivity extends InjectableActivity implements Toolbar.OnMenuItemClickListener {

    // Property descriptor handed to the view binding delegate
    private static final KProperty<?> TOOLBAR_PROPERTY = Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(StoreViewActivity.class), "toolbar",
            "getToolbar()Landroid/support/v7/widget/Toolbar;"));

    /**
     * Resolved through the delegate on each getToolbar call, with TOOLBAR_PROPERTY as the property
     * argument.
     */
    private final ReadOnlyProperty<Activity, Toolbar> toolbarView = ButterknifeKt.bindView(this, R.id.toolbar);

    /**
     * Filled by the component's members injector; they must be set before onCreate reads them, or
     * those calls throw NullPointerException.
     */
    public ToolbarController toolbarController;
    public ActivityNavigator navigationController;
    public StoreController controller;

    /**
     * Computed on first read, which happens in buildComponent, then reused for later reads.
     */
    private final Lazy<Integer> customTabsToolbarColor = LazyKt.lazy(
            () -> ContextCompat.getColor(this, R.color.primary_grey));

    @Override
    protected int getLayoutResId() {
        return R.layout.store_view_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarController.setToolbar(getToolbar());
        toolbarController.inflateMenu(R.menu.store_view_menu);
        toolbarController.addMenuItemClickListener(this);

        controller.attachView(getContentView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbarController.showLogo();
        toolbarController.setTitleRes(R.string.app_name);
    }

    @Override
    protected void onDestroy() {
        // Reverses onCreate's attach and listener registration before the superclass tears down.
        controller.detachView();
        toolbarController.removeMenuItemClickListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The controller gets the first chance to handle back navigation
        if (!controller.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every item, including null, is reported as handled by returning true; only action_close
        // finishes the screen.
        if (menuItem != null && menuItem.getItemId() == R.id.action_close) {
            navigationController.finish();
        }
        return true;
    }

    @Override
    public AppExposedComponent createComponent(AppComponent2 component) {
        // Both casts throw ClassCastException if the runtime component types differ from
        // AppComponent and AppExposedComponent.
        return (AppExposedComponent) buildComponent((AppComponent) component);
    }

    protected StoreViewActivityComponent buildComponent(AppComponent appComponent) {
        return DaggerStoreViewActivityComponent.builder()
                .appComponent(appComponent)
                .storeViewModule(new StoreViewModule(this, getCustomTabsToolbarColor()))
                .build();
    }

    private Toolbar getToolbar() {
        return toolbarView.getValue(this, TOOLBAR_PROPERTY);
    }

    private int getCustomTabsToolbarColor() {
        return customTabsToolbarColor.getValue();
    }
}
