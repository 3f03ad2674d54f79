// Stand-in for the device-discovery library's SSDP message (devicediscovery.SsdpMessage, a Kotlin
// class): a start line and its headers; header names are kept in upper case.
package devicediscovery;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SsdpMessage {
    public static final Companion Companion = new Companion(null);

    private final String startLine;
    private final Map<String, String> headers;

    public SsdpMessage(String startLine, Map<String, String> headers) {
        this.startLine = startLine;
        this.headers = headers;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    /** The message as sent on the wire. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(startLine).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            text.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        return text.append("\r\n").toString();
    }

    /** Parses a received message; lines without a colon after the start line are skipped. */
    public static SsdpMessage parse(String text) {
        String[] lines = text.split("\r?\n");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.US), lines[i].substring(colon + 1).trim());
            }
        }
        return new SsdpMessage(lines[0].trim(), headers);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** An M-SEARCH for the search target, answered within maxWaitSeconds (the MX header). */
        public final SsdpMessage searchRequest(String searchTarget, int maxWaitSeconds) {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("HOST", "239.255.255.250:1900");
            headers.put("MAN", "\"ssdp:discover\"");
            headers.put("MX", String.valueOf(maxWaitSeconds));
            headers.put("ST", searchTarget);
            return new SsdpMessage("M-SEARCH * HTTP/1.1", headers);
        }

        /** Kotlin default-argument form: mask bit 1 takes "ssdp:all", bit 2 takes 3 seconds. */
        public static SsdpMessage searchRequest$default(Companion companion, String searchTarget, int maxWaitSeconds, int mask, Object marker) {
            return companion.searchRequest((mask & 1) != 0 ? "ssdp:all" : searchTarget, (mask & 2) != 0 ? 3 : maxWaitSeconds);
        }
    }
}
