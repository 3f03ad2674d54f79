package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.welvarel.WatchCameraTest.CAMERA_ID;
import static com.welvarel.WatchCameraTest.cameraState;
import static com.welvarel.WatchCameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing a camera's settings from its card on home: its name, location, the video's mirror, the
 * remote address (after which the alerts row shows), and removing the camera. The network pages
 * refuse an empty host and an invalid port, and off Wi-Fi the home address page offers Wi-Fi
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraSettingsTest {

    @After
    public void closeScreens() {
        // Runs after each test so that no screen from one test stays open into the next.
        WatchCameraTest.closeAll();
    }

    @Test
    public void settingsChangedOnScreenAreStoredAndReachCamera() throws Exception {
        Application app = WatchCameraTest.startWithCamera();
        CameraSettingsActivity settings = (CameraSettingsActivity) WatchCameraTest.openFromHome(app, R.id.video_item_settings_button);
        // Storage is read directly, apart from the screen, so each change is checked both as
        // stored and as displayed.
        CameraServiceApi cameras = AppHelpersKt.getViewUtils().getEventManager();

        settings.findViewById(R.id.camera_settings_camera_name_frame).performClick();
        ShadowLooper.idleMainLooper();
        EditText name = settings.findViewById(R.id.setup_camera_name_text);
        // Waiting for the field to fill with the current name means the page has loaded before the
        // test edits it.
        waitFor(() -> name.length() > 0);
        name.setText("  Porch ");
        settings.onBackPressed();
        // The padded input "  Porch " must be stored as "Porch", so surrounding spaces are
        // trimmed. The save happens on Back, not on a button.
        waitFor(() -> "Porch".equals(camera(cameras).getName()));
        waitFor(() -> "Porch".contentEquals(((TextView) settings.findViewById(R.id.camera_settings_camera_name)).getText()));

        settings.findViewById(R.id.camera_settings_camera_location_frame).performClick();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.setup_camera_location_presets_kitchen).performClick();
        // The preset click alone saves the location: storage is checked before Back is pressed.
        waitFor(() -> "Kitchen".equals(camera(cameras).getLocation()));
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        settings.findViewById(R.id.camera_settings_video_text_button).performClick();
        ShadowLooper.idleMainLooper();
        CompoundButton mirror = settings.findViewById(R.id.camera_settings_video_flip_horizontal_switch);
        waitFor(mirror::isEnabled);
        mirror.performClick();
        waitFor(() -> cameraState().contains("\"VideoInOptions[0].Mirror\":\"true\""));
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();

        settings.findViewById(R.id.camera_settings_network_text_button).performClick();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.camera_settings_network_external_host_text_button).performClick();
        ShadowLooper.idleMainLooper();
        EditText host = settings.findViewById(R.id.camera_settings_ip_host_edit_text);
        waitFor(() -> host.length() > 0);
        host.setText("192.0.2.1");
        settings.findViewById(R.id.camera_settings_save_button).performClick();
        // Save first brings up a confirmation dialog whose positive button is visible.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        // The backend already holds the new address before the dialog is confirmed.
        assertTrue(StandInHosts.state(StandInHosts.BACKEND).contains("\"ipAddress\":\"192.0.2.1\""));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The address reaches local storage only after the positive button is clicked.
        waitFor(() -> "192.0.2.1".equals(camera(cameras).getIpAddressExternal()));
        // The host page closes back to the network page, where the external host row shows again.
        waitFor(() -> settings.findViewById(R.id.camera_settings_network_external_host_text_button) != null);
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        // With a remote address, a known motion-detection state and alerts on in remote config, the alerts row shows.
        waitFor(() -> settings.findViewById(R.id.camera_settings_alerts_text_button).getVisibility() == View.VISIBLE);

        settings.findViewById(R.id.camera_settings_delete_button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        // Removal finishes the screen with result code 100.
        assertEquals(100, shadowOf(settings).getResultCode());
        // The first-camera query turned into a list must be empty, so the camera is gone from
        // storage.
        assertTrue(cameras.getFirstDiscoveredCamera(false).toList().toBlocking().first().isEmpty());
    }

    @Test
    public void networkChecksRefuseBadAddressAndOfferWifiSettings() throws Exception {
        Application app = WatchCameraTest.startWithCamera();
        Activity settings = WatchCameraTest.openFromHome(app, R.id.video_item_settings_button);
        settings.findViewById(R.id.camera_settings_network_text_button).performClick();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.camera_settings_network_external_host_text_button).performClick();
        ShadowLooper.idleMainLooper();
        EditText host = settings.findViewById(R.id.camera_settings_ip_host_edit_text);
        waitFor(() -> host.length() > 0);
        host.setText("");
        ((EditText) settings.findViewById(R.id.camera_settings_port_edit_text)).setText("70000");
        settings.findViewById(R.id.camera_settings_save_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(settings.getString(R.string.address_error_not_valid_host), String.valueOf(((TextInputLayout) settings.findViewById(R.id.camera_settings_ip_host_input_layout)).getError()));
        assertEquals(settings.getString(R.string.address_error_not_valid_port), String.valueOf(((TextInputLayout) settings.findViewById(R.id.camera_settings_port_input_layout)).getError()));
        // No dialog at all shows that Save stopped at validation and never reached the
        // confirmation step.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The home network address is checked on Wi-Fi only; off it, the app offers Wi-Fi settings.
        settings.onBackPressed();
        ShadowLooper.idleMainLooper();
        // This test never calls DeviceWifi.join, so the home address check finds the device off
        // Wi-Fi and offers Wi-Fi settings instead of saving.
        settings.findViewById(R.id.camera_settings_network_internal_host_text_button).performClick();
        ShadowLooper.idleMainLooper();
        EditText homeHost = settings.findViewById(R.id.camera_settings_ip_host_edit_text);
        waitFor(() -> homeHost.length() > 0);
        settings.findViewById(R.id.camera_settings_save_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts an activity for a result with the standard Wi-Fi settings
        // action.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
    }

    private static DiscoveredCamera camera(CameraServiceApi cameras) {
        // toBlocking().first() takes the first emitted value, which is the stored camera at that
        // moment, and waitFor calls this again until the expected change lands.
        return cameras.getDiscoveredCamera(CAMERA_ID, false).toBlocking().first();
    }
}
