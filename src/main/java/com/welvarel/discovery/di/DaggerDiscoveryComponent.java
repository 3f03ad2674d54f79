package com.welvarel.discovery.di;

import android.app.Application;

import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery.DiscoveryConfigImplFactory;
import com.welvarel.discovery.MergedCameraDiscoverer;
import com.welvarel.discovery.MergedCameraDiscovererFactory;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.discovery2.AmcrestDiscoverer;
import com.welvarel.discovery2.AmcrestDiscovererFactory;
import com.welvarel.discovery2.AxisDiscoverer;
import com.welvarel.discovery2.AxisDiscovererFactory;
import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.CameraResponseParser;
import com.welvarel.discovery2.DLinkDiscoveryProcessor;
import com.welvarel.discovery2.DiscovererSetFactory;
import com.welvarel.discovery2.FoscamDiscovery;
import com.welvarel.discovery2.FoscamDiscoveryProvider;
import com.welvarel.discovery2.UpnpCameraDiscovery;
import com.welvarel.discovery2.UpnpCameraDiscoveryFactory;
import com.welvarel.discovery2.WsCameraDiscovery;
import com.welvarel.discovery2.WsCameraDiscoveryFactory;
import com.welvarel.discovery2.WsFinder;

import java.util.List;

/**
 * Generated wiring for the discovery graph; providers wrapped by a.a.c_2.a are shared within this
 * component.
 */
public final class DaggerDiscoveryComponent implements DiscoveryComponent {
    private static final boolean assertionsDisabled = true;
    private javax.a.a_2<List<? extends CameraResponseParser>> cameraFindersProvider;
    private javax.a.a_2<WsFinder> arpScannerProvider;
    private javax.a.a_2<UpnpCameraDiscovery> cameraListFinderProvider;
    private javax.a.a_2<WsCameraDiscovery> scanFinderProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<FoscamDiscovery> hostFinderProvider;
    private javax.a.a_2<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider;
    private javax.a.a_2<List<? extends WsFinder>> scanFinderListProvider;
    private javax.a.a_2<DLinkDiscoveryProcessor> localFinderProvider;
    private javax.a.a_2<DiscoveryConfig> discoveryConfigProvider;
    private javax.a.a_2<List<? extends CameraDiscovery>> finderSetProvider;
    private javax.a.a_2<CameraResponseParser> cameraFinderProvider;
    private javax.a.a_2<CameraDiscovery> localFinderProvider2;
    private javax.a.a_2<NetworkMonitor> networkMonitorProvider;
    private javax.a.a_2<CameraDiscovery> webCamFinderProvider;
    private javax.a.a_2<PropertyResolver> propertyResolverProvider;
    private javax.a.a_2<CameraDiscoverer> cameraDiscoveryProvider;
    private javax.a.a_2<MergedCameraDiscoverer> cameraDiscovererProvider;
    private javax.a.a_2<AmcrestDiscoverer> arpFinderProvider;
    private javax.a.a_2<AxisDiscoverer> deviceFinderProvider;

    private static final class Builder implements DiscoveryComponent.ComponentBuilder {
        private DiscoveryModule discoveryModule;

        private Builder() {
        }

        @Override
        public DiscoveryComponent.ComponentBuilder module(DiscoveryModule discoveryModule) {
            return discoveryModule(discoveryModule);
        }

        @Override
        public DiscoveryComponent build() {
            // The module supplies the application, network monitor and resolver, so building
            // without it fails fast.
            if (this.discoveryModule != null) {
                return new DaggerDiscoveryComponent(this);
            }
            throw new IllegalStateException(DiscoveryModule.class.getCanonicalName() + " must be set");
        }

        public Builder discoveryModule(DiscoveryModule discoveryModule) {
            this.discoveryModule = a.a.g.a(discoveryModule);
            return this;
        }
    }

    public static DiscoveryComponent.ComponentBuilder builder() {
        return new Builder();
    }


    @Override
    public CameraDiscoverer cameraDiscovery() {
        return this.cameraDiscoveryProvider.b();
    }

    private DaggerDiscoveryComponent(Builder builder) {
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }


    /**
     * Order matters: each provider must be assigned before any later provider that takes it as an
     * argument.
     */
    private void initialize(Builder builder) {
        this.networkMonitorProvider = NetworkMonitorFactory.create(builder.discoveryModule);
        this.applicationProvider = ApplicationFactory.create(builder.discoveryModule);
        this.discoveryConfigImplProvider = a.a.c_2.a(DiscoveryConfigImplFactory.create(this.applicationProvider));
        this.discoveryConfigProvider = a.a.c_2.a(DiscoveryConfigFactory.create(builder.discoveryModule, this.discoveryConfigImplProvider));
        this.propertyResolverProvider = PropertyResolverFactory.create(builder.discoveryModule);
        this.deviceFinderProvider = AxisDiscovererFactory.create(this.propertyResolverProvider);
        // The Axis discoverer is exposed through the parser type by an unchecked cast; it must
        // actually implement that type.
        this.cameraFinderProvider = (javax.a.a_2<CameraResponseParser>) (javax.a.a_2) this.deviceFinderProvider;
        this.cameraFindersProvider = a.a.c_2.a(ConditionalParserListFactory.create(this.discoveryConfigProvider, this.cameraFinderProvider));
        this.cameraListFinderProvider = a.a.c_2.a(UpnpCameraDiscoveryFactory.create(this.networkMonitorProvider, this.cameraFindersProvider));
        this.arpFinderProvider = AmcrestDiscovererFactory.create(this.propertyResolverProvider);
        // Same unchecked cast pattern: the Amcrest discoverer is used as a WsFinder.
        this.arpScannerProvider = (javax.a.a_2<WsFinder>) (javax.a.a_2) this.arpFinderProvider;
        this.scanFinderListProvider = a.a.c_2.a(ConditionalWsFinderListFactory.create(this.discoveryConfigProvider, this.arpScannerProvider));
        this.scanFinderProvider = a.a.c_2.a(WsCameraDiscoveryFactory.create(this.networkMonitorProvider, this.scanFinderListProvider));
        this.hostFinderProvider = a.a.c_2.a(FoscamDiscoveryProvider.create(a.a.f.a(), this.propertyResolverProvider, this.networkMonitorProvider));
        this.webCamFinderProvider = a.a.c_2.a(RemoteFinderFactory.create(builder.discoveryModule, this.hostFinderProvider));
        this.localFinderProvider = a.a.c_2.a(DiscovererSetFactory.create(a.a.f.a(), this.propertyResolverProvider, this.networkMonitorProvider));
        this.localFinderProvider2 = a.a.c_2.a(LocalFinderFactory.create(builder.discoveryModule, this.localFinderProvider));
        // Final finder list: UPnP and WS always, plus the Foscam and D-Link finders when enabled
        // by config.
        this.finderSetProvider = a.a.c_2.a(DiscovererListFactory.create(builder.discoveryModule, this.cameraListFinderProvider, this.scanFinderProvider, this.discoveryConfigProvider, this.webCamFinderProvider, this.localFinderProvider2));
        this.cameraDiscovererProvider = a.a.c_2.a(MergedCameraDiscovererFactory.create(this.finderSetProvider));
        this.cameraDiscoveryProvider = a.a.c_2.a(CameraDiscovererFactory.create(builder.discoveryModule, this.cameraDiscovererProvider));
    }
}
