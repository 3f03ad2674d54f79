/*
 * Builds the whole discovery object graph from one DiscoveryModule. builder collects the module,
 * build checks that it was set, and the constructor runs initialize once, which creates every
 * provider in dependency order. The module's application, network monitor and property resolver
 * feed the config and the per-protocol discoverers, then the finder list, the
 * MergedCameraDiscoverer and finally the CameraDiscoverer returned by cameraDiscovery. The
 * provider fields are written only in initialize.
 */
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
 * Generated wiring for the discovery graph; providers wrapped by dagger.internal.DoubleCheck.provider are shared within this
 * component.
 */
public final class DaggerDiscoveryComponent implements DiscoveryComponent {
    /**
     * Constant true, so the builder null assertion in the constructor never throws.
     */
    private static final boolean assertionsDisabled = true;
    /**
     * Parser list built from the config and the AxisDiscoverer provider; it feeds
     * UpnpCameraDiscovery.
     */
    private javax.inject.Provider<List<? extends CameraResponseParser>> cameraFindersProvider;
    /**
     * Holds the AmcrestDiscoverer provider, typed as a WsFinder provider.
     */
    private javax.inject.Provider<WsFinder> arpScannerProvider;
    private javax.inject.Provider<UpnpCameraDiscovery> cameraListFinderProvider;
    private javax.inject.Provider<WsCameraDiscovery> scanFinderProvider;
    private javax.inject.Provider<Application> applicationProvider;
    private javax.inject.Provider<FoscamDiscovery> hostFinderProvider;
    private javax.inject.Provider<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider;
    private javax.inject.Provider<List<? extends WsFinder>> scanFinderListProvider;
    private javax.inject.Provider<DLinkDiscoveryProcessor> localFinderProvider;
    private javax.inject.Provider<DiscoveryConfig> discoveryConfigProvider;
    /**
     * The ordered list given to MergedCameraDiscoverer; its order fixes each finder's start delay.
     */
    private javax.inject.Provider<List<? extends CameraDiscovery>> finderSetProvider;
    private javax.inject.Provider<CameraResponseParser> cameraFinderProvider;
    private javax.inject.Provider<CameraDiscovery> localFinderProvider2;
    private javax.inject.Provider<NetworkMonitor> networkMonitorProvider;
    private javax.inject.Provider<CameraDiscovery> webCamFinderProvider;
    private javax.inject.Provider<PropertyResolver> propertyResolverProvider;
    private javax.inject.Provider<CameraDiscoverer> cameraDiscoveryProvider;
    private javax.inject.Provider<MergedCameraDiscoverer> cameraDiscovererProvider;
    private javax.inject.Provider<AmcrestDiscoverer> arpFinderProvider;
    private javax.inject.Provider<AxisDiscoverer> deviceFinderProvider;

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
            if (this.discoveryModule != null) {
                return new DaggerDiscoveryComponent(this);
            }
            throw new IllegalStateException(DiscoveryModule.class.getCanonicalName() + " must be set");
        }

        public Builder discoveryModule(DiscoveryModule discoveryModule) {
            // A null module is rejected here with a NullPointerException, so build's check only
            // catches the case where this method was never called.
            this.discoveryModule = dagger.internal.Preconditions.checkNotNull(discoveryModule);
            return this;
        }
    }

    public static DiscoveryComponent.ComponentBuilder builder() {
        return new Builder();
    }


    @Override
    public CameraDiscoverer cameraDiscovery() {
        // The provider is DoubleCheck-wrapped, so every call on one component returns the same
        // discoverer.
        return this.cameraDiscoveryProvider.get();
    }

    private DaggerDiscoveryComponent(Builder builder) {
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }


    /**
     * Each create call captures the current value of the fields it is given, so every provider
     * must be assigned before a later line passes it on; moving a line above its inputs would hand
     * a null to that factory.
     */
    private void initialize(Builder builder) {
        // Providers without DoubleCheck, here and for the Axis and Amcrest factories, call their
        // factory again on every get.
        this.networkMonitorProvider = NetworkMonitorFactory.create(builder.discoveryModule);
        this.applicationProvider = ApplicationFactory.create(builder.discoveryModule);
        // DoubleCheck makes one DiscoveryConfigImpl per component, so discovery.properties is read
        // once here.
        this.discoveryConfigImplProvider = dagger.internal.DoubleCheck.provider(DiscoveryConfigImplFactory.create(this.applicationProvider));
        // The module receives a lazy impl and decides whether to use it; the result is memoized as
        // well.
        this.discoveryConfigProvider = dagger.internal.DoubleCheck.provider(DiscoveryConfigFactory.create(builder.discoveryModule, this.discoveryConfigImplProvider));
        this.propertyResolverProvider = PropertyResolverFactory.create(builder.discoveryModule);
        this.deviceFinderProvider = AxisDiscovererFactory.create(this.propertyResolverProvider);
        // The raw-type double cast only relabels the provider; get still yields the AxisDiscoverer
        // itself.
        this.cameraFinderProvider = (javax.inject.Provider<CameraResponseParser>) (javax.inject.Provider) this.deviceFinderProvider;
        this.cameraFindersProvider = dagger.internal.DoubleCheck.provider(ConditionalParserListFactory.create(this.discoveryConfigProvider, this.cameraFinderProvider));
        this.cameraListFinderProvider = dagger.internal.DoubleCheck.provider(UpnpCameraDiscoveryFactory.create(this.networkMonitorProvider, this.cameraFindersProvider));
        this.arpFinderProvider = AmcrestDiscovererFactory.create(this.propertyResolverProvider);
        this.arpScannerProvider = (javax.inject.Provider<WsFinder>) (javax.inject.Provider) this.arpFinderProvider;
        // Same pattern as the parser list: the Amcrest provider and the config yield a filtered
        // WsFinder list for WsCameraDiscovery.
        this.scanFinderListProvider = dagger.internal.DoubleCheck.provider(ConditionalFinderListFactory.create(this.discoveryConfigProvider, this.arpScannerProvider));
        this.scanFinderProvider = dagger.internal.DoubleCheck.provider(WsCameraDiscoveryFactory.create(this.networkMonitorProvider, this.scanFinderListProvider));
        // The no-op members injector means no field injection happens on the new FoscamDiscovery.
        this.hostFinderProvider = dagger.internal.DoubleCheck.provider(FoscamDiscoveryProvider.create(dagger.internal.MembersInjectors.noOp(), this.propertyResolverProvider, this.networkMonitorProvider));
        // provideRemoteFinder only relabels the FoscamDiscovery as a CameraDiscovery.
        this.webCamFinderProvider = dagger.internal.DoubleCheck.provider(RemoteFinderFactory.create(builder.discoveryModule, this.hostFinderProvider));
        // Provider from DiscovererSetFactory, stored through a raw cast as the
        // DLinkDiscoveryProcessor provider.
        this.localFinderProvider = (javax.inject.Provider) dagger.internal.DoubleCheck.provider(DiscovererSetFactory.create(dagger.internal.MembersInjectors.noOp(), this.propertyResolverProvider, this.networkMonitorProvider));
        this.localFinderProvider2 = dagger.internal.DoubleCheck.provider(LocalFinderFactory.create(builder.discoveryModule, this.localFinderProvider));
        // The arguments line up with DiscoveryModule.provideCameraFinders: the UPnP and WS
        // discoveries, the config, then the FoscamDiscovery and DLinkDiscoveryProcessor-backed
        // providers, which that method reads only when isFoscamEnabled or isDlinkEnabled is true.
        this.finderSetProvider = dagger.internal.DoubleCheck.provider(DiscovererListFactory.create(builder.discoveryModule, this.cameraListFinderProvider, this.scanFinderProvider, this.discoveryConfigProvider, this.webCamFinderProvider, this.localFinderProvider2));
        this.cameraDiscovererProvider = dagger.internal.DoubleCheck.provider(MergedCameraDiscovererFactory.create(this.finderSetProvider));
        // The module passes the merged discoverer through unchanged as the CameraDiscoverer.
        this.cameraDiscoveryProvider = dagger.internal.DoubleCheck.provider(CameraDiscovererFactory.create(builder.discoveryModule, this.cameraDiscovererProvider));
    }
}
