// Stand-in for the device-discovery library's WS-Discovery probe (app.discovery.WsDiscovery, a
// Kotlin object): sends the SOAP Probe over UDP to the address in system property
// devicediscovery.ws.address (default the WS-Discovery group 239.255.255.250:3702) and emits each
// ProbeMatch answer that comes back within five seconds.
package app.discovery;

import java.io.StringReader;
import java.net.DatagramPacket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import devicediscovery.WsDiscoveryRequest;
import devicediscovery.WsDiscoveryResult;
import rx.Observable;
import rx.functions.Func1;

public final class WsDiscovery {
    public static final WsDiscovery INSTANCE = new WsDiscovery();
    private static final int TIMEOUT_SECONDS = 5;
    private static final String HARDWARE_SCOPE = "onvif://www.onvif.org/hardware/";

    private WsDiscovery() {
    }

    public final Observable<WsDiscoveryResult> probe(WsDiscoveryRequest request) {
        String target = System.getProperty("devicediscovery.ws.address", "239.255.255.250:3702");
        return SsdpDiscovery.search(target, request.toString(), TIMEOUT_SECONDS)
                .map(new Func1<DatagramPacket, WsDiscoveryResult>() {
                    @Override
                    public WsDiscoveryResult call(DatagramPacket packet) {
                        return parse(packet);
                    }
                });
    }

    private static WsDiscoveryResult parse(DatagramPacket packet) {
        String content = new String(packet.getData(), packet.getOffset(), packet.getLength(), SsdpDiscovery.UTF_8);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(content)));
            String scopes = text(document, "Scopes");
            String xAddrs = text(document, "XAddrs");
            String model = null;
            for (String scope : scopes != null ? scopes.split("\\s+") : new String[0]) {
                if (scope.startsWith(HARDWARE_SCOPE)) {
                    model = scope.substring(HARDWARE_SCOPE.length());
                }
            }
            List<String> urls = xAddrs != null ? Arrays.asList(xAddrs.split("\\s+")) : Collections.<String>emptyList();
            return new WsDiscoveryResult(content, scopes, urls, model, packet.getAddress());
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable WS-Discovery answer from " + packet.getAddress(), e);
        }
    }

    /** The trimmed text of the first element with that local name, in any namespace. */
    static String text(Document document, String localName) {
        Node node = document.getElementsByTagNameNS("*", localName).item(0);
        return node != null ? node.getTextContent().trim() : null;
    }
}
