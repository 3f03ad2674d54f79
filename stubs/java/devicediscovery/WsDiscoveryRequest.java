// Stand-in for the device-discovery library's WS-Discovery probe request
// (devicediscovery.WsDiscoveryRequest, a Kotlin class): the message id and the device type probed
// for, written as a SOAP Probe envelope.
package devicediscovery;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WsDiscoveryRequest {
    private final String messageId;
    private String deviceType;

    public WsDiscoveryRequest(String messageId) {
        this.messageId = messageId;
    }

    /** Kotlin default-argument form: mask bit 1 takes a fresh uuid as message id. */
    public WsDiscoveryRequest(String messageId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "uuid:" + UUID.randomUUID() : messageId);
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /** The Probe envelope; with no device type every device is asked to answer. */
    @Override
    public String toString() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:w=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
                + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
                + " xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\">"
                + "<e:Header><w:MessageID>" + messageId + "</w:MessageID>"
                + "<w:To e:mustUnderstand=\"true\">urn:schemas-xmlsoap-org:ws:2005:04:discovery</w:To>"
                + "<w:Action e:mustUnderstand=\"true\">http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</w:Action>"
                + "</e:Header><e:Body><d:Probe>"
                + (deviceType != null ? "<d:Types>dn:" + deviceType + "</d:Types>" : "")
                + "</d:Probe></e:Body></e:Envelope>";
    }
}
