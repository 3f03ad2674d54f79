/*
 * Activity extension helpers: read the current configuration orientation, and get the rx.Single
 * that AppUtils.measureAsObservable returns for the root view of the window's decor view.
 */
package com.welvarel;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityUtilsKt {
    
    /**
     * Returns the raw Configuration.orientation int, to be compared with constants such as
     * ORIENTATION_PORTRAIT.
     */
    public static final int getOrientation(Activity $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Resources resources = $receiver.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return resources.getConfiguration().orientation;
    }
    
    /**
     * The not-null checks throw IllegalStateException if getWindow() or getDecorView() returns
     * null.
     */
    public static final rx.Single<AppUtils.Size> observeDecorMeasure(Activity $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Window window = $receiver.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        rx.Single<AppUtils.Size> waitForMeasure = AppUtils.measureAsObservable(decorView.getRootView());
        Intrinsics.checkExpressionValueIsNotNull(waitForMeasure, "Utils.waitForMeasure(window.decorView.rootView)");
        return waitForMeasure;
    }
    
}
