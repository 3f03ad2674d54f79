/*
 * Turns a WS-Discovery reply into a DiscoveredCamera. discover() picks the first site-local
 * endpoint from the reply's XAddrs, resolves the sender's hardware address through the injected
 * PropertyResolver, and fills the rest from the reply and the current Wi-Fi NetworkState. A
 * missing address, endpoint, hardware address or model yields null, while a failed host lookup
 * propagates as UnknownHostException. getMatchTerms() and getPattern() expose the one-entry scope
 * list and a case-insensitive model regex that is built on first use.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.discovery.PropertyResolver;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

public final class AmcrestDiscoverer implements WsFinder {

    private static final String DEFAULT_NAME = "DEFAULT";

    private final PropertyResolver hardwareAddressFinder;
    /**
     * Holds a single scope string. getMatchTerms() returns this same mutable list rather than a
     * copy, so changes a caller makes are visible here.
     */
    private final ArrayList<String> serviceUrls = CollectionsKt.arrayListOf("onvif://www.onvif.org/name/Amcrest");
    private final Lazy hardwareRegexLazy = LazyKt.lazy(HardwareRegexInitializer.INSTANCE);

    @Override
    public List getMatchTerms() {
        return (List) this.getServiceUrls();
    }

    public ArrayList<String> getServiceUrls() {
        return this.serviceUrls;
    }

    @Override
    public DiscoveredCamera discover(devicediscovery.WsDiscoveryResult response, NetworkState.Connected.Wifi networkState) throws UnknownHostException {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(networkState, "networkState");
        timber.log.Timber.d("Getting Camera from: " + response);
        if (response.getAddress() == null) {
            return null;
        } else {
            // The packet address is the reply's sender. It, not the XAddr host, becomes the
            // camera's host address and the key for the hardware address lookup.
            InetAddress packetAddress = response.getAddress();
            if (packetAddress == null) {
                return null;
            }

            List<HttpUrl> urls = new ArrayList<>();
            // HttpUrl.parse returns null for a malformed URL. Such an entry is skipped, so
            // url.host() below only sees parsed URLs.
            for (String url : response.getXAddrs()) {
                HttpUrl parsed = HttpUrl.parse(url);
                if (parsed != null) {
                    urls.add(parsed);
                }
            }

            // First URL whose host is a site-local address
            HttpUrl hostUrl = null;
            for (HttpUrl url : urls) {
                // getByName parses a literal IP without a network call but resolves a host name
                // through DNS. A failed lookup throws out of discover() and ends the handling of
                // this reply.
                InetAddress urlAddress = Inet4Address.getByName(url.host());
                Intrinsics.checkExpressionValueIsNotNull(urlAddress, "Inet4Address.getByName(it.host())");
                if (urlAddress.isSiteLocalAddress()) {
                    hostUrl = url;
                    break;
                }
            }

            if (hostUrl == null) {
                return null;
            } else {
                // The lookup uses the sender's textual IP. A null or blank answer means there is
                // no hardware address, and the reply is dropped.
                String hardwareAddress = this.hardwareAddressFinder.resolve(packetAddress.getHostAddress());
                if (hardwareAddress == null) {
                    return null;
                } else {
                    if (StringsKt.isBlank(hardwareAddress)) {
                        return null;
                    } else {
                        String model = response.getModel();
                        if (model == null) {
                            return null;
                        } else {
                            // HttpUrl.port() falls back to the scheme default, so an XAddr without
                            // a port gives 80 for http and 443 for https. The same string fills
                            // both port arguments below.
                            String port = String.valueOf(hostUrl.port());
                            DiscoveredCamera.Companion companion = DiscoveredCamera.Companion;
                            String profileName = DEFAULT_NAME;
                            String hostAddress = packetAddress.getHostAddress();
                            Intrinsics.checkExpressionValueIsNotNull(hostAddress, "packetAddress.hostAddress");
                            String cameraUrl = "http://" + packetAddress.getHostAddress() + ":" + hostUrl.port();
                            String subnetAddress = networkState.getSubnetAddress().getHostAddress();
                            Intrinsics.checkExpressionValueIsNotNull(subnetAddress, "networkState.subnetAddress.hostAddress");
                            String gatewayAddress = networkState.getGatewayAddress().getHostAddress();
                            Intrinsics.checkExpressionValueIsNotNull(gatewayAddress, "networkState.gatewayAddress.hostAddress");
                            // BSSID and gateway MAC come straight from the Wi-Fi state. The other
                            // arguments are constants, ending with State.ADDED and Type.AUTOMATIC.
                            return companion.create(hardwareAddress, "AMCREST", model, profileName, hostAddress, cameraUrl, subnetAddress, gatewayAddress, "0.0.0.0", networkState.getBssid(), networkState.getGatewayMac(), port, port, State.ADDED, Type.AUTOMATIC);
                        }
                    }
                }
            }
        }
    }


    /**
     * Matches IP, optional digits, M- and then non-space characters, ignoring case, so ip2m-841
     * would match. Whether callers use find or a full match is up to them.
     */
    @Override public Regex getPattern() {
        return (Regex) this.hardwareRegexLazy.getValue();
    }

    public AmcrestDiscoverer(PropertyResolver hardwareAddressFinder) {
        Intrinsics.checkParameterIsNotNull(hardwareAddressFinder, "hardwareAddressFinder");
        this.hardwareAddressFinder = hardwareAddressFinder;
    }

    /**
     * The Function0 that the lazy field invokes once to create the regex. It holds no state, so
     * one shared INSTANCE serves every discoverer.
     */
    private static final class HardwareRegexInitializer extends Lambda implements Function0 {

        public static final AmcrestDiscoverer.HardwareRegexInitializer INSTANCE = new AmcrestDiscoverer.HardwareRegexInitializer();

        public final Regex createHardwareRegex() {
            RegexOption option = RegexOption.IGNORE_CASE;
            return new Regex("IP\\d*M-\\S*", option);
        }

        @Override
        public Object invoke() {
            return this.createHardwareRegex();
        }

        HardwareRegexInitializer() {
            super(0);
        }
    }

    static final KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AmcrestDiscoverer.class), "hardwareRegex", "getHardwareRegex()Lkotlin/text/Regex;"))};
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
