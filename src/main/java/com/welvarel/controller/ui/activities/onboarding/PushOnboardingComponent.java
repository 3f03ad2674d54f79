/*
 * Joins the shared activity component with an activity listener typed to PushOnboardingActivity,
 * adding no members of its own.
 */
package com.welvarel.controller.ui.activities.onboarding;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface PushOnboardingComponent extends ActivityComponent, ActivityListener<PushOnboardingActivity> {}
