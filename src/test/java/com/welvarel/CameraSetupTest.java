package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Setting a camera up (issue 13), from the app's start, against the stand-in camera and backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraSetupTest {

    @Test
    public void addCameraByAddress() throws Exception {
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                System.out.println("TIMBER " + message + (t != null ? " " + t : ""));
            }
        });
        StandInHosts.start();
        Application app = FindCamerasTest.start();
        DeviceWifi.join(app);
        Activity home = FindCamerasTest.launchToHome(app);
        home.findViewById(R.id.my_cameras_empty_add_button).performClick();
        ShadowActivity.IntentForResult find = shadowOf(home).getNextStartedActivityForResult();
        Activity findScreen = Robolectric.buildActivity(com.welvarel.controller.ui.activities.find.FindCamerasActivity.class, new Intent(find.intent)).setup().get();
        findScreen.findViewById(R.id.find_cameras_manual_button).performClick();
        ShadowActivity.IntentForResult setupIntent = shadowOf(findScreen).getNextStartedActivityForResult();
        assertEquals(CameraSetupActivity.class.getName(), FindCamerasTest.resolve(app, setupIntent.intent));
        Activity setup = Robolectric.buildActivity(CameraSetupActivity.class, new Intent(setupIntent.intent)).setup().get();
        ShadowLooper.idleMainLooper();
        show(setup, "address");

        type(setup, R.id.camera_setup_ip_host_edit_text, "127.0.0.1");
        type(setup, R.id.camera_setup_port_edit_text, String.valueOf(StandInHosts.CAMERA_PORT));
        setup.findViewById(R.id.camera_setup_address_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_access_login_edit_text) != null);
        show(setup, "access");
        type(setup, R.id.setup_camera_access_login_edit_text, "admin");
        type(setup, R.id.setup_camera_access_password_edit_text, "admin");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_video_view) != null);
        show(setup, "connected");
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        show(setup, "connected2");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_location_name_text) != null);
        show(setup, "location");
        type(setup, R.id.setup_camera_location_name_text, "Garage");
        setup.findViewById(R.id.setup_camera_location_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_name_text) != null);
        show(setup, "name");
        type(setup, R.id.setup_camera_name_text, "Front gate");
        setup.findViewById(R.id.setup_camera_name_button).performClick();
        waitFor(() -> setup.isFinishing());
        System.out.println("RESULT " + shadowOf(setup).getResultCode() + " " + shadowOf(setup).getResultIntent().getExtras());
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null && !service.getComponent().getClassName().endsWith("ConfigureCameraService")) { }
        System.out.println("SERVICE " + service);
        String cameraId = shadowOf(setup).getResultIntent().getStringExtra("extra_camera_id");
        System.out.println("STATE0 " + AppHelpersKt.getViewUtils().getEventManager().getDiscoveredCamera(cameraId, false).toBlocking().first());
        ShadowLooper.idleMainLooper();
        show(home, "home");
        Robolectric.buildService(com.welvarel.app.services.ConfigureCameraService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 40; i++) { Thread.sleep(250); ShadowLooper.idleMainLooper(); }
        System.out.println("STATE1 " + AppHelpersKt.getViewUtils().getEventManager().getDiscoveredCamera(cameraId, false).toBlocking().first().getState());
        show(home, "home2");
    }

    @Test
    public void setUpFoundCamera() throws Exception {
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                System.out.println("TIMBER " + message + (t != null ? " " + t : ""));
            }
        });
        StandInHosts.start();
        Application app = FindCamerasTest.start();
        com.welvarel.data.NetworkState.Connected.Wifi wifi = DeviceWifi.join(app);
        com.welvarel.data.DiscoveredCamera found = com.welvarel.data.DiscoveredCamera.Companion.create("02:00:00:00:00:01", "AMCREST", "IP2M-841", "DEFAULT",
                StandInHosts.CAMERA_HOST, "http://" + StandInHosts.CAMERA_HOST + ":" + StandInHosts.CAMERA_PORT, wifi.getSubnetAddress().getHostAddress(),
                wifi.getGatewayAddress().getHostAddress(), "0.0.0.0", wifi.getBssid(), wifi.getGatewayMac(), String.valueOf(StandInHosts.CAMERA_PORT),
                String.valueOf(StandInHosts.CAMERA_PORT), com.welvarel.data.State.ADDED, com.welvarel.data.Type.AUTOMATIC);
        AppHelpersKt.getViewUtils().getFileStore().insert("discovered_camera", found.contentValues(), android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE).toBlocking().first();
        Activity home = FindCamerasTest.launchToHome(app);
        waitFor(() -> home.findViewById(R.id.discovered_camera_setup_button) != null);
        show(home, "home");
        home.findViewById(R.id.discovered_camera_setup_button).performClick();
        ShadowActivity.IntentForResult setupIntent = shadowOf(home).getNextStartedActivityForResult();
        Activity setup = Robolectric.buildActivity(CameraSetupActivity.class, new Intent(setupIntent.intent)).setup().get();
        waitFor(() -> setup.findViewById(R.id.setup_camera_access_login_edit_text) != null);
        show(setup, "access");
        type(setup, R.id.setup_camera_access_login_edit_text, "admin");
        type(setup, R.id.setup_camera_access_password_edit_text, "wrong");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        for (int i = 0; i < 20; i++) { Thread.sleep(200); ShadowLooper.idleMainLooper(); }
        show(setup, "access-wrong");
        type(setup, R.id.setup_camera_access_password_edit_text, "admin");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_video_view) != null);
        show(setup, "connected");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_remote_allow_access_button) != null);
        Thread.sleep(500); ShadowLooper.idleMainLooper();
        show(setup, "remote");
        setup.findViewById(R.id.setup_camera_remote_allow_access_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_location_name_text) != null);
        show(setup, "location");
        type(setup, R.id.setup_camera_location_name_text, "Garage");
        setup.findViewById(R.id.setup_camera_location_button).performClick();
        waitFor(() -> setup.findViewById(R.id.setup_camera_name_text) != null);
        show(setup, "name");
        type(setup, R.id.setup_camera_name_text, "Driveway");
        setup.findViewById(R.id.setup_camera_name_button).performClick();
        waitFor(() -> setup.isFinishing());
        System.out.println("RESULT " + shadowOf(setup).getResultCode() + " " + shadowOf(setup).getResultIntent().getExtras());
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null && !service.getComponent().getClassName().endsWith("ConfigureCameraService")) { }
        System.out.println("STATE0 " + AppHelpersKt.getViewUtils().getEventManager().getDiscoveredCamera("02:00:00:00:00:01", false).toBlocking().first());
        shadowOf(home).receiveResult(setupIntent.intent, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        ShadowLooper.idleMainLooper();
        show(home, "home");
        Robolectric.buildService(com.welvarel.app.services.ConfigureCameraService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 40; i++) { Thread.sleep(250); ShadowLooper.idleMainLooper(); }
        System.out.println("STATE1 " + AppHelpersKt.getViewUtils().getEventManager().getDiscoveredCamera("02:00:00:00:00:01", false).toBlocking().first());
        show(home, "home2");
    }

    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    static void show(Activity activity, String step) {
        System.out.println("SCREEN " + step + ": " + FindCamerasTest.texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("  DIALOG " + FindCamerasTest.texts(dialog.getWindow().getDecorView()));
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("  DIALOG " + FindCamerasTest.texts(dialog.getWindow().getDecorView()));
        throw new AssertionError("timed out");
    }
}
