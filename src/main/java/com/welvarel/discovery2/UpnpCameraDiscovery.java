/*
 * Finds cameras on the current Wi-Fi network over SSDP and UPnP. discoverCameras first checks that
 * the network is Wi-Fi. UpnpWifiLookup then turns each SSDP reply into a DeviceProbe that carries
 * the device description and the Wi-Fi state. Each probe goes to the first parser in upnpFinders
 * that supports one of the device's services, and devices no parser supports are dropped. Matched
 * probes are parsed into DiscoveredCamera values on the shared single-thread scheduler, and null
 * results are filtered out.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.OwlrConfig2;

import java.util.List;
import java.util.concurrent.Callable;

import devicediscovery.DiscoveryHooks;
import app.upnp.DeviceDescription;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.Observable;
import rx.functions.Func1;
import util.log.Logger;

public final class UpnpCameraDiscovery implements CameraDiscovery {
    public static final Companion Companion = new Companion(null);
    private final NetworkMonitor networkStateManager;
    /**
     * Order matters: createWifiObservable gives each device to the first parser in this list that
     * matches, so earlier parsers win over later ones.
     */
    private final List<CameraResponseParser> upnpFinders;

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<DiscoveredCamera> discoverCameras() {
        // Each probe gets its own inner stream, and an error from any one of them ends the whole
        // returned stream with that error.
        return createWifiObservable()
                .flatMap(new Func1<DeviceProbe, Observable<? extends DiscoveredCamera>>() {
                    @Override
                    public Observable<? extends DiscoveredCamera> call(DeviceProbe device) {
                        return fetchDeviceDetails(device);
                    }
                });
    }

    public final Observable<DeviceProbe> createWifiObservable() {
        return Observable.fromCallable(new Callable<NetworkState.Connected.Wifi>() {
            @Override
            public NetworkState.Connected.Wifi call() {
                // The state is read when someone subscribes, not when the observable is built, so
                // every subscription checks the network again.
                NetworkState state = networkStateManager.getNetworkState();
                NetworkState.Connected.Wifi wifi = state instanceof NetworkState.Connected.Wifi
                        ? (NetworkState.Connected.Wifi) state : null;
                if (wifi == null) {
                    // Because this is thrown inside fromCallable, it reaches the subscriber as
                    // onError, and discovery ends with no devices when the network is not Wi-Fi.
                    throw new RuntimeException("WiFi connection has disappeared");
                }
                return wifi;
            }
        }).flatMap(UpnpWifiLookup.INSTANCE).flatMap(new Func1<DeviceProbe, Observable<? extends DeviceProbe>>() {
            @Override
            public Observable<? extends DeviceProbe> call(DeviceProbe device) {
                DeviceDescription data = device.getData();

                // The first match wins. For example, with parsers A then B and a device whose
                // description has a service listed by both, the device gets A and B is never
                // checked.
                for (CameraResponseParser finder : upnpFinders) {

                    for (String model : finder.getSupportedModels()) {
                        if (data.findService(model) != null) {
                            device.setFinder(finder);
                            return Observable.just(device);
                        }
                    }
                }
                // A device that no parser supports yields nothing rather than an error, so the
                // stream goes on with the other devices.
                return Observable.empty();
            }
        });
    }

    public final Observable<DiscoveredCamera> fetchDeviceDetails(final DeviceProbe deviceNetworkFinder) {
        // The work runs on the shared single-thread scheduler, so details for matched devices from
        // this class and from WsCameraDiscovery are fetched one at a time, not in parallel.
        return Observable.fromCallable(new Callable<DiscoveredCamera>() {
            @Override
            public DiscoveredCamera call() {
                // Probes that come through discoverCameras already have a finder set. If it is
                // null, the callable returns null, and UpnpPresentFilter below removes it.
                CameraResponseParser parser = deviceNetworkFinder.getFinder();
                return parser != null
                        ? parser.parseDiscoveredCamera(
                        deviceNetworkFinder.getData(),
                        deviceNetworkFinder.getNetworkState())
                        : null;
            }
        })
                .filter(UpnpPresentFilter.INSTANCE)
                .ofType(DiscoveredCamera.class)
                .subscribeOn(companion.getArpScheduler());
    }

    public UpnpCameraDiscovery(NetworkMonitor networkStateManager, List<? extends CameraResponseParser> upnpFinders) {
        super();
        this.networkStateManager = networkStateManager;
        // Unchecked cast: the list is only iterated in this class and never added to, so widening
        // the element type cannot let a wrong type in.
        this.upnpFinders = (List<CameraResponseParser>) upnpFinders;
    }

    // Routes the discovery library's log output to the app logger.
    static {
        // Library logging is switched on only for dev builds, but the loggers below are installed
        // either way.
        DiscoveryHooks.INSTANCE.setLoggingEnabled(OwlrConfig2.Companion.isDevBuild());
        DiscoveryHooks.INSTANCE.setDebugLogger(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                this.maybeLog(it);
                return Unit.INSTANCE;
            }

            public final void maybeLog(Object it) {
                // String.valueOf turns each library message into text before logging, so a null
                // message is logged as "null".
                Logger.debug(String.valueOf(it));
            }
        });
        DiscoveryHooks.INSTANCE.setInfoLogger(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                this.maybeLog(it);
                return Unit.INSTANCE;
            }

            public final void maybeLog(Object it) {
                Logger.info(String.valueOf(it));
            }
        });
        DiscoveryHooks.INSTANCE.setWarnLogger(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                this.maybeLog(it);
                return Unit.INSTANCE;
            }

            public final void maybeLog(Object it) {
                Logger.warn(String.valueOf(it));
            }
        });
    }

    public static final class DeviceProbe {
        private final DeviceDescription data;
        /**
         * The Wi-Fi state captured when the SSDP reply was handled, passed to the parser along
         * with the description.
         */
        private final NetworkState.Connected.Wifi networkState;

        public final DeviceDescription getData() {
            return this.data;
        }

        public final NetworkState.Connected.Wifi getNetworkState() {
            return this.networkState;
        }

        public final void setFinder(CameraResponseParser finder) {
            this.finder = finder;
        }

        public final CameraResponseParser getFinder() {
            return this.finder;
        }

        /**
         * Left null by UpnpWifiLookup and filled in by createWifiObservable once a parser matches,
         * which is why this field is not final.
         */
        private CameraResponseParser finder;

        public DeviceProbe(DeviceDescription data, NetworkState.Connected.Wifi networkState, CameraResponseParser finder) {
            super();
            this.data = data;
            this.networkState = networkState;
            this.finder = finder;
        }

        // Default-argument form: bit 4 of the mask leaves the finder unset.
        public DeviceProbe(DeviceDescription data, NetworkState.Connected.Wifi networkState, CameraResponseParser finder,
                           int defaultsMask, DefaultConstructorMarker marker) {
            // For example, UpnpWifiLookup passes a mask of 4. Since 4 & 4 is 4, not 0, the finder
            // argument is ignored and null is stored.
            this(data, networkState, (defaultsMask & 4) != 0 ? null : finder);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
