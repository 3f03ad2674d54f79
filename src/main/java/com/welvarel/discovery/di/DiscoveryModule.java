/*
 * Supplies the externally created Application, NetworkMonitor and PropertyResolver to the
 * discovery component, picks the DiscoveryConfig, and assembles the ordered finder list. Most
 * methods return a stored field or pass their argument through under a broader type.
 */
package com.welvarel.discovery.di;

import android.app.Application;

import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery.MergedCameraDiscoverer;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.DLinkDiscoveryProcessor;
import com.welvarel.discovery2.FoscamDiscovery;
import com.welvarel.discovery2.UpnpCameraDiscovery;
import com.welvarel.discovery2.WsCameraDiscovery;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryModule {
    private final Application application;
    private final DiscoveryConfig config;
    private final NetworkMonitor networkMonitor;
    private final PropertyResolver propertyResolver;

    public DiscoveryModule(Application application, NetworkMonitor networkMonitor, PropertyResolver propertyResolver) {
        this.application = application;
        // config is final and null here, so provideDiscoveryConfig always falls through to the
        // lazy impl.
        this.config = null;
        this.networkMonitor = networkMonitor;
        this.propertyResolver = propertyResolver;
    }

    Application provideApplication() {
        return application;
    }

    PropertyResolver providePropertyResolver() {
        return this.propertyResolver;
    }

    NetworkMonitor provideNetworkMonitor() {
        return this.networkMonitor;
    }

    DiscoveryConfig provideDiscoveryConfig(dagger.Lazy<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider) {
        return this.config == null ? (DiscoveryConfig) discoveryConfigImplProvider.get() : this.config;
    }

    /**
     * The order is upnpCameraDiscovery, wsCameraDiscovery, then the foscamProvider and
     * dlinkProvider results when their flags are on, and MergedCameraDiscoverer delays each by 2
     * seconds per position. With isFoscamEnabled false and isDlinkEnabled true, the list holds
     * three finders started at 0, 2 and 4 seconds. A lazy whose flag is off is never read, so its
     * finder is not created here.
     */
    List<? extends CameraDiscovery> provideCameraFinders(UpnpCameraDiscovery upnpCameraDiscovery, WsCameraDiscovery wsCameraDiscovery, DiscoveryConfig discoveryConfig, dagger.Lazy<CameraDiscovery> foscamProvider, dagger.Lazy<CameraDiscovery> dlinkProvider) {
        // The capacity 3 is only an initial size; with both flags on, the list grows to four.
        List<CameraDiscovery> list = new ArrayList(3);
        list.add(upnpCameraDiscovery);
        list.add(wsCameraDiscovery);
        if (discoveryConfig.isFoscamEnabled()) {
            list.add((CameraDiscovery) foscamProvider.get());
        }
        if (discoveryConfig.isDlinkEnabled()) {
            list.add((CameraDiscovery) dlinkProvider.get());
        }
        return list;
    }

    CameraDiscoverer provideCameraDiscovery(MergedCameraDiscoverer mergedCameraDiscoverer) {
        return mergedCameraDiscoverer;
    }

    CameraDiscovery provideLocalFinder(DLinkDiscoveryProcessor dLinkDiscoveryProcessor) {
        return dLinkDiscoveryProcessor;
    }

    CameraDiscovery provideRemoteFinder(FoscamDiscovery foscamDiscovery) {
        return foscamDiscovery;
    }
}
