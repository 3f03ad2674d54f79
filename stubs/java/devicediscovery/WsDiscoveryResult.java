// Stand-in for the device-discovery library's WS-Discovery answer (devicediscovery.WsDiscoveryResult,
// a Kotlin class): the ProbeMatch text, its Scopes and XAddrs, the model named by the
// onvif hardware scope, and the address the answer came from.
package devicediscovery;

import java.net.InetAddress;
import java.util.List;

public final class WsDiscoveryResult {
    private final String content;
    private final String scopes;
    private final List<String> xAddrs;
    private final String model;
    private final InetAddress address;

    public WsDiscoveryResult(String content, String scopes, List<String> xAddrs, String model, InetAddress address) {
        this.content = content;
        this.scopes = scopes;
        this.xAddrs = xAddrs;
        this.model = model;
        this.address = address;
    }

    public final String getContent() {
        return content;
    }

    public final String getScopes() {
        return scopes;
    }

    public final List<String> getXAddrs() {
        return xAddrs;
    }

    public final String getModel() {
        return model;
    }

    public final InetAddress getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "WsDiscoveryResult(address=" + address + ", xAddrs=" + xAddrs + ", scopes=" + scopes + ")";
    }
}
