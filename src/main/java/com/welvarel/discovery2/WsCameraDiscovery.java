/*
 * Finds cameras on the current Wi-Fi network over WS-Discovery. discoverCameras first checks that
 * the network is Wi-Fi. WsWifiLookup then turns each probe reply into a DeviceProbe that holds the
 * reply and the Wi-Fi state. Each reply is logged and given to the first WsFinder whose scope
 * pattern or match terms fit it, and replies no finder claims are dropped. Matched probes are
 * turned into DiscoveredCamera values on the shared single-thread scheduler, and null results are
 * filtered out.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.OwlrConfig2;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

import devicediscovery.DiscoveryHooks;
import devicediscovery.WsDiscoveryResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import rx.Observable;
import rx.functions.Func1;
import util.log.Logger;

public final class WsCameraDiscovery implements CameraDiscovery {
    public static final Companion Companion = new Companion(null);
    private final NetworkMonitor networkStateManager;
    /**
     * Order matters: createWifiObservable gives each reply to the first finder in this list that
     * fits, so earlier finders win.
     */
    private final List<WsFinder> wsFinders;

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
        }).flatMap(WsWifiLookup.INSTANCE).flatMap(new Func1<DeviceProbe, Observable<? extends DeviceProbe>>() {
            @Override
            public Observable<? extends DeviceProbe> call(DeviceProbe device) {
                WsDiscoveryResult data = device.getData();
                // The raw reply is logged for every device, whether or not a finder claims it.
                Logger.debug("Found WS-Discovery: " + data.getContent());

                for (WsFinder finder : wsFinders) {
                    Regex pattern = finder.getPattern();
                    // A finder without a pattern is matched on its terms alone.
                    if (pattern != null) {
                        String scopes = data.getScopes();
                        if (scopes == null) {
                            // Missing scopes count as empty text, so the pattern can still be
                            // tested against them.
                            scopes = "";
                        }
                        // Kotlin's Regex.matches needs the whole scopes string to match, not just
                        // part of it. For example, the pattern abc does not match the scopes "abc
                        // def".
                        if (pattern.matches((CharSequence) scopes)) {
                            device.setFinder(finder);
                            return Observable.just(device);
                        }
                    }
                    // Terms are plain, case-sensitive substring tests on the full reply content. A
                    // finder's pattern is tried before its terms, and both are tried before the
                    // next finder.
                    for (String searchTerm : finder.getMatchTerms()) {
                        if (data.getContent().contains(searchTerm)) {
                            device.setFinder(finder);
                            return Observable.just(device);
                        }
                    }
                }

                // A reply that no finder claims yields nothing rather than an error, so the stream
                // goes on with other devices.
                return Observable.empty();
            }
        });
    }

    public final Observable<DiscoveredCamera> fetchDeviceDetails(final DeviceProbe responseNetworkFinder) {
        // The work runs on the shared single-thread scheduler, so this class and
        // UpnpCameraDiscovery fetch device details one at a time.
        return Observable.fromCallable(new Callable<DiscoveredCamera>() {
            @Override
            public DiscoveredCamera call() throws UnknownHostException {
                // discover may throw UnknownHostException. fromCallable passes it on as onError,
                // and through the flatMap in discoverCameras that ends the whole discovery. A null
                // finder yields null, which WsPresentFilter removes.
                WsFinder finder = responseNetworkFinder.getFinder();
                return finder != null
                        ? finder.discover(
                        responseNetworkFinder.getData(),
                        responseNetworkFinder.getNetworkState())
                        : null;
            }
        })
                .filter(WsPresentFilter.INSTANCE)
                .ofType(DiscoveredCamera.class)
                .subscribeOn(companion.getArpScheduler());

    }

    public WsCameraDiscovery(NetworkMonitor networkStateManager, List<? extends WsFinder> wsFinders) {
        super();
        this.networkStateManager = networkStateManager;
        // Unchecked cast: the list is only iterated in this class, never added to, so widening the
        // element type cannot let a wrong type in.
        this.wsFinders = (List<WsFinder>) wsFinders;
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
                // String.valueOf turns each library message into text, so a null message is logged
                // as "null".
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
        private final WsDiscoveryResult data;
        private final NetworkState.Connected.Wifi networkState;

        public final WsDiscoveryResult getData() {
            return this.data;
        }

        public final NetworkState.Connected.Wifi getNetworkState() {
            return this.networkState;
        }

        public final void setFinder(WsFinder finder) {
            this.finder = finder;
        }

        public final WsFinder getFinder() {
            return this.finder;
        }

        /**
         * Null when WsWifiLookup creates the probe, then set by createWifiObservable once a finder
         * claims the reply, which is why this field is not final.
         */
        private WsFinder finder;

        public DeviceProbe(WsDiscoveryResult data, NetworkState.Connected.Wifi networkState, WsFinder finder) {
            super();
            this.data = data;
            this.networkState = networkState;
            this.finder = finder;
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
