/*
 * Holds the push onboarding activity and returns it typed as a plain Activity, so a dependency
 * graph can supply it wherever an Activity is needed.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;

public final class OnboardingActivityModule {
    private final PushOnboardingActivity activity;

    public OnboardingActivityModule(PushOnboardingActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final Activity getActivity() {
        return (Activity) activity;
    }
}
