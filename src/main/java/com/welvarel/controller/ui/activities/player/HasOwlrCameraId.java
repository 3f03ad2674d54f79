/*
 * Predicate for filtering camera-and-features results, kept as one shared instance in
 * HAS_CAMERA_ID. It passes a result only when getOwlrCameraId() on its discovered camera returns a
 * value other than null or zero.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.io.managers.CameraServiceApi;

import rx.functions.Func1;

final class HasOwlrCameraId<T, R> implements Func1 {
    public static final HasOwlrCameraId HAS_CAMERA_ID;

    @Override
    public Object call(Object result) {
        return this.hasOwlrCameraId((CameraServiceApi.CameraAndFeaturesResult) result)?Boolean.valueOf(true):Boolean.valueOf(false);
    }

    public final boolean hasOwlrCameraId(CameraServiceApi.CameraAndFeaturesResult result) {
        Long owlrCameraId = result.getDiscoveredCamera().getOwlrCameraId();
        // Example: an id of 42 yields true, while null or 0L both yield false.
        return owlrCameraId != null && owlrCameraId.longValue() != 0L;
    }

    HasOwlrCameraId() {
    }

    static {
        HasOwlrCameraId instance = new HasOwlrCameraId();
        HAS_CAMERA_ID = instance;
    }
}
