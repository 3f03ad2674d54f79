/*
 * Turns the zipped connection state and probe result from CameraFacade.findCamera into a new
 * DiscoveredCamera. It takes addresses and ports from the shared ConnectionInfoFactory and builds
 * the stream URL from the request's params.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.State;
import com.welvarel.data.Type;

final class CameraBuilder<T, R> implements rx.functions.Func1 {
    @Override
    public Object call(Object o) {
        return buildCamera((kotlin.Pair) o);
    }

    public final DiscoveredCamera buildCamera(kotlin.Pair<CameraFacade.FindCameraConnectionState, CameraFacade.FindCameraResult> pair) {
        CameraFacade.FindCameraConnectionState connectionState = (CameraFacade.FindCameraConnectionState) pair.getFirst();
        CameraFacade.FindCameraResult cameraResult = (CameraFacade.FindCameraResult) pair.getSecond();
        CameraFacade.ConnectionInfoFactory.Ports ports = CameraFacade.factory.buildPorts(connectionState.isLocal(), this.request);
        CameraFacade.ConnectionInfoFactory.Hosts hosts = CameraFacade.factory.buildHosts(connectionState.isLocal(), this.request);
        String streamUrl = "http://" + this.params.getOwlrIpAddr() + ":" + this.params.getHttpPort();
        // Probe results start with a random-UUID MAC, so a null here can only come from the local
        // address lookup in findCamera; the find then ends with a NullPointerException.
        if (cameraResult.getMacAddress() == null) kotlin.jvm.internal.Intrinsics.throwNpe();
        return new DiscoveredCamera(null, cameraResult.getMacAddress(), cameraResult.getManufacturer(), "unknown", cameraResult.getVersion(), hosts.getIpAddress(), hosts.getIpAddressExternal(), false, "0.0.0.0", connectionState.getGateway() != null ? connectionState.getGateway() : "0.0.0.0", connectionState.getGatewayMac(), "0.0.0.0", null, null, false, ports.getPort(), ports.getPortExt(), ports.getPortMedia(), ports.getPortMediaExt(), null, null, null, ports.getPortRtsp(), ports.getPortRtspExt(), null, null, null, streamUrl, connectionState.getBssid(), null, null, null, null, null, false, false, "2.7.3", 22819, false, false, State.ADDED, Type.MANUAL, null, null, com.welvarel.data.MDState.UNKNOWN, null, 0, null);
    }

    CameraBuilder(CameraFacade.FindCameraRequest request, CameraParams params) {
        this.request = request;
        this.params = params;
    }

    private final CameraFacade.FindCameraRequest request;
    private final CameraParams params;
}
