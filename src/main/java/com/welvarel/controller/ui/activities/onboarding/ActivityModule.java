/*
 * Dagger module that holds the OnBoardingActivity passed to its constructor and provides that same
 * instance wherever a plain Activity is requested.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

	private final OnBoardingActivity activity;

	public ActivityModule(OnBoardingActivity activity) {
		this.activity = activity;
	}

	@Provides
	Activity getActivity() {
		return activity;
	}

}
