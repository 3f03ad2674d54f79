package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;

/**
 * Provider that hands the module's activity to injection, failing rather than returning null.
 */
public final class OnboardingActivityProvider implements a.a.d_2<Activity> {
    private final OnboardingActivityModule module;

    @Override
    public Activity b() {
        return provideActivity();
    }

    public OnboardingActivityProvider(OnboardingActivityModule module) {
        assert module != null; this.module = module;
    }

    public Activity provideActivity() {
        // Null is rejected here because injected activity dependencies are declared non-null.
        return a.a.g.a(
                module.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.d_2<Activity> create(OnboardingActivityModule module) {
        return new OnboardingActivityProvider(module);
    }
}
