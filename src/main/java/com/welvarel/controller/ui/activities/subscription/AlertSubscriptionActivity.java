/*
 * Runs the alert subscription screen for one camera. The activity builds its Dagger component from
 * the camera id in its launch intent and then uses the injected controllers across its lifecycle.
 * The UI queue runs only between onStart and onStop, billing is restored on each resume and
 * released on destroy, and the menu's close item finishes the screen. When billing is unavailable,
 * the activity shows a dialog whose cancel button closes it.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterknifeKt;

import com.welvarel.ActivityUtilsKt;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.setup.UiQueue;
import com.welvarel.injection.AppComponent;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.AppUtils.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.functions.Action1;

public final class AlertSubscriptionActivity extends InjectableActivity implements Toolbar.OnMenuItemClickListener {
  public ToolbarController toolbarController;

  public ActivityNavigator navigationController;

  public UiQueue activityUiQueue;

  public SubscriptionNavigator pagePageController;

  public SubscriptionBilling billingController;

  private final ReadOnlyProperty toolbar = ButterknifeKt.bindView(this, R.id.toolbar);

  @Override public AppExposedComponent createComponent(AppComponent2 component) {
    // The incoming component must be an AppComponent, and the built subscription component must
    // implement AppExposedComponent, or these casts throw ClassCastException.
    return (AppExposedComponent) buildComponent((AppComponent) component);
  }

  public final ActivityNavigator getNavigationController() {
    return navigationController;
  }

  protected AlertSubscriptionComponent buildComponent(AppComponent component) {
    String cameraId = getIntent().getStringExtra("extra_camera_id");
    // The camera id is required: without the extra_camera_id extra the component cannot be built,
    // and the activity fails here.
    if (cameraId == null) throw new IllegalStateException("Missing Camera ID");

    AlertSubscriptionComponent alertComponent = DaggerAlertSubscriptionComponent.builder()
        .appComponent(component)
        .subscriptionModule(new AlertSubscriptionModule(this, cameraId))
        .build();
    return alertComponent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The injected fields must be set by the time super.onCreate returns, because they are used
    // right away.
    toolbarController.setToolbar(getToolbar());
    toolbarController.inflateMenu(R.menu.alert_sub_menu);
    toolbarController.addMenuItemClickListener(this);
    if (savedInstanceState == null) {
      // The first screen is shown only on a fresh launch; when the activity is recreated from
      // saved state, it is not shown again.
      pagePageController.showFirstScreen();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is forwarded to the billing controller without filtering.
    billingController.handleActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onStart() {
    super.onStart();
    activityUiQueue.setRunning(true);
  }

  @Override protected void onResume() {
    super.onResume();
    billingController.restorePurchases();
    // The availability check follows restorePurchases on each resume, so while billing stays
    // unavailable the dialog appears again each time the screen resumes.
    if (!billingController.isBillingAvailable()) {
      // The dialog is shown only after the decor view reports its measured size; a failure while
      // waiting is logged by ErrorLogger, and no dialog appears.
      ActivityUtilsKt.observeDecorMeasure(this).subscribe(new Action1<Size>() {
        @Override
        public final void call(Size size) {
          // A Kotlin-style function object for the dialog's cancel button: the generic invoke
          // casts its argument to Dialog, and the typed invoke finishes the activity through the
          // navigator.
          final class CancelAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
              invoke((Dialog) value);
              return Unit.INSTANCE;
            }

            public final void invoke(Dialog dialog) {
              AlertSubscriptionActivity.this.getNavigationController().finish();
            }

            CancelAction() {
              super(1);
            }
          }
          // 1656 is the mask of the parameters left at their defaults
          AlertDialogExt.showAlertDialog$default(getDialogAnchor(AlertSubscriptionActivity.this),
                  R.string.alert_no_billing_title,
                  Integer.valueOf(R.string.alert_no_billing_message),
                  null, null, null, null,
                  Integer.valueOf(R.string.alert_no_billing_cancel),
                  new CancelAction(), null, null, 1656, null);
        }
      }, ErrorLogger.instance);
    }
  }

  @Override protected void onStop() {
    // The queue is stopped before super.onStop, the reverse of the order used in onStart.
    activityUiQueue.setRunning(false);
    super.onStop();
  }

  @Override protected void onDestroy() {
    // Billing is released before the superclass tears the activity down.
    billingController.releaseBilling();
    super.onDestroy();
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    Integer id = item != null ? item.getItemId() : null;
    boolean z = false;
    // A null item gives a null id and, like any id other than the close action, returns false
    // without acting.
    if (id == null || id.intValue() != R.id.action_close) {
      z = false;
    } else {
      navigationController.finish();
      z = true;
    }
    return z;
  }

  public static final View getDialogAnchor(AlertSubscriptionActivity receiver) {
    return receiver.getContentView();
  }

  @Override protected int getLayoutResId() {
    return R.layout.alert_subscription_activity;
  }

  public final Toolbar getToolbar() {
    return (Toolbar)toolbar.getValue(this, toolbarBinding[0]);
  }

  static final KProperty[] toolbarBinding = new KProperty[] {
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSubscriptionActivity.class),
          "toolbar", "getToolbar()Landroid/support/v7/widget/Toolbar;"))
  };
}
