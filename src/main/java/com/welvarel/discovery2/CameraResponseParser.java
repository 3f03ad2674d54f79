/*
 * Contract for building a camera from a device description seen on a Wi-Fi network, and for
 * listing the model names an implementation handles.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;

import java.util.List;

public interface CameraResponseParser {
    DiscoveredCamera parseDiscoveredCamera(app.upnp.DeviceDescription xml, NetworkState.Connected.Wifi wifi);

    List<String> getSupportedModels();
}
