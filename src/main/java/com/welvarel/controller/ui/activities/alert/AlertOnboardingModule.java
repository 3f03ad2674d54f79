/*
 * Holds the onboarding activity, its camera id and its start source, and hands them to the
 * dependency graph through provide methods. The constructor rejects a null for any of the three,
 * so every later provide call can rely on them being set. provideAlertPresenter is the one method
 * that takes input: it reuses the controller object it is given.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class AlertOnboardingModule {
    private final AlertOnboardingActivity activity;
    private final String cameraId;
    private final String startedFrom;

    public AlertOnboardingModule(AlertOnboardingActivity activity, String cameraId, String startedFrom) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(cameraId, "cameraId");
        Intrinsics.checkParameterIsNotNull(startedFrom, "startedFrom");
        this.activity = activity;
        this.cameraId = cameraId;
        this.startedFrom = startedFrom;
    }

    /**
     * The cast only widens AlertOnboardingActivity to the platform Activity type.
     */
    public final Activity provideActivity() {
        return (Activity) this.activity;
    }

    /**
     * Asks the activity for its support fragment manager on each call and throws if the activity
     * returns null.
     */
    public final FragmentManager provideFragmentManager() {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
        return fragmentManager;
    }

    /**
     * Returns the given AlertOnboardingActivity2 itself, seen as an AlertEventHandler; a
     * controller object that does not implement that type fails here with ClassCastException.
     */
    public final AlertEventHandler provideAlertPresenter(AlertOnboardingActivity2 controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        return (AlertEventHandler) controller;
    }

    public final String provideCameraId() {
        return this.cameraId;
    }

    public final String provideStartedFrom() {
        return this.startedFrom;
    }
}
