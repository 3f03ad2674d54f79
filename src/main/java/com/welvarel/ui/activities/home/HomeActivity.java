/*
 * Hosts the home screen and drives the objects injected into its public fields through the
 * activity lifecycle. createComponent reads launch options from the Intent and builds a
 * DaggerHomeActivityComponent around this activity. onCreate gives the toolbar controller its
 * toolbar and menu and attaches the tab controller and connectivity presenter to views; one second
 * later it starts ConfigureCameraService and uploads the push token. onDestroy detaches both
 * before the superclass runs, and activity results go to the injected ActivityState. Every
 * lifecycle method needs the fields injected first; an unset one throws naming the field.
 */
package com.welvarel.ui.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterknifeKt;

import com.welvarel.AppHelpersKt;
import com.welvarel.R;
import com.welvarel.app.services.ConfigureCameraService;
import com.welvarel.app.services.OwlrFirebaseInstanceIDService;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ConnectivityPresenter;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.functions.Action0;

public class HomeActivity extends InjectableActivity {
    /**
     * Launch options read once from the Intent: isEnabled comes from shouldAutoFindCameras and
     * count from getHomePage.
     */
    public static final class ActivityArgs {


        public ActivityArgs(boolean isEnabled, int count) {
            this.isEnabled = isEnabled;
            this.count = count;
        }

        private boolean isEnabled;

        public final boolean isEnabled() {
            return this.isEnabled;
        }

        private int count;

        public final int getCount() {
            return this.count;
        }

        /**
         * One-way: once called, isEnabled() returns false for the rest of this object's life, as
         * nothing sets it back.
         */
        public final void disable() {
            this.isEnabled = false;
        }
    }

    public HomeTabFragment controller;
    public ActivityState activityResultController;
    public ConnectivityPresenter networkStateController;
    public ToolbarController toolbarController;
    /**
     * Returned by getLabel() and passed into HomeActivityModule; while it is null the module falls
     * back to a ChannelFragmentProvider.
     */
    private HomeTabFragments presenter;
    /**
     * Looks up the view with id toolbar through ButterknifeKt.bindView; getToolbar reads it via
     * this delegate.
     */
    private final ReadOnlyProperty toolbar$delegate = ButterknifeKt.bindView(this, R.id.toolbar);
    private final int layoutId = R.layout.home_activity;
    /**
     * Holds the property reference that the delegate's getValue receives in getToolbar.
     */
    static final KProperty[] TOOLBAR_DELEGATES = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeActivity.class), "toolbar", "getToolbar()Landroid/support/v7/widget/Toolbar;"))};

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    /**
     * Runs later on the UI worker, holding the activity it was created for.
     */
    public final class StartServicesAction implements Action0 {
        final HomeActivity homeActivity;

        @Override
        public final void call() {
            // startWakefulService starts the service while holding a wake lock, then the push
            // token upload is triggered.
            android.support.v4.content.WakefulBroadcastReceiver.startWakefulService((Context) this.homeActivity, new Intent((Context) this.homeActivity, ConfigureCameraService.class));
            OwlrFirebaseInstanceIDService.Companion.uploadPushToken();
        }

        public StartServicesAction(HomeActivity homeActivity) {
            this.homeActivity = homeActivity;
        }
    }

    @Override
    public AppExposedComponent createComponent(AppComponent2 component) {
        // Builds the home component and returns it as the AppExposedComponent the superclass
        // expects; a component that is not one would fail with ClassCastException.
        return (AppExposedComponent) createComponent5(component);
    }

    protected HomeTabFragments getLabel() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ConnectivityPresenter networkStateController;
        super.onCreate(savedInstanceState);
        ToolbarController toolbarController = this.toolbarController;
        // Each injected field is checked before use, so a missing injection fails with an
        // UninitializedPropertyAccessException naming the field rather than a bare
        // NullPointerException.
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        // The toolbar is handed to the controller before the menu is inflated into it.
        toolbarController.setToolbar(getToolbar());
        ToolbarController toolbarController2 = this.toolbarController;
        if (toolbarController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        toolbarController2.inflateMenu(R.menu.add_camera_menu);
        HomeTabFragment fragment = this.controller;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        fragment.attachView(getContentView());
        networkStateController = this.networkStateController;
        if (networkStateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkStateController");
        }
        networkStateController.attachView(findViewById(R.id.home_root_layout));
        // The service start and token upload are deferred by one second instead of running inside
        // onCreate.
        AppHelpersKt.getUiWorker().schedule(new StartServicesAction(this), 1L, TimeUnit.SECONDS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ToolbarController toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        // Title and logo are set on every start, not only on creation.
        toolbarController.setTitleRes(R.string.app_name);
        toolbarController = this.toolbarController;
        if (toolbarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        toolbarController.showLogo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityState activityState = this.activityResultController;
        if (activityState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityResultController");
        }
        activityState.handleResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Detaches in the reverse order of onCreate's attaches, presenter then tab controller, and
        // before super.onDestroy().
        ConnectivityPresenter networkStateController = this.networkStateController;
        if (networkStateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkStateController");
        }
        networkStateController.detachView();
        HomeTabFragment fragment = this.controller;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        fragment.detachView();
        super.onDestroy();
    }

    protected HomeActivityComponent createComponent5(AppComponent2 component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        // The Intent is read twice through ActivityNavigator.intents; a new ActivityArgs is made
        // on each call.
        ActivityArgs args = new ActivityArgs(ActivityNavigator.intents.shouldAutoFindCameras(getIntent()), ActivityNavigator.intents.getHomePage(getIntent()));
        // Both builder inputs are set here, so build() will not throw IllegalStateException;
        // getLabel() may pass null, which the module handles.
        HomeActivityComponent build = DaggerHomeActivityComponent.builder().appComponent(component).homeActivityModule(new HomeActivityModule(this, getLabel(), args)).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "DaggerHomeActivityCompon\u2026\n                .build()");
        return build;
    }

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar$delegate.getValue(this, TOOLBAR_DELEGATES[0]);
    }
}
