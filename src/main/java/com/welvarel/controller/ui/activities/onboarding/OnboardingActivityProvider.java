/*
 * A Dagger factory for the Activity held by an OnboardingActivityModule. get goes through
 * provideActivity, which asks the module on every call and throws with a fixed message if the
 * module returns null. create wraps a module in a new factory.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;

public final class OnboardingActivityProvider implements dagger.internal.Factory<Activity> {
    private final OnboardingActivityModule module;

    @Override
    public Activity get() {
        return provideActivity();
    }

    public OnboardingActivityProvider(OnboardingActivityModule module) {
        assert module != null; this.module = module;
    }

    public Activity provideActivity() {
        return dagger.internal.Preconditions.checkNotNull(
                module.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<Activity> create(OnboardingActivityModule module) {
        return new OnboardingActivityProvider(module);
    }
}
