/*
 * Contract for wrapping a stream of found cameras, given a function turning each DiscoveredCamera
 * into CameraParams, returning the resulting stream.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.io.cameras.CameraParams;
import com.welvarel.data.DiscoveredCamera;

import kotlin.jvm.functions.Function1;

import rx.Observable;

public interface ScriptResultTransformer {
    Observable<DiscoveredCamera> transform(
        Observable<DiscoveredCamera> up,
        Function1<? super DiscoveredCamera, CameraParams> paramStoreCallback
    );
}
