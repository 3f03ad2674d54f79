/*
 * Base presenter for player controls that shows its attached view as the video overlay and saves
 * snapshots on request. Attaching hands the view to the overlay controller, and detaching removes
 * it and clears the tracked subscriptions. takeSnapshot checks the storage write permission. If
 * the permission is already granted, it saves at once through SaveSnapshotAction. Otherwise it
 * listens for permission results under request code 100, asks for the permission, and then either
 * saves or shows a denial message. Subclasses wire their own button through bindSnapshotClick.
 */
package com.welvarel.video.snapshot;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.welvarel.R;
import com.welvarel.PermissionHelper;
import com.welvarel.PermissionResult;
import com.welvarel.PermissionsRequestResult;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.video.VideoViewProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public abstract class BasePlayerController extends ViewPresenter {

    private final Activity activity;
    private final rx.subjects.PublishSubject<PermissionsRequestResult> permissionSubject;
    private final VideoPlayerOverlayController videoPlayerOverlayController;
    private final VideoViewProvider videoViewProvider;
    /**
     * Cleared rather than unsubscribed on detach, so it stays usable when a view attaches again.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public BasePlayerController(Activity activity, rx.subjects.PublishSubject<PermissionsRequestResult> permissionSubject, VideoPlayerOverlayController videoPlayerOverlayController, VideoViewProvider videoViewProvider) {
        this.activity = activity;
        this.permissionSubject = permissionSubject;
        this.videoPlayerOverlayController = videoPlayerOverlayController;
        this.videoViewProvider = videoViewProvider;
    }

    protected final Activity getActivity() {
        return activity;
    }

    protected final rx.subjects.PublishSubject<PermissionsRequestResult> getPermissionSubject() {
        return permissionSubject;
    }

    protected final VideoPlayerOverlayController getOverlayController() {
        return videoPlayerOverlayController;
    }

    protected final VideoViewProvider getVideoViewProvider() {
        return videoViewProvider;
    }

    protected final rx.subscriptions.CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    @Override
    protected void onViewAttached() {
        videoPlayerOverlayController.setOverlayView(getView());
    }

    @Override
    protected void onViewDetached() {
        videoPlayerOverlayController.setOverlayView(null);
        subscriptions.clear();
    }

    /**
     * Each call replaces any earlier click listener on the button.
     */
    protected final void bindSnapshotClick(View snapshotButton) {
        snapshotButton.setOnClickListener((View v) -> takeSnapshot());
    }

    protected final void takeSnapshot() {
        // One action serves both the already-granted path and the later permission-result path.
        final SaveSnapshotAction saveSnapshotAction = new SaveSnapshotAction(this);
        PermissionHelper.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionGrantedAction(saveSnapshotAction), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                requestStoragePermission();
                return Unit.INSTANCE;
            }

            public final void requestStoragePermission() {
                // Subscribing before requesting matters: a PublishSubject does not replay, so a
                // result emitted before this subscription would be lost.
                PermissionHelper.permissionResults(permissionSubject, 100).subscribe(new Action1<PermissionResult>() {
                    @Override
                    public final void call(PermissionResult result) {
                        // Only the storage permission counts; other results arriving on the same
                        // subject are ignored.
                        if (Intrinsics.areEqual((Object) result.getPermission(), (Object) "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (result.isGranted()) {
                                saveSnapshotAction.saveSnapshot();
                            } else {
                                showMessage(R.string.video_snackbar_snapshot_permission_denied);
                            }
                        }
                    }
                });
                // Request code 100 must match the code passed to permissionResults above.
                PermissionHelper.requestPermissions(activity, 100, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
    }

    protected final void showMessage(int messageId) {
        View view = getView();
        // Without an attached view there is no context, so the message is dropped.
        if (view != null) {
            Toast.makeText(view.getContext(), messageId, Toast.LENGTH_LONG).show();
        }
    }
}
