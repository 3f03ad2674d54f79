/*
 * Turns one Wi-Fi state into a stream of DeviceProbes. It sends an SSDP search, fetches each
 * reply's device description from the reply's LOCATION URL, and wraps the description with the
 * Wi-Fi state. Replies without a usable URL, and descriptions that fail to load, are skipped
 * instead of ending the stream.
 */
package com.welvarel.discovery2;

import com.welvarel.data.NetworkState;

import app.discovery.SsdpDiscovery;
import devicediscovery.SsdpMessage;
import app.upnp.DeviceDescription;
import app.upnp.DeviceServiceFactory;
import okhttp3.HttpUrl;
import rx.Observable;
import rx.functions.Func1;

final class UpnpWifiLookup implements Func1<NetworkState.Connected.Wifi, Observable<UpnpCameraDiscovery.DeviceProbe>> {
    public static final UpnpWifiLookup INSTANCE = new UpnpWifiLookup();

    @Override
    public Observable<UpnpCameraDiscovery.DeviceProbe> call(final NetworkState.Connected.Wifi wifi) {
        return SsdpDiscovery.INSTANCE.discover(SsdpMessage.Companion.searchRequest$default(SsdpMessage.Companion, null, 5, 1, null))
                .flatMap(new Func1<SsdpMessage, Observable<UpnpCameraDiscovery.DeviceProbe>>() {
                    @Override
                    public Observable<UpnpCameraDiscovery.DeviceProbe> call(final SsdpMessage response) {
                        String value = response.getHeaders().get("LOCATION");
                        if (value == null) {
                            // A missing LOCATION header becomes an empty string, which
                            // HttpUrl.parse rejects by returning null, so that reply yields
                            // nothing.
                            value = "";
                        }
                        final String location = value;
                        HttpUrl url = HttpUrl.parse(location);

                        HttpUrl deviceUrl = url != null ? url.newBuilder().encodedPath("/").build() : null;
                        if (deviceUrl == null) {
                            return Observable.empty();
                        }

                        // onErrorResumeNext below turns a failed description fetch into an empty
                        // result, so one faulty device does not stop discovery of the others.
                        return DeviceServiceFactory.create$default(deviceUrl, null, 2, null)
                                .getDeviceDescription(location)
                                .map(new Func1<DeviceDescription, UpnpCameraDiscovery.DeviceProbe>() {
                                    @Override
                                    public UpnpCameraDiscovery.DeviceProbe call(DeviceDescription it) {
                                        // The finder is left unset here, and UpnpCameraDiscovery
                                        // assigns it after matching services.
                                        return new UpnpCameraDiscovery.DeviceProbe(it, wifi, null, 4, null);
                                    }
                                })
                                .onErrorResumeNext(Observable.<UpnpCameraDiscovery.DeviceProbe>empty());
                    }
                });
    }

}
