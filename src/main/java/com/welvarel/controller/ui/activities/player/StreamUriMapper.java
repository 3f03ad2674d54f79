/*
 * Turns a camera-and-features result into a playable stream URI. It picks the camera's host and
 * streaming port from the feature stream URL and the network state, which may be null. It then
 * fills the URL's placeholders with the camera's username, password, host and port. One mapper is
 * created per stream request and keeps the state it was created with.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.HostPortSecure;
import com.welvarel.data.NetworkState;
import com.welvarel.io.cameras.CameraParams;
import com.welvarel.io.managers.CameraServiceApi;

final class StreamUriMapper<T, R> implements rx.functions.Func1 {
    final NetworkState state;

    @Override
    public Object call(Object t) {
        return toStreamUri((CameraServiceApi.CameraAndFeaturesResult) t);
    }

    public final String toStreamUri(CameraServiceApi.CameraAndFeaturesResult it) {
        DiscoveredCamera discoveredCamera = it.getDiscoveredCamera();
        String streamUrl = it.getCamerasFeatures().getStreamUrl();
        HostPortSecure hostAndPort = DiscoveredCameraKt.getHostAndStreamingPort(discoveredCamera, streamUrl, state);
        String host = hostAndPort.component1();
        String port = hostAndPort.component2();
        return CameraParams.create(discoveredCamera.getUsername(), discoveredCamera.getPassword(), host, port).expandPlaceholders(streamUrl);
    }

    StreamUriMapper(NetworkState state) {
        this.state = state;
    }
}
