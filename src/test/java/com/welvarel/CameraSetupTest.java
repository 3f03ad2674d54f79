package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.welvarel.app.services.ConfigureCameraService;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.CameraSetupActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.cameras.FoscamCameraScriptPlayer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Setting a camera up, from the app's start, against the stand-in camera (admin/admin)
 * and backend: a found camera, a camera added by its address, and the configuration that runs in
 * the background afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraSetupTest {

    /**
     * A camera found on the Wi-Fi network is listed; "Set up" goes through access (a wrong
     * password is refused by the camera and shown as a wrong login, then the right one is taken),
     * the live stream, remote access, location and name, returns the camera to home and queues its
     * configuration.
     */
    @Test
    public void setUpFoundCamera() throws Exception {
        StandInHosts.start();
        Application app = Screens.start();
        NetworkState.Connected.Wifi wifi = DeviceWifi.join(app);
        Screens.storeFoundCamera(wifi, StandInHosts.CAMERA_HOST);
        Activity home = Screens.launchToHome(app);
        Screens.waitFor("the found camera", () -> home.findViewById(R.id.discovered_camera_setup_button) != null);
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("IP2M-841", "127.0.0.1:18082")));

        home.findViewById(R.id.discovered_camera_setup_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Activity setup = Screens.open(app, started.intent);
        assertEquals(CameraSetupActivity.class, setup.getClass());
        Screens.waitFor("the access step", () -> setup.findViewById(R.id.setup_camera_access_login_edit_text) != null);
        Screens.type(setup, R.id.setup_camera_access_login_edit_text, "admin");
        Screens.type(setup, R.id.setup_camera_access_password_edit_text, "secret");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        Screens.waitFor("the wrong login", () -> Screens.dialog().contains("The user name or password is wrong."));
        Screens.type(setup, R.id.setup_camera_access_password_edit_text, "admin");
        setup.findViewById(R.id.setup_camera_access_button).performClick();

        Screens.waitFor("the stream", () -> setup.findViewById(R.id.setup_camera_video_view) != null);
        assertTrue(Screens.texts(setup).contains("The camera is connected."));
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        Screens.waitFor("the remote access step", () -> setup.findViewById(R.id.setup_camera_remote_allow_access_button) != null
                && setup.findViewById(R.id.setup_camera_remote_allow_access_button).isEnabled());
        setup.findViewById(R.id.setup_camera_remote_allow_access_button).performClick();
        Screens.waitFor("the location step", () -> setup.findViewById(R.id.setup_camera_location_name_text) != null);
        Screens.type(setup, R.id.setup_camera_location_name_text, "Garage");
        setup.findViewById(R.id.setup_camera_location_button).performClick();
        Screens.waitFor("the name step", () -> setup.findViewById(R.id.setup_camera_name_text) != null);
        Screens.type(setup, R.id.setup_camera_name_text, "Driveway");
        setup.findViewById(R.id.setup_camera_name_button).performClick();
        Screens.waitFor("the end of the setup", setup::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals(Screens.CAMERA_ID, shadowOf(setup).getResultIntent().getStringExtra("extra_camera_id"));
        shadowOf(home).receiveResult(started.intent, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        DiscoveredCamera camera = Screens.stored(Screens.CAMERA_ID);
        assertEquals("Driveway", camera.getName());
        assertEquals("Garage", camera.getLocation());
        assertEquals("2.420.AC00.18.R", camera.getFirmwareVersion());
        assertTrue(camera.isUPnPEnabled());
        assertEquals(State.MOTION_ALERTS, camera.getState());
        assertTrue(startedConfiguration(app));
        Screens.waitFor("the camera's card", () -> Screens.texts(home).contains("Setting up the camera…"));
    }

    /**
     * "Add a camera by its address" on the find screen: an empty host is refused by the address
     * check; the stand-in's address is identified as an AMCREST camera, then access, stream,
     * location and name. Its address is not on the LAN, so the app keeps it as a remote camera and
     * skips the remote address step.
     */
    @Test
    public void addCameraByAddress() throws Exception {
        StandInHosts.start();
        Application app = Screens.start();
        DeviceWifi.join(app);
        Activity home = Screens.launchToHome(app);
        home.findViewById(R.id.my_cameras_empty_add_button).performClick();
        Activity findScreen = Screens.open(app, shadowOf(home).getNextStartedActivityForResult().intent);
        findScreen.findViewById(R.id.find_cameras_manual_button).performClick();
        assertTrue(findScreen.isFinishing());
        Activity setup = Screens.open(app, shadowOf(findScreen).getNextStartedActivityForResult().intent);
        assertEquals(CameraSetupActivity.class, setup.getClass());

        Screens.type(setup, R.id.camera_setup_port_edit_text, String.valueOf(StandInHosts.CAMERA_PORT));
        setup.findViewById(R.id.camera_setup_address_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter a valid IP address or host name", String.valueOf(((TextInputLayout) setup.findViewById(R.id.camera_setup_ip_host_input_layout)).getError()));
        assertTrue(Screens.dialog().toString(), Screens.dialog().isEmpty());

        Screens.type(setup, R.id.camera_setup_ip_host_edit_text, StandInHosts.CAMERA_HOST);
        setup.findViewById(R.id.camera_setup_address_button).performClick();
        Screens.waitFor("the access step", () -> setup.findViewById(R.id.setup_camera_access_login_edit_text) != null);
        Screens.type(setup, R.id.setup_camera_access_login_edit_text, "admin");
        Screens.type(setup, R.id.setup_camera_access_password_edit_text, "admin");
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        Screens.waitFor("the stream", () -> setup.findViewById(R.id.setup_camera_video_view) != null);
        setup.findViewById(R.id.setup_camera_access_button).performClick();
        Screens.waitFor("the location step", () -> setup.findViewById(R.id.setup_camera_location_name_text) != null);
        Screens.type(setup, R.id.setup_camera_location_name_text, "Shed");
        setup.findViewById(R.id.setup_camera_location_button).performClick();
        Screens.waitFor("the name step", () -> setup.findViewById(R.id.setup_camera_name_text) != null);
        Screens.type(setup, R.id.setup_camera_name_text, "Back door");
        setup.findViewById(R.id.setup_camera_name_button).performClick();
        Screens.waitFor("the end of the setup", setup::isFinishing);

        DiscoveredCamera camera = Screens.stored(shadowOf(setup).getResultIntent().getStringExtra("extra_camera_id"));
        assertEquals(Type.MANUAL, camera.getType());
        assertEquals("AMCREST", camera.getCameraManufacturer());
        assertEquals(StandInHosts.CAMERA_HOST, camera.getIpAddressExternal());
        assertEquals(String.valueOf(StandInHosts.CAMERA_PORT), camera.getPortExternal());
        assertEquals("Back door", camera.getName());
        assertEquals("Shed", camera.getLocation());
        assertTrue(startedConfiguration(app));
        Screens.waitFor("the camera's card", () -> Screens.texts(home).contains("Setting up the camera…"));
    }

    /**
     * A set-up camera queued for configuration is worked through its states in the background:
     * its UPnP mapping is scripted on the camera, its external port is checked by the backend, and
     * it ends configured; its card leaves "Setting up". An external port nobody answers on fails
     * the backend's check and leaves the camera in the port check's error state, shown on its card.
     */
    @Test
    public void configureInTheBackground() throws Exception {
        StandInHosts.start();
        Application app = Screens.start();
        NetworkState.Connected.Wifi wifi = DeviceWifi.join(app);
        Screens.storeFoundCamera(wifi, StandInHosts.CAMERA_HOST, "state", "MOTION_ALERTS", "is_upnp_enabled", 1,
                "camera_ip_address_external", StandInHosts.CAMERA_HOST, "port_external", StandInHosts.CAMERA_PORT, "name", "Driveway", "camera_username", "admin", "camera_password", "admin");
        Activity home = Screens.launchToHome(app);
        Screens.waitFor("the camera's card", () -> Screens.texts(home).contains("Setting up the camera…"));

        AppHelpersKt.getViewUtils().getCameraRepository().enqueue(new ConfigureCameraQueue.ConfigureCameraTask(Screens.CAMERA_ID));
        runConfiguration(app);
        Screens.waitFor("the configured camera", () -> Screens.stored(Screens.CAMERA_ID).getState() == State.COMPLETE);
        assertTrue(StandInHosts.cameraState(), StandInHosts.cameraState().contains("\"UPnP.MapTable[0].OuterPort\":\"" + StandInHosts.CAMERA_PORT + "\""));
        assertTrue(StandInHosts.state(StandInHosts.BACKEND).contains("\"port\":" + StandInHosts.CAMERA_PORT + ",\"reachable\":true"));
        Screens.waitFor("the card to leave setting up", () -> !Screens.texts(home).contains("Setting up the camera…"));

        AppHelpersKt.getViewUtils().getFileStore().update("discovered_camera", values("state", "CONFIGURING", "port_external", "1"), "camera_id = ?", Screens.CAMERA_ID).toBlocking().first();
        AppHelpersKt.getViewUtils().getCameraRepository().enqueue(new ConfigureCameraQueue.ConfigureCameraTask(Screens.CAMERA_ID));
        runConfiguration(app);
        Screens.waitFor("the port check's error", () -> Screens.stored(Screens.CAMERA_ID).getState() == State.ERROR_PORT_CHECK);
        Screens.waitFor("the card's error", () -> Screens.texts(home).contains("Remote access test failed"));
        assertFalse(StandInHosts.state(StandInHosts.BACKEND).contains("\"port\":1,\"reachable\":true"));
    }

    /** The RTSP port that a camera's script names is probed; a host that never answers fails the probe. */
    @Test
    public void rtspProbeOfASilentHostFails() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            FutureTask<Boolean> probe = new FutureTask<>(() -> FoscamCameraScriptPlayer.ResponseParser.probeRtsp(
                    InetAddress.getLoopbackAddress().getHostAddress(), String.valueOf(silent.getLocalPort())));
            Thread prober = new Thread(probe);
            prober.setDaemon(true);
            prober.start();
            assertFalse(probe.get(30, TimeUnit.SECONDS));
        }
    }

    static android.content.ContentValues values(String... pairs) {
        android.content.ContentValues values = new android.content.ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        return values;
    }

    /** Whether the app started ConfigureCameraService since the last look. */
    private static boolean startedConfiguration(Application app) {
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getComponent().getClassName().equals(ConfigureCameraService.class.getName())) return true;
        }
        return false;
    }

    /** The platform's part: runs the ConfigureCameraService the app started. */
    private static void runConfiguration(Application app) {
        assertTrue(startedConfiguration(app));
        Robolectric.buildService(ConfigureCameraService.class, new Intent(app, ConfigureCameraService.class)).create().startCommand(0, 1);
    }
}
