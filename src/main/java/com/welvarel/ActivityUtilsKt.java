package com.welvarel;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import kotlin.c.b.j;

public final class ActivityUtilsKt {
    
    /**
     * Returns the configuration's orientation constant for the activity's current resources.
     */
    public static final int getOrientation(Activity $receiver) {
        j.b($receiver, "$receiver");
        Resources resources = $receiver.getResources();
        j.a(resources, "resources");
        return resources.getConfiguration().orientation;
    }
    
    /**
     * Emits the root view's size once the decor view has been measured.
     */
    public static final rx.k<Utils.Size> observeDecorMeasure(Activity $receiver) {
        j.b($receiver, "$receiver");
        Window window = $receiver.getWindow();
        j.a(window, "window");
        View decorView = window.getDecorView();
        j.a(decorView, "window.decorView");
        rx.k<Utils.Size> waitForMeasure = Utils.waitForMeasure(decorView.getRootView());
        j.a(waitForMeasure, "Utils.waitForMeasure(window.decorView.rootView)");
        return waitForMeasure;
    }
    
}
