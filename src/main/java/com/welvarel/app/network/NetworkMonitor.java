/*
 * Tracks the device's network connection and publishes it as a NetworkState stream. A refresh
 * signal reads a ConnectivityState snapshot from ConnectivityManager and WifiManager, drops it if
 * its key matches the previous snapshot, and resolves the rest on a background executor into
 * Disconnected, Mobile, Ethernet or Wifi. Wifi resolution needs a BSSID, an IP address, a
 * broadcast address, a subnet mask and a gateway MAC from the PropertyResolver, or it falls back
 * to Disconnected. Results land in a BehaviorSubject, so getNetworkState and new subscribers see
 * the latest state, which is Disconnected until the first resolution. The constructor wires the
 * pipeline first and then fires the first refresh.
 */
package com.welvarel.app.network;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import android.content.Context;
import com.welvarel.controller.app.service.CameraFinderLauncher;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.PropertyResolver;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public final class NetworkMonitor implements com.welvarel.discovery.NetworkMonitor {
    /**
     * Stateless address helpers shared by every instance; resolveWifiState calls them to turn
     * WifiManager's int addresses and the interface's prefix length into InetAddress values.
     */
    public static final NetworkAddressUtil Companion = new NetworkAddressUtil();
    private final Application application;
    private final dagger.Lazy<PropertyResolver> addressFinder;
    /**
     * A PublishSubject keeps no value, so a signal sent before the pipeline subscribes is lost;
     * this is why the constructor subscribes before calling init.
     */
    private final rx.subjects.PublishSubject<Unit> refreshSubject;
    /**
     * Seeded with Disconnected, so getNetworkState has a value before any resolution has finished.
     */
    private final BehaviorSubject<NetworkState> networkStateSubject;
    /**
     * Filled on the first getConnManager call by ConnectionManagerSupplier; kotlin's lazy with no
     * mode argument is synchronized, so the system service is fetched once even across threads.
     */
    private final Lazy connManager$delegate;
    private final Lazy wifiManager$delegate;
    private final Observable<NetworkState> stateObservable;

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public Observable<NetworkState> observeNetworkState() {
        return stateObservable;
    }

    @Override
    public NetworkState getNetworkState() {
        // Latest state pushed by the pipeline, or the Disconnected seed if nothing has resolved
        // yet.
        Object value = this.networkStateSubject.getValue();
        return (NetworkState) value;
    }

    public void init() {
        this.refresh();
    }

    @Override
    public void refresh() {
        // The snapshot is read on the thread that calls refresh, because the map step comes before
        // observeOn; only resolution moves to the executor. If the new snapshot's key equals the
        // last one, nothing new is published.
        this.refreshSubject.onNext(Unit.INSTANCE);
    }

    /**
     * Takes one snapshot of the active network. Wifi and DHCP info are read only when the type is
     * 1, the ethernet flag is true only for type 9, and any other type or no active network leaves
     * both infos null and the flag false.
     */
    public final ConnectivityState readConnectivityState() {
        NetworkInfo networkInfo = this.getConnManager().getActiveNetworkInfo();
        WifiInfo wifiInfo = null;
        DhcpInfo dhcpInfo = null;
        Integer type = networkInfo != null ? Integer.valueOf(networkInfo.getType()) : null;
        boolean isEthernet;
        // True when the type is neither 1 nor 9, including when there is no active network.
        if ((type == null || type.intValue() != 1) && (type == null || type.intValue() != 9)) {
            isEthernet = false;
        } else {
            // Example: type 9 keeps true with no wifi info; type 1 reads wifi and DHCP info and
            // then resets the flag to false.
            isEthernet = true;
            if (type != null && type.intValue() == 1) {
                wifiInfo = this.getWifiManager().getConnectionInfo();
                dhcpInfo = this.getWifiManager().getDhcpInfo();
                isEthernet = false;
            }
        }

        String message = new StringBuilder()
                .append("\n        Connected: ")
                .append(networkInfo != null ? networkInfo.isConnectedOrConnecting() : false)
                .append(" to ")
                .append(networkInfo != null ? networkInfo.getTypeName() : null)
                .append("\n        Wifi?: SSID: ")
                .append(wifiInfo != null ? wifiInfo.getSSID() : null)
                .append(" BSSID: ")
                .append(wifiInfo != null ? wifiInfo.getBSSID() : null)
                .append("\n        IsEthernet: ")
                .append(isEthernet)
                .append("\n        ")
                .toString();
        // trimIndent removes the common indentation and the blank first and last lines that the
        // message builder adds.
        timber.log.Timber.d(StringsKt.trimIndent(message));
        boolean connected;
        // A network that is still connecting already counts as connected; no active network counts
        // as disconnected.
        if (networkInfo != null) {
            connected = networkInfo.isConnectedOrConnecting();
        } else {
            connected = false;
        }

        return new ConnectivityState(connected, networkInfo, wifiInfo, dhcpInfo, isEthernet);
    }

    /**
     * Nothing runs until subscription; flatMap subscribes on the executor thread, so the callable
     * runs there. The result is a one-item observable, and any exception from the address helpers
     * arrives as onError.
     */
    public final Observable<NetworkState> resolveState(final ConnectivityState connectivityState) {
        Observable stateObservable = Observable.fromCallable((Callable) (new Callable() {
            @Override
            public final NetworkState call() {
                // A disconnected snapshot gives Disconnected whatever its type.
                if (!connectivityState.isConnected()) {
                    return (NetworkState) NetworkState.Disconnected.INSTANCE;
                }

                NetworkInfo networkInfo = connectivityState.getNetworkInfo();

                NetworkState state;
                if (networkInfo != null) {
                    switch (networkInfo.getType()) {
                        case 1:
                            // Wifi connection
                            WifiInfo wifiInfo = connectivityState.getWifiInfo();
                            if (wifiInfo == null) {
                                state = (NetworkState) NetworkState.Disconnected.INSTANCE;
                            } else {
                                DhcpInfo dhcpInfo = connectivityState.getDhcpInfo();
                                // A wifi snapshot without DHCP info is reported as Ethernet and is
                                // not resolved further.
                                if (dhcpInfo == null) {
                                    state = (NetworkState) NetworkState.Connected.Ethernet.INSTANCE;
                                } else {
                                    state = resolveWifiState(wifiInfo, dhcpInfo);
                                }
                            }
                            break;
                        case 9:
                            // Ethernet connection
                            state = (NetworkState) NetworkState.Connected.Ethernet.INSTANCE;
                            break;
                        case 17:
                            // VPN connection
                            state = (NetworkState) NetworkState.Connected.Ethernet.INSTANCE;
                            break;
                        default:
                            // Probably some type of mobile connection
                            state = (NetworkState) NetworkState.Connected.Mobile.INSTANCE;
                    }
                } else {
                    state = (NetworkState) NetworkState.Disconnected.INSTANCE;
                }

                return state;
            }
        })).doOnNext((Action1) StateLogger.INSTANCE);
        return stateObservable;
    }

    /**
     * The checks run in order and the first missing piece logs a warning and returns Disconnected,
     * so the gateway MAC lookup runs only once the local addresses are known.
     */
    public final NetworkState resolveWifiState(WifiInfo wifiInfo, DhcpInfo dhcpInfo) {
        CharSequence bssidText = wifiInfo.getBSSID();
        if (bssidText == null || StringsKt.isBlank(bssidText)) {
            timber.log.Timber.w("No BSSID for Connected.Wifi");
            return NetworkState.Disconnected.INSTANCE;
        } else if (wifiInfo.getIpAddress() == 0) {
            timber.log.Timber.w("No IPAddress for Connected.Wifi");
            return NetworkState.Disconnected.INSTANCE;
        } else {
            InetAddress ipAddress = Companion.toInetAddress(wifiInfo.getIpAddress());
            // Null when no interface carries this address or none of its addresses has a prefix of
            // 1 to 32. In that case the broadcast address comes from DHCP, but the subnet mask is
            // null and the result is Disconnected.
            InterfaceAddress interfaceAddress = Companion.findInterfaceAddressLocal(ipAddress);
            InetAddress broadcastIp = Companion.broadcastAddressLocal(dhcpInfo, interfaceAddress);
            if (broadcastIp == null) {
                timber.log.Timber.w("No BroadcastIP for Connected.Wifi");
                return NetworkState.Disconnected.INSTANCE;
            }

            InetAddress subnetMaskIp = Companion.subnetMaskLocal(interfaceAddress);
            if (subnetMaskIp == null) {
                timber.log.Timber.w("No SubnetMaskIP for Connected.Wifi");
                return NetworkState.Disconnected.INSTANCE;
            }

            // DHCP reports the gateway in the same little-endian int format as the wifi IP
            // address.
            InetAddress gatewayIp = Companion.toInetAddress(dhcpInfo.gateway);
            String gatewayMAC = this.lookupMacAddress(gatewayIp);
            if (StringsKt.isBlank((CharSequence) gatewayMAC)) {
                timber.log.Timber.w("No GatewayMAC for Connected.Wifi");
                return NetworkState.Disconnected.INSTANCE;
            } else {
                String ssid = wifiInfo.getSSID();
                String bssid = wifiInfo.getBSSID();
                // Only the first DNS server from DHCP goes into the state.
                InetAddress dnsPrimaryIp = Companion.toInetAddress(dhcpInfo.dns1);
                return (NetworkState) (new NetworkState.Connected.Wifi(ssid, bssid, ipAddress, broadcastIp, subnetMaskIp, gatewayIp, dnsPrimaryIp, gatewayMAC));
            }
        }
    }

    /**
     * Returns the resolver's answer for the dotted address, or "" when the resolver returns null,
     * so the caller's isBlank check covers both a missing and a blank MAC.
     */
    public final String lookupMacAddress(InetAddress address) {
        String hostAddress = address != null ? address.getHostAddress() : null;
        String macAddress = this.addressFinder.get().resolve(hostAddress);
        return macAddress != null ? macAddress : "";
    }

    private final ConnectivityManager getConnManager() {
        return (ConnectivityManager) this.connManager$delegate.getValue();
    }

    private final WifiManager getWifiManager() {
        return (WifiManager) this.wifiManager$delegate.getValue();
    }

    public NetworkMonitor(Application application, dagger.Lazy<PropertyResolver> addressFinder) {
        this.application = application;
        this.addressFinder = addressFinder;
        this.refreshSubject = rx.subjects.PublishSubject.create();
        this.networkStateSubject = BehaviorSubject.create(NetworkState.Disconnected.INSTANCE);
        this.connManager$delegate = LazyKt.lazy((Function0) (new ConnectionManagerSupplier()));
        this.wifiManager$delegate = LazyKt.lazy((Function0) (new WifiManagerSupplier()));
        // The subject itself is exposed, so each subscriber first receives the current state and
        // then every later one.
        this.stateObservable = (Observable) this.networkStateSubject;
        // Each refresh signal becomes a ConnectivityState and is keyed by SsidKeyMapper. It is
        // then resolved through ResolveState on an executor with a single thread, so resolutions
        // scheduled there run one at a time. A failed resolution turns into Disconnected through
        // DisconnectedFallback and later refreshes still run; every result is pushed into
        // networkStateSubject.
        this.refreshSubject.map((Func1) (new ReadConnectivityState())).distinctUntilChanged((Func1) SsidKeyMapper.INSTANCE).doOnNext((Action1) DistinctStateLogger.INSTANCE).onBackpressureLatest().observeOn(Schedulers.from((Executor) Executors.newSingleThreadScheduledExecutor())).flatMap((Func1) (new ResolveState())).doOnNext((Action1) (new LogNetworkState())).onErrorReturn((Func1) DisconnectedFallback.INSTANCE).subscribe((Observer) this.networkStateSubject);
        // Must follow the subscribe above; a signal sent earlier would be lost by the
        // PublishSubject and no initial state would be resolved.
        this.init();
    }

    /**
     * Runs on the executor thread for each resolved state before it reaches the subject, passing
     * this monitor, the action string and the state to CameraFinderLauncher.
     */
    class LogNetworkState implements Action1<NetworkState> {
        @Override
        public void call(NetworkState it) {
            CameraFinderLauncher.startCameraFinderIfWifi(NetworkMonitor.this, "com.welvarel.controller.REFRESH_CAMERAS", it);
        }
    }

    /**
     * Each inner observable emits one state as soon as it is subscribed on the executor thread, so
     * states come out in the same order as their snapshots.
     */
    class ResolveState implements Func1<ConnectivityState, Observable<NetworkState>> {
        @Override
        public Observable<NetworkState> call(ConnectivityState connectivityState) {
            return resolveState(connectivityState).onErrorReturn((Func1) DisconnectedFallback.INSTANCE);
        }
    }

    class ReadConnectivityState implements Func1<Unit, ConnectivityState> {
        @Override
        public ConnectivityState call(Unit it) {
            return readConnectivityState();
        }
    }

    /**
     * Given to LazyKt.lazy as the initializer; invoke runs once, on the first getWifiManager call.
     */
    final class WifiManagerSupplier extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return createWifiManager();
        }

        public final WifiManager createWifiManager() {
            return (WifiManager) getApplication().getSystemService(Context.WIFI_SERVICE);
        }

        WifiManagerSupplier() {
            super(0);
        }
    }

    /**
     * Given to LazyKt.lazy as the initializer; invoke runs once, on the first getConnManager call.
     */
    final class ConnectionManagerSupplier extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return getConnectivityManager();
        }

        public final ConnectivityManager getConnectivityManager() {
            return (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        ConnectionManagerSupplier() {
            super(0);
        }
    }

    /**
     * Sits after the key filter, so it logs only snapshots that survived distinctUntilChanged,
     * that is, ones the pipeline will resolve.
     */
    static final class DistinctStateLogger<T> implements Action1<ConnectivityState> {
        public static final DistinctStateLogger INSTANCE = new DistinctStateLogger<>();

        @Override
        public final void call(ConnectivityState connectionState) {
            StringBuilder builder = new StringBuilder();
            String token = "\n                    Distinct: Connected: ";
            builder.append(token);
            boolean connected = connectionState.isConnected();
            token = " to ";
            builder.append(connected).append(token);
            NetworkInfo networkInfo;
            if (connectionState != null) {
                networkInfo = connectionState.getNetworkInfo();
            } else {
                networkInfo = null;
            }

            String typeName;
            if (networkInfo != null) {
                typeName = networkInfo.getTypeName();
            } else {
                typeName = null;
            }

            builder.append(typeName);
            builder.append("\n                    ");
            timber.log.Timber.d(StringsKt.trimIndent(builder.toString()));
        }
    }

    /**
     * Builds a key from the online flag, network type name, BSSID and wifi IP address, for example
     * "true.WIFI.<bssid>.<ip>". Non-wifi networks produce "true.MOBILE.null.null". Snapshots with
     * equal keys look alike past this step even if other fields differ; the IP address tells a
     * network that has just got its address from the same one before, which resolved to
     * Disconnected.
     */
    static final class SsidKeyMapper implements Func1<ConnectivityState, String> {
        public static final SsidKeyMapper INSTANCE = new SsidKeyMapper();

        @Override
        public String call(ConnectivityState state) {
            boolean connected = state.isOnline();
            NetworkInfo networkInfo = state.getNetworkInfoValue();
            WifiInfo wifiInfo = state.getWifiInfoValue();
            return new StringBuilder().append(connected).append('.')
                    .append(networkInfo != null ? networkInfo.getTypeName() : null).append('.')
                    .append(wifiInfo != null ? wifiInfo.getBSSID() : null).append('.')
                    .append(wifiInfo != null ? wifiInfo.getIpAddress() : null).toString();
        }
    }

    public static final class NetworkAddressUtil {
        // Converts a little-endian IPv4 int as reported by WifiManager
        private final InetAddress toInetAddress(int address) {
            try {
                InetAddress byAddress = InetAddress.getByAddress(new byte[]{(byte) (address & 255), (byte) (address >> 8 & 255), (byte) (address >> 16 & 255), (byte) (address >> 24 & 255)});
                return byAddress;
            } catch (Throwable thrown) {
                // T is inferred as RuntimeException here, so a checked exception passes out
                // undeclared; the throw keyword lets the compiler see that the method ends.
                throw sneakyThrow(thrown);
            }
        }

        private final InterfaceAddress findInterfaceAddressLocal(InetAddress interfaceIp) {
            try {
                // A SocketException from this lookup is rethrown unchecked; inside resolveState it
                // becomes an onError and so a Disconnected state.
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(interfaceIp);
                if (networkInterface != null) {
                    List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
                    if (interfaceAddresses != null) {
                        Collection<InterfaceAddress> matching = new ArrayList<>();
                        for (InterfaceAddress address : interfaceAddresses) {
                            // Only prefix lengths that fit an IPv4 netmask
                            short prefixLength = address.getNetworkPrefixLength();
                            // Keeps only prefix lengths of 1 to 32, which also keeps
                            // prefixToNetmask's range check from failing later.
                            if (1 <= prefixLength && 32 >= prefixLength) {
                                matching.add(address);
                            }
                        }

                        // The first matching address in the interface's order, or null if none
                        // matched.
                        return (InterfaceAddress) kotlin.collections.CollectionsKt.firstOrNull((List) matching);
                    }
                }

                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private final InetAddress broadcastAddressLocal(DhcpInfo dhcpInfo, InterfaceAddress interfaceAddress) {
            InetAddress broadcast;
            if (interfaceAddress != null) {
                broadcast = interfaceAddress.getBroadcast();
            } else {
                int network = dhcpInfo.ipAddress & dhcpInfo.netmask;
                network |= ~dhcpInfo.netmask;
                broadcast = this.toInetAddress(network);
            }

            return broadcast;
        }

        private final InetAddress subnetMaskLocal(InterfaceAddress interfaceAddress) {
            InetAddress subnetMask;
            if (interfaceAddress == null) {
                subnetMask = null;
            } else {
                // The prefix comes from an address that findInterfaceAddressLocal filtered to 1 to
                // 32.
                subnetMask = this.toInetAddress(this.prefixToNetmask(interfaceAddress.getNetworkPrefixLength()));
            }

            return subnetMask;
        }

        private final int prefixToNetmask(int prefix) {
            if (0 <= prefix && 32 >= prefix) {
                // Example: prefix 24 gives -1 << 8 = 0xFFFFFF00; reversing the bytes gives
                // 0x00FFFFFF, which toInetAddress reads low byte first as 255.255.255.0.
                int netmask = Integer.reverseBytes(-1 << 32 - prefix);
                return netmask;
            } else {
                throw new IllegalArgumentException("Invalid prefix length (0 <= prefix <= 32)");
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private NetworkAddressUtil() {
        }
    }

    /**
     * One reading of the active network, made by readConnectivityState. Its fields are final, and
     * equals and hashCode use all five. isOnline and the two Value getters return the same fields
     * as isConnected, getNetworkInfo and getWifiInfo.
     */
    public static final class ConnectivityState {
        private final boolean connected;
        private final NetworkInfo networkInfo;
        private final WifiInfo wifiInfo;
        private final DhcpInfo dhcpInfo;
        private final boolean ethernet;

        public final boolean isConnected() {
            return this.connected;
        }

        public final NetworkInfo getNetworkInfo() {
            return this.networkInfo;
        }

        public final WifiInfo getWifiInfo() {
            return this.wifiInfo;
        }

        public final DhcpInfo getDhcpInfo() {
            return this.dhcpInfo;
        }

        public final boolean isOnline() {
            return this.connected;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof ConnectivityState) {
                    ConnectivityState state = (ConnectivityState) other;
                    // All five fields must match; Intrinsics.areEqual treats two nulls as equal
                    // and a null against a non-null as unequal.
                    if ((this.connected == state.connected ? 1 : 0) != 0 && Intrinsics.areEqual(this.networkInfo, state.networkInfo) && Intrinsics.areEqual(this.wifiInfo, state.wifiInfo) && Intrinsics.areEqual(this.dhcpInfo, state.dhcpInfo) && (this.ethernet == state.ethernet ? 1 : 0) != 0) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public final NetworkInfo getNetworkInfoValue() {
            return this.networkInfo;
        }

        public final WifiInfo getWifiInfoValue() {
            return this.wifiInfo;
        }

        @Override
        public int hashCode() {
            // Combines the same five fields with the multiplier 31, so equal snapshots always hash
            // equally.
            return (((((this.connected ? 1 : 0) * 31 + (this.networkInfo != null ? this.networkInfo.hashCode() : 0)) * 31 + (this.wifiInfo != null ? this.wifiInfo.hashCode() : 0)) * 31 + (this.dhcpInfo != null ? this.dhcpInfo.hashCode() : 0)) * 31 + (this.ethernet ? 1 : 0));
        }

        @Override
        public String toString() {
            return "ConnectivityState(connected=" + this.connected + ", networkInfo=" + this.networkInfo + ", wifiState=" + this.wifiInfo + ", dhcpInfo=" + this.dhcpInfo + ", isEthernet=" + this.ethernet + ")";
        }

        public ConnectivityState(boolean connected, NetworkInfo networkInfo, WifiInfo wifiInfo, DhcpInfo dhcpInfo, boolean ethernet) {
            this.connected = connected;
            this.networkInfo = networkInfo;
            this.wifiInfo = wifiInfo;
            this.dhcpInfo = dhcpInfo;
            this.ethernet = ethernet;
        }
    }

    static final class StateLogger<T> implements Action1<NetworkState> {
        public static final StateLogger INSTANCE = new StateLogger<>();

        @Override
        public final void call(NetworkState it) {
            // Logs only the state's class name, not the wifi details.
            timber.log.Timber.d("ConnectionState: " + it.getClass().getName());
        }
    }

    /**
     * Used twice: inside ResolveState for each resolution, and at the end of the pipeline for
     * errors raised elsewhere. In both places it logs the throwable with its stack trace and
     * replaces it with Disconnected.
     */
    static final class DisconnectedFallback<T, R> implements Func1<Throwable, NetworkState> {
        public static final DisconnectedFallback INSTANCE = new DisconnectedFallback<>();

        @Override
        public final NetworkState.Disconnected call(Throwable throwable) {
            timber.log.Timber.e(throwable, "Connection State Error: Returning Disconnected");
            return NetworkState.Disconnected.INSTANCE;
        }
    }
}
