/*
 * Matches and parses WS-Discovery replies. WsCameraDiscovery tests getPattern against a reply's
 * scopes, then each getMatchTerms entry against its content, and calls discover on the first
 * finder that fits.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;

import java.net.UnknownHostException;
import java.util.List;

import devicediscovery.WsDiscoveryResult;
import kotlin.text.Regex;

public interface WsFinder {

    /**
     * May return null, in which case only the match terms decide a match.
     */
    Regex getPattern();

    List<String> getMatchTerms();

    DiscoveredCamera discover(WsDiscoveryResult sr, NetworkState.Connected.Wifi cs) throws UnknownHostException;

    Companion companion = Companion.instance;

    final class Companion {
        static final Companion instance = new Companion();
        private static final Regex onvifPattern = new Regex("onvif://www\\.onvif\\.org/hardware/(\\S+)");

        private Companion() {
        }

    }
}
