/*
 * Concrete snapshot controller whose view contains a button that Butterknife's findView looks up
 * by id. On every attach it first lets the base class hand the view to the overlay, then binds the
 * button's click to takeSnapshot.
 */
package com.welvarel.video.snapshot;

import android.app.Activity;
import android.widget.Button;

import butterknife.ButterknifeKt;

import com.welvarel.R;
import com.welvarel.PermissionsRequestResult;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.video.VideoViewProvider;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SnapshotController extends BasePlayerController {
    private final ReadOnlyProperty snapshotButton$delegate = ButterknifeKt.findView(this, R.id.player_controller_btn_snapshot);

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        bindSnapshotClick(getSnapshotButton());
    }

    public SnapshotController(VideoPlayerOverlayController videoPlayerOverlayController, VideoViewProvider videoViewProvider, Activity activity, rx.subjects.PublishSubject<PermissionsRequestResult> permissionSubject) {
        super(activity, permissionSubject, videoPlayerOverlayController, videoViewProvider);
    }

    private final Button getSnapshotButton() {
        // The delegate resolves the button from the current view, using the property metadata held
        // in slot 0 of $$delegatedProperties.
        return (Button) this.snapshotButton$delegate.getValue(this, SnapshotController.$$delegatedProperties[0]);
    }

    /**
     * A single entry describing the snapshotButton property and its getter, which the delegate
     * lookup above needs.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SnapshotController.class), "snapshotButton", "getSnapshotButton()Landroid/widget/Button;"))};
}
