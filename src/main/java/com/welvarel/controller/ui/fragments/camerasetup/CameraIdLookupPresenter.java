/*
 * On completion, looks up the discovered camera matching the label held in SetupSettings, then
 * chooses the next setup screen from that camera's IP address. The lookup is asynchronous and its
 * result arrives on the Android main thread. Each onComplete cancels the previous subscription
 * first, so only the latest lookup can navigate.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class CameraIdLookupPresenter implements CompletionCallback {

    private final CameraServiceApi cameraDataManager;

    private final ScreenNavigator callback;
    private final SetupSettings cameraIdCallbacks;
    /**
     * Null until the first onComplete; holds the running lookup so that a repeat call can cancel
     * it.
     */
    private Subscription subscription;

    public static final ScreenNavigator getCallback(CameraIdLookupPresenter receiver) {
        return receiver.callback;
    }

    public CameraIdLookupPresenter(ScreenNavigator callback, SetupSettings cameraIdCallbacks, CameraServiceApi cameraDataManager) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(cameraIdCallbacks, "cameraIdCallbacks");
        Intrinsics.checkParameterIsNotNull(cameraDataManager, "cameraDataManager");
        this.callback = callback;
        this.cameraIdCallbacks = cameraIdCallbacks;
        this.cameraDataManager = cameraDataManager;
    }

    @Override
    public void onComplete()
    {
        // Cancelling first stops an older lookup from calling nextScreen after a newer one has
        // started.
        if(subscription != null)
            subscription.unsubscribe();
        String label = this.cameraIdCallbacks.getLabel();
        // A missing label throws NullPointerException here. The old subscription has already been
        // cancelled, and no new lookup starts.
        if (label == null) {
            Intrinsics.throwNpe();
        }
        CameraServiceApi cameraDataManager = this.cameraDataManager;
        Intrinsics.checkExpressionValueIsNotNull(label, "it");
        // A camera reported at 0.0.0.0 moves on with screen 1, any other with screen 0
        this.subscription = cameraDataManager.getDiscoveredCamera(label, false).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<DiscoveredCamera>() {
            @Override
            public final void call(DiscoveredCamera camera) {
                // areEqual is null-safe, so a camera whose address is null moves on with screen 0,
                // the same as any address other than the one tested.
                CameraIdLookupPresenter.getCallback(CameraIdLookupPresenter.this).nextScreen(Intrinsics.areEqual((Object) camera.getIpAddress(), (Object) "0.0.0.0") ? 1 : 0);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable error) {
                // Lookup failed; stay on the current screen.
            }
        });
    }
}
