/*
 * A Dagger factory that builds a UpnpCameraDiscovery from a network monitor provider and a
 * parser-list provider. Each get call asks both providers for values and constructs a new
 * instance, so nothing is cached here. The static create method is a shortcut for the constructor.
 */
package com.welvarel.discovery2;

import java.util.List;

import com.welvarel.discovery.NetworkMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpnpCameraDiscoveryFactory implements Factory<UpnpCameraDiscovery> {
    private static final boolean $assertionsOff = true;
    private final Provider<NetworkMonitor> networkStateManagerProvider;
    /**
     * The wildcard list type matches the UpnpCameraDiscovery constructor, which accepts a list of
     * any subtype of CameraResponseParser.
     */
    private final Provider<List<? extends CameraResponseParser>> upnpFindersProvider;

    @Override
    public UpnpCameraDiscovery get() {
        // The providers are read here, at get time, not when the factory is made, so each call can
        // see different values.
        return new UpnpCameraDiscovery(networkStateManagerProvider.get(), upnpFindersProvider.get());
    }

    public static Factory<UpnpCameraDiscovery> create(Provider<NetworkMonitor> networkStateManagerProvider, Provider<List<? extends CameraResponseParser>> upnpFindersProvider) {
        return new UpnpCameraDiscoveryFactory(networkStateManagerProvider, upnpFindersProvider);
    }

    public UpnpCameraDiscoveryFactory(Provider<NetworkMonitor> networkStateManagerProvider, Provider<List<? extends CameraResponseParser>> upnpFindersProvider) {
        super();
        if (!$assertionsOff && networkStateManagerProvider == null) {
            throw new AssertionError();
        } else {
            this.networkStateManagerProvider = networkStateManagerProvider;
            if (!$assertionsOff && upnpFindersProvider == null) {
                throw new AssertionError();
            } else {
                this.upnpFindersProvider = upnpFindersProvider;
            }
        }
    }

}
