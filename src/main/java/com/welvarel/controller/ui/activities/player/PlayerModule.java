/*
 * Supplies the discovered-camera player's dependencies from the activity and the ids it was built
 * with. The constructor keeps the activity, a permissions subject and two optional ids. The
 * camera, config and notification-channel streams choose their lookup by those ids, preferring
 * cameraId and falling back to cameraDbId. Notification channels are derived from the camera
 * stream passed in, so they depend on what getCameraObservable produces. The remaining methods
 * return the activity or their argument under another type.
 */
package com.welvarel.controller.ui.activities.player;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.controller.video.player.CameraPlayerController;
import com.welvarel.data.CameraConfig;
import com.welvarel.data.NotificationChannel;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.video.VideoViewProvider;
import com.welvarel.video.snapshot.BasePlayerController;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Provides the dependencies of the discovered camera player screen.
 */
public final class PlayerModule {

    private final DiscoveredCameraVideoPlayerActivity activity;
    private final rx.subjects.PublishSubject<PermissionsRequestResult> permissionsSubject;
    /**
     * Either id may be null. Each stream builder needs at least one of the two and throws
     * IllegalStateException when both are missing.
     */
    private final String cameraId;
    private final Long cameraDbId;

    public PlayerModule(DiscoveredCameraVideoPlayerActivity videoPlayerActivity,
                        rx.subjects.PublishSubject<PermissionsRequestResult> permissionsSubject,
                        String cameraId, Long cameraDbId) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoPlayerActivity, "videoPlayerActivity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(permissionsSubject, "permissionsSubject");

        this.activity = videoPlayerActivity;
        this.permissionsSubject = permissionsSubject;
        this.cameraId = cameraId;
        this.cameraDbId = cameraDbId;
    }

    public final Activity getActivity() {
        return (Activity) activity;
    }

    public final rx.subjects.PublishSubject<PermissionsRequestResult> getPermissionsSubject() {
        return permissionsSubject;
    }

    /**
     * The lookup is chosen and the pipeline built when this method is called, not on subscription,
     * so a missing-id error surfaces at provision time.
     */
    public final Observable<CameraServiceApi.CameraAndFeaturesResult> getCameraObservable(CameraServiceApi dataManager) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");

        Observable observable;
        Observable shared;

        // Example: with cameraId null and cameraDbId 7, the else branch runs and calls
        // getCameraAndFeatures(7, true).
        if (this.cameraId != null) {
            observable = dataManager.getDiscoveredCameraWithFeatures(cameraId, true);
        } else {
            if (this.cameraDbId == null) {
                throw new IllegalStateException("No Camera Id Provided");
            }

            observable = dataManager.getCameraAndFeatures(cameraDbId, true);
        }

        // Subscription work runs on the io scheduler. replay(1).refCount() shares one upstream
        // subscription among concurrent subscribers and gives each late subscriber the latest
        // result.
        shared = observable.subscribeOn(rx.schedulers.Schedulers.io()).replay(1).refCount();

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(shared, "dataManager\n            …              .refCount()");

        //noinspection unchecked
        return shared;
    }

    public final Observable<CameraConfig> getCameraConfig(CameraServiceApi dataManager, CameraConfigLoader cameraFinderManager) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraFinderManager, "cameraFinderManager");

        Observable observable;
        Observable cameraConfig;

        // Uses different lookups from getCameraObservable. It calls getDiscoveredCamera with
        // cameraId, or findDiscoveredCameraByOwlrId with cameraDbId, and passes false as the flag
        // in both cases.
        if (this.cameraId != null) {
            observable = dataManager.getDiscoveredCamera(this.cameraId, false);
        } else if (this.cameraDbId == null) {
            throw new IllegalStateException("No Camera Id Provided");
        } else {
            observable = dataManager.findDiscoveredCameraByOwlrId(this.cameraDbId, false);
        }

        // FindCameraConfig turns each emitted camera into its config. The result is then moved to
        // io and shared and replayed in the same way as the camera stream.
        cameraConfig = observable
                .flatMapSingle((Func1)(new FindCameraConfig(cameraFinderManager)))
                .subscribeOn(rx.schedulers.Schedulers.io()).replay(1).refCount();

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cameraConfig, "dataManager\n            …              .refCount()");

        //noinspection unchecked
        return cameraConfig;
    }

    public final Observable<List<NotificationChannel>> getNotificationChannels(CameraServiceApi dataManager,
                Observable<CameraServiceApi.CameraAndFeaturesResult> cameraObservable) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraObservable, "cameraObservable");

        // Waits for the first result with a non-null, non-zero owlr id, then switches to that
        // camera's channel list. If the camera stream completes without such a result, first()
        // signals NoSuchElementException. This chain adds no subscribeOn of its own.
        Observable channels = cameraObservable
                .filter((Func1)(HasOwlrCameraId.HAS_CAMERA_ID))
                .first().flatMap((Func1)(new LoadNotificationChannels(dataManager)))
                .replay(1).refCount();

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(channels, "cameraObservable\n       …              .refCount()");

        //noinspection unchecked
        return channels;
    }

    /**
     * Casts the activity, so an activity that does not implement VideoViewProvider fails here with
     * ClassCastException.
     */
    public final VideoViewProvider getVideoPlayer() {
        return (VideoViewProvider)activity;
    }

    /**
     * Both as-methods expose a concrete controller under the type that other code asks for,
     * returning the argument unchanged.
     */
    public final BasePlayerController asVideoControls(CameraPlayerController controls) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(controls, "controls");
        return (BasePlayerController)controls;
    }

    public final VideoPlayerOverlayController asToolbarController(PlayerToolbarController controller) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(controller, "controller");
        return (VideoPlayerOverlayController)controller;
    }
}
