/*
 * Alert settings screen for one camera. It builds its component from the camera id extra, sets up
 * the toolbar (title, back navigation, click listener, menu) and attaches the injected settings
 * controller to its content view. Purchases are restored on each resume, and billing is released
 * in onDestroy. Activity results go first to billing and then to the activity-state object. Each
 * injected field is checked again before every use, so a field left unset fails with an exception
 * naming it.
 */
package com.welvarel.controller.ui.activities.alert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.di.AppComponent2;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AlertSettingsActivity  extends InjectableActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Property metadata for the toolbar delegate; getToolbar passes index 0 to it.
     */
    static final kotlin.reflect.KProperty[] propertyDelegates;
    private final int layoutId = R.layout.alert_settings_activity;
    /**
     * The toolbar view is looked up when getToolbar is first called, so that call must come once
     * the layout holding R.id.toolbar is in place.
     */
    private final kotlin.properties.ReadOnlyProperty toolbar$delegate = ButterknifeKt.bindView(this, R.id.toolbar);
    @Inject
    public ToolbarController toolbarController;
    @Inject
    public AlertSettingsActivity2 controller;
    @Inject
    public AlertTutorial tutorialController;
    @Inject
    public SubscriptionBilling billingController;
    @Inject
    public ActivityState activityResultController;

    @Override
    protected AlertSettingsComponent2 createComponent(AppComponent2 component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        // The camera id extra is required; without it IllegalStateException is thrown and no
        // component is built.
        String cameraId = this.getIntent().getStringExtra("extra_camera_id");
        if (cameraId == null) {
            throw new IllegalStateException("No valid camera id from Intent");
        }
        // Combines the app-wide component with a module that carries this activity and the camera
        // id.
        AlertSettingsComponent2 settingsComponent = DaggerAlertComponent2.builder().appComponent(component).alertModule(new AlertSettingsModule(this, cameraId)).build();
        Intrinsics.checkExpressionValueIsNotNull(settingsComponent, "DaggerAlertSettingsActiv\u2026\n                .build()");
        return settingsComponent;
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        // The toolbar is handed to the controller before its title, back navigation, listener and
        // menu are set.
        toolbarController.setToolbar(this.getToolbar());
        toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        toolbarController.setTitleRes(R.string.alert_title);
        toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        toolbarController.showBackNavigation();
        toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        // Registers this activity as the menu click listener; onDestroy removes it again.
        toolbarController.addMenuItemClickListener(this);
        toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        // This menu supplies the help item that onMenuItemClick reacts to.
        toolbarController.inflateMenu(R.menu.alert_settings);
        AlertSettingsActivity2 controller = this.controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }

        controller.attachView(this.getContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SubscriptionBilling billingController = this.billingController;
        if (billingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingController");
        }

        // Purchases are restored on every resume, so subscription state is refreshed each time the
        // screen returns to the front.
        billingController.restorePurchases();
    }

    @Override
    protected void onDestroy() {
        // Empties the collection held in AlertSettingsBannerState's companion. That collection is
        // shared beyond this instance, so clearing it keeps this screen's entries from staying
        // there after the screen is gone.
        AlertSettingsBannerState.Companion.getSubscriptions().clear();
        SubscriptionBilling billingController = this.billingController;
        if (billingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingController");
        }

        billingController.releaseBilling();
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }

        // Undoes the listener registration made in onCreate.
        toolbarController.removeMenuItemClickListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SubscriptionBilling billingController = this.billingController;
        if (billingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingController");
        }

        // Billing sees each result before the activity-state object, and both receive every result
        // regardless of request code.
        billingController.handleActivityResult(requestCode, resultCode, data);
        ActivityState activityResultController = this.activityResultController;
        if (activityResultController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityResultController");
        }

        activityResultController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        if (item.getItemId() != R.id.action_help) {
            handled = false;
        } else {
            AlertTutorial tutorialController = this.tutorialController;
            if (tutorialController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tutorialController");
            }
            tutorialController.showTutorial();
            handled = true;
        }
        return handled;
    }

    public final Toolbar getToolbar() {
        // Reads through the Butterknife delegate, which needs the matching entry in
        // propertyDelegates.
        return (Toolbar) this.toolbar$delegate.getValue(this, propertyDelegates[0]);
    }

    static {
        // Index 0 refers to the read-only toolbar property, the one the toolbar delegate is read
        // through.
        propertyDelegates = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlertSettingsActivity.class), "toolbar", "getToolbar$controller_amcrestProdRelease()Landroid/support/v7/widget/Toolbar;"))};
    }
}
