/*
 * Sends one WS-Discovery probe for devices of type NetworkVideoTransmitter and wraps each reply
 * with the current Wi-Fi state in a probe. WsCameraDiscovery picks the probe's finder later.
 */
package com.welvarel.discovery2;

import com.welvarel.data.NetworkState;

import app.discovery.WsDiscovery;
import devicediscovery.WsDiscoveryRequest;
import devicediscovery.WsDiscoveryResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.Observable;
import rx.functions.Func1;

final class WsWifiLookup implements Func1<NetworkState.Connected.Wifi, Observable<WsCameraDiscovery.DeviceProbe>> {
    public static final WsWifiLookup INSTANCE = new WsWifiLookup();

    @Override
    public Observable<WsCameraDiscovery.DeviceProbe> call(final NetworkState.Connected.Wifi wifi) {
        WsDiscoveryRequest discoveryRequest = new WsDiscoveryRequest((String) null, 1, (DefaultConstructorMarker) null);
        discoveryRequest.setDeviceType("NetworkVideoTransmitter");

        // There is no error handler here, so a failing probe reaches the subscriber as an error.
        return WsDiscovery.INSTANCE.probe(discoveryRequest)
                .map(new Func1<WsDiscoveryResult, WsCameraDiscovery.DeviceProbe>() {
                    @Override
                    public WsCameraDiscovery.DeviceProbe call(WsDiscoveryResult it) {
                        // The finder starts as null, and createWifiObservable sets it after
                        // matching.
                        return new WsCameraDiscovery.DeviceProbe(it, wifi, null);
                    }
                });
    }

}
