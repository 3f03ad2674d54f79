/*
 * Password-change screen: it builds its component from the intent's camera id, hands its content
 * view to the injected controller on create and takes it back on destroy. Alongside that, it looks
 * up the stored camera once and reports to analytics where the change was started from, on an IO
 * thread, logging any failure rather than showing it.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import android.os.Bundle;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.amcrest.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.FullAppComponent;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.InjectableActivity;

import rx.schedulers.Schedulers;

/**
 * Changes the password of the camera named by the intent's camera id (owlr://camera/change_password);
 * ChangePasswordController does the work.
 */
public final class CameraPasswordChangeActivity extends InjectableActivity {
    public ChangePasswordController controller;
    public CameraServiceApi cameraDataManager;
    public AnalyticsTracker analyticsManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.camera_password_change_activity;
    }

    @Override
    protected CameraPasswordChangeComponent createComponent(AppComponent2 appComponent) {
        // The module gets this activity and the extra_camera_id extra; onCreate reads the same
        // extra again for the analytics lookup, so both uses name the same camera.
        return CameraSettingsComponentImpl.builder()
                .setCameraSettingsModule(new CameraPasswordChangeModule(this, getIntent().getStringExtra("extra_camera_id")))
                .setAppComponent((FullAppComponent) appComponent).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.attachView(getContentView());
        // Records where the change was started from ("Default": the default-password warning).
        String startedFrom = getIntent().getStringExtra("extra_started_from");
        // first() takes only the first emission, so later updates to the stored camera do not
        // report again; completion is ignored by the empty handler and errors only reach the
        // Timber log.
        cameraDataManager.getDiscoveredCamera(getIntent().getStringExtra("extra_camera_id"), false).first()
                .flatMapCompletable(camera -> analyticsManager.connectCamera(camera, startedFrom)).toCompletable()
                .subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> timber.log.Timber.e(error, "Change password not tracked"));
    }

    @Override
    protected void onDestroy() {
        // detachView runs before super.onDestroy, undoing the attach made in onCreate.
        controller.detachView();
        super.onDestroy();
    }
}
