/*
 * Hosts the on-boarding screen. It builds its own dependency component from the app-wide
 * AppComponent2 and an ActivityModule wrapping itself. Once created, it hands its content view to
 * the injected OnboardingController, and it detaches that view again in onDestroy. Activity
 * results reach the shared ActivityState before the base class sees them. On a fresh start it
 * flushes queued analytics events, and it tints the status bar over a translucent window.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.amcrest.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.a.ActivityState;

/**
 * On-boarding activity.
 */
public final class OnBoardingActivity extends InjectableActivity {

    /**
     * Injected fields: they must be set before onCreate reaches the flush and attachView calls, or
     * those lines throw NullPointerException.
     */
    public OnboardingController controller;

    public AnalyticsTracker analyticsManager;

    public ActivityState activityResultController;

    private final int layoutId = R.layout.onboarding_activity;

    @Override
    public AppExposedComponent createComponent(AppComponent2 component) {
        return (AppExposedComponent) buildComponent(component);
    }

    protected OnBoardingActivityComponent buildComponent(AppComponent2 component) {
        OnBoardingActivityComponent activityComponent = OnBoardingComponentImpl.builder()
                .setComponent(component)
                .setModule(new ActivityModule(this))
                .build();
        return activityComponent;
    }

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place before the base class sets up the
        // window; the tint added in setStatusBarColor draws into the translucent status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);

        // A null bundle means a fresh start, so events are flushed once and not again when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsManager.flushEvents();
        }

        controller.attachView(getContentView());

        setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        controller.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityResultController.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setStatusBarColor() {
        // The color resource is loaded as a drawable with no theme and painted behind the status
        // bar.
        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager((Activity) this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintDrawable(android.support.v4.content.res.ResourcesCompat.getDrawable(getResources(), R.color.onboarding_status_bar_color, null));
    }
}
