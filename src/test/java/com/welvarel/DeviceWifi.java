package com.welvarel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.welvarel.data.NetworkState;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of a Wi-Fi connection, which Robolectric leaves on mobile data: the phone joins
 * a Wi-Fi network made of this machine's own, its first IPv4 interface that has a broadcast address
 * (the app reads the interface's mask and broadcast address) and the gateway of its default route
 * (the app looks the gateway's MAC address up in the kernel's ARP table), and the platform then
 * tells the app that connectivity changed. Returns the network state the app resolved.
 */
public final class DeviceWifi {
    public static final String SSID = "standin-wifi";
    public static final String BSSID = "02:00:00:00:0a:01";

    private DeviceWifi() {
    }

    public static NetworkState.Connected.Wifi join(Application app) throws Exception {
        InterfaceAddress local = localAddress();
        InetAddress gateway = defaultGateway();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setBSSID(BSSID);
        shadowOf(info).setInetAddress(local.getAddress());
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = littleEndian(local.getAddress());
        dhcp.gateway = littleEndian(gateway);
        dhcp.dns1 = dhcp.gateway;
        dhcp.netmask = Integer.reverseBytes(-1 << (32 - local.getNetworkPrefixLength()));
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The app resolves the state on its own thread; the gateway's MAC lookup may ping it first.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            NetworkState state = AppHelpersKt.getViewUtils().getNetworkState().getNetworkState();
            if (state instanceof NetworkState.Connected.Wifi) return (NetworkState.Connected.Wifi) state;
        }
        throw new AssertionError("the app did not see the Wi-Fi network " + local + " via " + gateway);
    }

    /** The phone has joined the access point and still waits for its address, and the app is told. */
    public static void associate(Application app) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setBSSID(BSSID);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.OBTAINING_IPADDR,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private static InterfaceAddress localAddress() throws Exception {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || nif.isLoopback()) continue;
            for (InterfaceAddress address : nif.getInterfaceAddresses()) {
                if (address.getAddress() instanceof Inet4Address && address.getBroadcast() != null) return address;
            }
        }
        throw new AssertionError("this machine has no IPv4 network interface with a broadcast address");
    }

    /** The gateway of the default route in /proc/net/route (hex, in the kernel's byte order). */
    private static InetAddress defaultGateway() throws Exception {
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/net/route"))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+");
                if (f.length > 2 && f[1].equals("00000000") && !f[2].equals("00000000")) {
                    int le = (int) Long.parseLong(f[2], 16);
                    return InetAddress.getByAddress(new byte[]{(byte) le, (byte) (le >> 8), (byte) (le >> 16), (byte) (le >> 24)});
                }
            }
        }
        throw new AssertionError("this machine has no default route");
    }

    private static int littleEndian(InetAddress address) {
        byte[] b = address.getAddress();
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }
}
