/*
 * Adapts CameraConfigLoader to an RxJava Func1 so that PlayerModule.getCameraConfig can
 * flatMapSingle each DiscoveredCamera into the Single of its CameraConfig. call casts the raw
 * argument and delegates to findConfig.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.data.CameraConfig;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraConfigLoader;

import rx.functions.Func1;

final class FindCameraConfig<T, R> implements Func1 {
    final CameraConfigLoader cameraFinderManager;

    @Override
    public Object call(Object camera) {
        return this.findConfig((DiscoveredCamera) camera);
    }

    public final rx.Single<CameraConfig> findConfig(DiscoveredCamera camera) {
        CameraConfigLoader loader = this.cameraFinderManager;
        // Fails fast on a null camera before the loader is called.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(camera, "camera");
        return loader.loadCameraConfig(camera);
    }

    FindCameraConfig(CameraConfigLoader cameraFinderManager) {
        this.cameraFinderManager = cameraFinderManager;
    }
}
