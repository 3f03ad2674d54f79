/*
 * Onboarding screen tied to one camera. It builds its dependency component from two required
 * intent extras, drives an injected controller through the activity lifecycle and forwards
 * activity results to the billing object. The controller and billing fields are read only after
 * the superclass has run, and each read throws if the field is still unset. onCreate attaches the
 * view, onResume starts billing and onDestroy detaches the view before the superclass teardown.
 */
package com.welvarel.controller.ui.activities.alert;

import android.content.Intent;
import android.os.Bundle;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.di.AppComponent2;
import com.welvarel.ui.activities.InjectableActivity;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AlertOnboardingActivity extends InjectableActivity {

  private final int layoutId = R.layout.alert_onboarding_activity;
  @Inject
  public AlertOnboardingActivity2 controller;
  @Inject
  public SubscriptionBilling billingController;
  /**
   * Backs a startedFrom property; Delegates.notNull throws IllegalStateException if it is read
   * before a value is assigned.
   */
  private final kotlin.properties.ReadWriteProperty startedFrom$delegate = kotlin.properties.Delegates.INSTANCE.notNull();
  /**
   * Property metadata that delegate accessors receive; the static block fills index 0.
   */
  static final kotlin.reflect.KProperty[] propertyDelegates;

  @Override
  protected int getLayoutResId() {
    return this.layoutId;
  }

  @Override
  protected AlertOnboardingComponent createComponent(AppComponent2 component) {
    Intrinsics.checkParameterIsNotNull(component, "component");
    // Both extras are mandatory: a missing camera id or origin throws IllegalStateException, so
    // the screen cannot come up without them.
    String cameraId = this.getIntent().getStringExtra("extra_camera_id");
    if (cameraId == null) {
      throw new IllegalStateException("Camera Id was not provided");
    }
    String origin = this.getIntent().getStringExtra("extra_started_from");
    if (origin == null) {
      throw new IllegalStateException("Origin was not provided");
    }
    // Combines the app-wide component with a module that carries this activity, the camera id and
    // the origin.
    AlertOnboardingComponent onboardingComponent = DaggerAlertComponent.builder().appComponent(component).alertModule(new AlertOnboardingModule(this, cameraId, origin)).build();
    Intrinsics.checkExpressionValueIsNotNull(onboardingComponent, "DaggerAlertOnboardingAct\u2026\n                .build()");
    return onboardingComponent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AlertOnboardingActivity2 controller = this.controller;
    // These Intrinsics checks turn a field left null by injection into an
    // UninitializedPropertyAccessException that names the field.
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
    }

    controller.attachView(this.getContentView());
    // Onboarding start is tracked only on a fresh start. When state is restored, for example after
    // a rotation, tracking is skipped, so one onboarding is not counted twice.
    if (savedInstanceState == null) {
      controller = this.controller;
      if (controller == null) {
        Intrinsics.throwUninitializedPropertyAccessException("controller");
      }

      controller.trackOnboardingStart();
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    AlertOnboardingActivity2 controller = this.controller;
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
    }

    // Billing is started on every resume, not only on the first one.
    controller.startBilling();
  }

  @Override
  protected void onDestroy() {
    AlertOnboardingActivity2 controller = this.controller;
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
    }

    // The view is detached before super.onDestroy runs the superclass teardown.
    controller.detachView();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SubscriptionBilling billingController = this.billingController;
    if (billingController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("billingController");
    }

    // Every result reaches billing after the superclass has seen it, whatever the request code.
    billingController.handleActivityResult(requestCode, resultCode, data);
  }

  static {
    // Index 0 refers to the mutable startedFrom property and is what the delegate accessors
    // receive.
    propertyDelegates = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlertOnboardingActivity.class), "startedFrom", "getStartedFrom$controller_amcrestProdRelease()Ljava/lang/String;"))};
  }
}
