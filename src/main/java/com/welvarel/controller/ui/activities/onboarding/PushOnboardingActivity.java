/*
 * Hosts the push-notification on-boarding screen. It builds a PushOnboardingComponent from
 * AppComponent2 and an OnboardingActivityModule wrapping itself, then attaches its content view to
 * the injected PushOnboardingController after creation. It pairs the screen with
 * SubscriptionBilling, which restores purchases on each resume, receives activity results after
 * the base class and is released when the activity is destroyed.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.InjectableActivity;

/**
 * On-boarding activity for the push notification service.
 */
public final class PushOnboardingActivity extends InjectableActivity {

    /**
     * Injected fields: both must be set before onCreate and onResume run, or those calls throw
     * NullPointerException.
     */
    public PushOnboardingController controller;

    public SubscriptionBilling billingController;

    final private int layoutId = R.layout.push_onboarding_activity;

    @Override
    public AppExposedComponent createComponent(AppComponent2 component) {
        return (AppExposedComponent) buildComponent(component);
    }

    protected PushOnboardingComponent buildComponent(AppComponent2 component) {
        PushOnboardingComponent pushOnboardingComponent = OnboardingComponent.builder()
                .setAppComponent(component)
                .setOnboardingModule(new OnboardingActivityModule(this))
                .build();
        return pushOnboardingComponent;
    }

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTranslucentStatus();

        controller.attachView(getContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only after creation, so purchases are restored each time the
        // screen returns to the foreground.
        billingController.restorePurchases();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        billingController.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The view is detached and billing released before super.onDestroy, while both objects are
        // still in use by this activity.
        controller.detachView();
        billingController.releaseBilling();
        super.onDestroy();
    }
}
