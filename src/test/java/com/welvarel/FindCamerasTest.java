package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.app.service.CameraFinderService;
import com.welvarel.controller.ui.activities.find.FindCamerasActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery2.AmcrestDiscoverer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import devicediscovery.WsDiscoveryResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding cameras on the Wi-Fi network and finding them again after a connectivity change, from
 * the app's start, with the stand-in camera answering the searches over loopback.
 * The app keeps a WS-Discovery answer only when its ONVIF address is on a private LAN and the MAC
 * address of its sender is in the kernel's ARP table; an answer from loopback meets neither, so
 * here the searches end with nothing kept.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindCamerasTest {
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void readLog() {
        Timber.plant(new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
    }

    /**
     * Home's add button opens the find screen, which shows the Wi-Fi network; "Find cameras"
     * returns to home, which searches the network (UPnP and WS-Discovery) while a progress dialog
     * shows, and ends at the finders' timeouts with the list still empty.
     */
    @Test
    public void findScreenSearchesTheWifiFromHome() throws Exception {
        StandInHosts.start();
        Application app = Screens.start();
        DeviceWifi.join(app);
        Activity home = Screens.launchToHome(app);

        home.findViewById(R.id.my_cameras_empty_add_button).performClick();
        ShadowActivity.IntentForResult find = shadowOf(home).getNextStartedActivityForResult();
        Activity findScreen = Screens.open(app, find.intent);
        assertEquals(FindCamerasActivity.class, findScreen.getClass());
        assertTrue(Screens.texts(findScreen).toString(), Screens.texts(findScreen).containsAll(Arrays.asList("Connected to Wi-Fi", "\"" + DeviceWifi.SSID + "\"")));

        findScreen.findViewById(R.id.find_cameras_search_button).performClick();
        assertTrue(findScreen.isFinishing());
        shadowOf(home).receiveResult(find.intent, shadowOf(findScreen).getResultCode(), shadowOf(findScreen).getResultIntent());
        ShadowLooper.idleMainLooper();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Finding cameras…"), Screens.texts(progress.getWindow().getDecorView()));
        Screens.waitFor("the search to end", () -> !progress.isShowing());

        assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("Found WS-Discovery") && m.contains("onvif://www.onvif.org/name/Amcrest")));
        assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("Getting Camera from") && m.contains("address=/" + StandInHosts.CAMERA_HOST)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
    }

    /**
     * Joining a Wi-Fi network, whose address comes after the access point is joined, starts the
     * camera finder, which searches for the cameras stored for that network; the stand-in's answer
     * is not kept, so the stored address stays. A camera found at a new address gets its stored
     * address updated, one at the same address is left alone.
     */
    @Test
    public void wifiChangeFindsStoredCamerasAgain() throws Exception {
        StandInHosts.start();
        Application app = Screens.start();
        DeviceWifi.associate(app);
        NetworkState.Connected.Wifi wifi = DeviceWifi.join(app);
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals("com.welvarel.controller.REFRESH_CAMERAS", refresh.getAction());
        assertEquals(CameraFinderService.class.getName(), refresh.getComponent().getClassName());
        DiscoveredCamera stored = Screens.storeFoundCamera(wifi, "192.168.1.20", "state", "COMPLETE");

        CameraFinderService finder = Robolectric.buildIntentService(CameraFinderService.class, refresh).create().handleIntent().get();
        Screens.waitFor("the finder's result", () -> log.stream().anyMatch(m -> m.startsWith("Finder Result")));
        assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("Found WS-Discovery")));
        assertTrue(log.toString(), log.contains("Finder Result false: Updated: false cameras"));
        assertEquals("192.168.1.20", Screens.stored(Screens.CAMERA_ID).getIpAddress());

        DiscoveredCamera moved = DiscoveredCamera.Companion.create(stored.getCameraId(), "AMCREST", "IP2M-841", "DEFAULT", "192.168.1.31",
                null, "255.255.255.0", "192.168.1.1", "0.0.0.0", wifi.getBssid(), wifi.getGatewayMac(), "80", "80",
                com.welvarel.data.State.ADDED, com.welvarel.data.Type.AUTOMATIC);
        List<Integer> updated = finder.updateCameras(Observable.just(new CameraFinderService.CameraMatchResult(stored, stored),
                new CameraFinderService.CameraMatchResult(moved, stored))).toList().toBlocking().first();
        assertEquals(Arrays.asList(1), updated);
        assertEquals("192.168.1.31", Screens.stored(Screens.CAMERA_ID).getIpAddress());
    }

    /**
     * AmcrestDiscoverer keeps a WS-Discovery answer whose ONVIF address is on a private LAN and
     * whose sender has a MAC address, as an AMCREST camera at the sender's address and the ONVIF
     * address's port; an answer with only a loopback ONVIF address, or without a MAC address, is
     * dropped.
     */
    @Test
    public void wsDiscoveryKeepsOnlyLanCamerasWithAMacAddress() throws Exception {
        NetworkState.Connected.Wifi wifi = new NetworkState.Connected.Wifi("\"home\"", "02:00:00:00:0a:01",
                InetAddress.getByName("192.168.1.5"), InetAddress.getByName("192.168.1.255"), InetAddress.getByName("255.255.255.0"),
                InetAddress.getByName("192.168.1.1"), InetAddress.getByName("192.168.1.1"), "02:fc:00:00:00:05");
        String scopes = "onvif://www.onvif.org/name/Amcrest onvif://www.onvif.org/hardware/IP2M-841";
        WsDiscoveryResult lan = new WsDiscoveryResult("", scopes, Arrays.asList("http://192.168.1.20:8080/onvif/device_service"),
                "IP2M-841", InetAddress.getByName("192.168.1.20"));
        WsDiscoveryResult loopback = new WsDiscoveryResult("", scopes, Arrays.asList("http://127.0.0.1:18082/onvif/device_service"),
                "IP2M-841", InetAddress.getByName("127.0.0.1"));

        DiscoveredCamera camera = new AmcrestDiscoverer(address -> address.equals("192.168.1.20") ? "02:00:00:00:00:01" : null).discover(lan, wifi);
        assertEquals("AMCREST", camera.getCameraManufacturer());
        assertEquals("IP2M-841", camera.getCameraModel());
        assertEquals("02:00:00:00:00:01", camera.getCameraId());
        assertEquals("192.168.1.20", camera.getIpAddress());
        assertEquals("8080", camera.getPort());
        assertEquals(wifi.getBssid(), camera.getBssid());

        assertNull(new AmcrestDiscoverer(address -> "02:00:00:00:00:01").discover(loopback, wifi));
        assertNull(new AmcrestDiscoverer(address -> null).discover(lan, wifi));
    }
}
