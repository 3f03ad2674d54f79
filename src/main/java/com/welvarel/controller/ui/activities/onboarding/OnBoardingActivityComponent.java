/*
 * Marker interface that joins ActivityComponent with an ActivityListener typed to
 * OnBoardingActivity; it declares nothing of its own.
 */
package com.welvarel.controller.ui.activities.onboarding;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface OnBoardingActivityComponent extends ActivityComponent, ActivityListener<OnBoardingActivity> {
}
