/*
 * Shared pairing function for findCamera's zip. It puts the connection state first and the probe
 * result second in a kotlin.Pair, the order that the later map steps and CameraBuilder read.
 */
package com.welvarel.io.cameras;

final class ZipToPair<T1, T2, R> implements rx.functions.Func2 {
    @Override
    public Object call(Object first, Object second) {
        return toPair((CameraFacade.FindCameraConnectionState) first, (CameraFacade.FindCameraResult) second);
    }

    public final kotlin.Pair<CameraFacade.FindCameraConnectionState, CameraFacade.FindCameraResult> toPair(CameraFacade.FindCameraConnectionState connectionState, CameraFacade.FindCameraResult cameraResult) {
        return kotlin.TuplesKt.to(connectionState, cameraResult);
    }

    public static final ZipToPair instance = new ZipToPair<>();

    ZipToPair() {
    }
}
