/*
 * Turns a UPnP device description into a DiscoveredCamera. parseDiscoveredCamera() takes the host
 * from the device's presentation URL, asks the injected PropertyResolver for that host's hardware
 * address, and fills the remaining fields from the description and the current Wi-Fi NetworkState.
 * A missing hardware address, manufacturer or model name yields null. getSupportedModels() returns
 * the single service type string held in serviceUrls, as that same mutable list.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.discovery.PropertyResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

public final class AxisDiscoverer implements CameraResponseParser {

    private static final String MANUFACTURER_NAME = "AXIS_GENERIC";

    private final PropertyResolver hardwareAddressFinder;
    private final ArrayList<String> serviceUrls = CollectionsKt
            .arrayListOf("urn:axis-com:service:BasicService:1");

    @Override
    public List getSupportedModels() {
        return this.getServiceUrls();
    }


    public ArrayList<String> getServiceUrls() {
        return this.serviceUrls;
    }

    @Override
    public DiscoveredCamera parseDiscoveredCamera(app.upnp.DeviceDescription device, NetworkState.Connected.Wifi networkState) {
        Intrinsics.checkParameterIsNotNull(device, "device");
        Intrinsics.checkParameterIsNotNull(networkState, "networkState");
        timber.log.Timber.d("Getting Camera from: " + device);
        app.upnp.Device deviceInfo = device.getDevice();
        // A missing device, a missing presentation URL or a failed parse each leave hostUrl null,
        // and null is then what the resolver receives.
        HttpUrl hostUrl = deviceInfo != null && deviceInfo.getPresentationUrl() != null ? HttpUrl.parse(deviceInfo.getPresentationUrl()) : null;
        String hardwareAddress = this.hardwareAddressFinder.resolve(hostUrl != null ? hostUrl.host() : null);
        if (hardwareAddress == null || StringsKt.isBlank(hardwareAddress)) {
            return null;
        } else {
            String port = String.valueOf(hostUrl.port());
            DiscoveredCamera.Companion companion = DiscoveredCamera.Companion;
            app.upnp.Device manufacturerInfo = device.getDevice();
            // getDevice() is read again for each field. The camera is reported only when both
            // manufacturer and model name are present.
            String manufacturer = manufacturerInfo != null ? manufacturerInfo.getManufacturer() : null;
            if (manufacturer == null) {
                return null;
            }
            app.upnp.Device modelInfo = device.getDevice();
            String modelName = modelInfo != null ? modelInfo.getModelName() : null;
            if (modelName == null) {
                return null;
            }
            String cameraType = MANUFACTURER_NAME;
            String host = hostUrl.host();
            Intrinsics.checkExpressionValueIsNotNull(host, "hostUrl.host()");
            String cameraUrl = "http://" + hostUrl.host();
            String subnetAddress = networkState.getSubnetAddress().getHostAddress();
            Intrinsics.checkExpressionValueIsNotNull(subnetAddress, "networkState.subnetAddress.hostAddress");
            String gatewayAddress = networkState.getGatewayAddress().getHostAddress();
            Intrinsics.checkExpressionValueIsNotNull(gatewayAddress, "networkState.gatewayAddress.hostAddress");
            // MANUFACTURER_NAME fills the slot where the WS finder passes its profile name. BSSID
            // and gateway MAC come from the Wi-Fi state.
            return companion.create(hardwareAddress, manufacturer, modelName, cameraType, host, cameraUrl, subnetAddress, gatewayAddress, "0.0.0.0", networkState.getBssid(), networkState.getGatewayMac(), port, port, State.ADDED, Type.AUTOMATIC);
        }
    }

    public AxisDiscoverer(PropertyResolver hardwareAddressFinder) {
        Intrinsics.checkParameterIsNotNull(hardwareAddressFinder, "hardwareAddressFinder");
        this.hardwareAddressFinder = hardwareAddressFinder;
    }

    public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);

    @SuppressWarnings("unused")
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
