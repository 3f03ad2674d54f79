/*
 * Advances the setup flow when a step finishes: onComplete asks the injected ScreenNavigator for
 * screen 0 every time, without checking any result.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.app.Activity;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCameraPresenter implements CompletionCallback {

    private final Activity activity;
    private final ScreenNavigator callback;

    /**
     * Static accessor for the private callback field, which onComplete reads through.
     */
    public static final ScreenNavigator getCallback(ActivityCameraPresenter receiver) {
        return receiver.callback;
    }

    public ActivityCameraPresenter(Activity activity, ScreenNavigator callback) {
        // A null argument throws at once, so callback is never null by the time onComplete runs.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onComplete()
    {
        getCallback(this).nextScreen(0);
    }
}
