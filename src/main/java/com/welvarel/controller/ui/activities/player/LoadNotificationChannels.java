/*
 * Maps a camera-and-features result to the stream of its notification channels by passing the
 * camera's owlr id to CameraServiceApi.findNotificationChannels. PlayerModule applies it only
 * after HasOwlrCameraId has let the result through.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.data.NotificationChannel;
import com.welvarel.io.managers.CameraServiceApi;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class LoadNotificationChannels<T, R> implements Func1 {
    final CameraServiceApi dataManager;

    @Override
    public Object call(Object result) {
        return this.loadNotificationChannels((CameraServiceApi.CameraAndFeaturesResult) result);
    }

    public final Observable<List<NotificationChannel>> loadNotificationChannels(CameraServiceApi.CameraAndFeaturesResult result) {
        CameraServiceApi api = this.dataManager;
        Long owlrCameraId = result.getDiscoveredCamera().getOwlrCameraId();
        // A null id throws NullPointerException here. The upstream filter keeps null ids out, so
        // this branch is only reached if the function is used without that filter.
        if (owlrCameraId == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // The second argument is left to its Kotlin default value (mask 2).
        return api.findNotificationChannels(owlrCameraId.longValue(), null, true);
    }

    LoadNotificationChannels(CameraServiceApi dataManager) {
        this.dataManager = dataManager;
    }
}
