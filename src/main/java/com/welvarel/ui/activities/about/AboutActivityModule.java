/*
 * Module that carries the about activity so the component can supply it wherever a plain Activity
 * is requested; the constructor rejects a null activity.
 */
package com.welvarel.ui.activities.about;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivityModule {
    private final AboutActivity aboutActivity;

    public AboutActivityModule(AboutActivity aboutActivity) {
        Intrinsics.checkParameterIsNotNull(aboutActivity, "aboutActivity");
        this.aboutActivity = aboutActivity;
    }

    public final Activity provideActivity() {
        return (Activity) aboutActivity;
    }
}
