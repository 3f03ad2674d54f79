/*
 * Shows the second alert-subscription screen, where the user sees price and period and starts the
 * purchase. After view creation it loads subscription details to fill the cost and period texts.
 * It also wires the trial button to start purchaseBasicAlerts on the billing controller. Each
 * purchase subscription is kept in the subscriptions composite, which onDestroy clears. A
 * successful result finishes through the navigation controller, any other result shows a toast,
 * and an error goes to TrialErrorHandler.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterknifeKt;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling.SubscribeRequestResult;
import com.welvarel.controller.ui.activities.subscription.AlertSubscriptionComponent;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.base.ComponentFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class AlertSubscriptionPage2Fragment extends
    ComponentFragment<AlertSubscriptionPage2FragmentComponent, AlertSubscriptionComponent> {

  private final int layoutId = R.layout.alert_subscription_page2;
  /**
   * Delegates for the period, cost and trial button views; their getters pass delegatedProperties
   * entries 0, 1 and 2 in that order.
   */
  private final ReadOnlyProperty periodTextView = ButterknifeKt.bindView(this, R.id.alert_sub_page2_time_period);
  private final ReadOnlyProperty costTextView = ButterknifeKt.bindView(this, R.id.alert_sub_page2_cost);
  private final ReadOnlyProperty trialButton = ButterknifeKt.bindView(this, R.id.alert_sub_page2_button);

  /**
   * Filled by the members injector. The checked getters below throw, naming the property, when a
   * field was never set. onViewCreated and onStart read toolbarController and billingController
   * directly.
   */
  public ToolbarController toolbarController;
  public ActivityNavigator navigationController;
  public SubscriptionBilling billingController;
  public String cameraId;
  /**
   * Holds the purchase subscriptions so that onDestroy() can release them all together.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  public final ActivityNavigator getNavigationController() {
    if(navigationController == null)
      Intrinsics.throwUninitializedPropertyAccessException("navigationController");
    return navigationController;
  }

  public final SubscriptionBilling getBillingController() {
    if(billingController == null)
      Intrinsics.throwUninitializedPropertyAccessException("billingController");
    return billingController;
  }

  public final String getCameraId() {
    if(cameraId == null)
      Intrinsics.throwUninitializedPropertyAccessException("cameraId");
    return cameraId;
  }

  /**
   * Lets the click listener add to the same composite that onDestroy clears.
   */
  public final CompositeSubscription getSubscriptions() {
    return subscriptions;
  }

  public AlertSubscriptionPage2Fragment() {
  }

  public final TextView getPeriodTextView2() {
    return (TextView) periodTextView.getValue(this,delegatedProperties[0]);
  }

  public final TextView getCostTextView2() {
    return (TextView) costTextView.getValue(this,delegatedProperties[1]);
  }

  public final Button getTrialButton2() {
    return (Button) trialButton.getValue(this,delegatedProperties[2]);
  }

  @Override
  protected int getLayoutResId() {
    return layoutId;
  }

  @Override
  protected AlertSubscriptionPage2FragmentComponent createComponent(AlertSubscriptionComponent component) {
    // Builds a new component on each call from the given parent; the builder rejects a null
    // parent.
    AlertSubscriptionPage2FragmentComponent fragmentComponent = DaggerAlertSubscriptionPage2FragmentComponent.builder()
        .subscriptionComponent(component).build();
    return fragmentComponent;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The details subscription is not added to subscriptions, so onDestroy() does not cancel it.
    billingController.getSubscriptionDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SkuDetails>() {
      @Override
      public final void call(SkuDetails skuDetails) {
        if (skuDetails == null)
          return;
        // The cost text is priceText as the billing details give it, with no formatting here.
        getCostTextView2().setText(skuDetails.priceText);
        String productId = skuDetails.productId;
        // Matching ignores case and checks monthly first. An id like "alerts_Monthly" gets the
        // monthly text, an id holding both words also gets monthly, and an id with neither leaves
        // the layout's period text.
        if (StringsKt.contains((CharSequence) productId, (CharSequence) "monthly", true)) {
          getPeriodTextView2().setText(
              AlertSubscriptionPage2Fragment.this.getString(R.string.alert_sub_page1_period_monthly));
        } else if (StringsKt.contains((CharSequence) productId, (CharSequence) "yearly", true)) {
          getPeriodTextView2().setText(
              AlertSubscriptionPage2Fragment.this.getString(R.string.alert_sub_page1_period_yearly));
        }
      }
    });
    getTrialButton2().setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View clickedView) {
        // Each click starts a new purchase request. Its results are delivered on the main thread
        // because the callbacks touch views, show a toast or finish the screen.
        Observable<SubscribeRequestResult> purchaseRequest = getBillingController().purchaseBasicAlerts()
            .observeOn(AndroidSchedulers.mainThread());
        // the loading dialog is attached to the fragment's root view, not the clicked button
        Subscription subscription = RxDialogExt.showDialogOnSubscribe(purchaseRequest, view,
                Integer.valueOf(R.string.alert_subscription_loading_dialog_title))
            .doOnSubscribe((Action0) new Action0() {
              @Override
              public final void call() {
                // Disabling the button as soon as the request is subscribed stops repeated taps
                // from starting overlapping purchases.
                getTrialButton2().setEnabled(false);
              }
            })
            .doOnUnsubscribe((Action0) (new Action0() {
              @Override
              public final void call() {
                // Runs when the subscription is unsubscribed, which in RxJava 1 follows completion
                // or an error as well as the clear in onDestroy, so the button does not stay
                // disabled.
                getTrialButton2().setEnabled(true);
              }
            })).subscribe((Action1) (new Action1<SubscribeRequestResult>() {
              // Errors skip this callback and go to TrialErrorHandler.INSTANCE, which only logs
              // them, so the screen stays open.
              @Override
              public final void call(SubscribeRequestResult requestResult) {
                // Only a result reporting purchase success closes the screen with finishOk. Any
                // other result keeps the user here and shows a toast with duration 1, which is
                // Toast.LENGTH_LONG.
                if (requestResult.isPurchaseSuccess())
                  getNavigationController().finishOk();
                else
                  Toast.makeText(getContext(), R.string.alert_billing_cancelled, 1).show();
              }
            }), TrialErrorHandler.INSTANCE);
        // Kept so the request is cancelled in onDestroy() when the fragment is torn down.
        getSubscriptions().add(subscription);
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    toolbarController.setTitleRes(R.string.alert_plan_title);
  }

  @Override
  public void onDestroy() {
    // clear() unsubscribes every kept purchase request and, unlike unsubscribe(), leaves the
    // composite able to take new ones.
    subscriptions.clear();
    super.onDestroy();
  }

  /**
   * Descriptors handed to the view delegates; order must match the getters: 0 period, 1 cost, 2
   * trial button.
   */
  static final KProperty[] delegatedProperties = new KProperty[] {
          (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSubscriptionPage2Fragment.class), "periodTextView","getPeriodTextView()Landroid/widget/TextView;")),
          (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSubscriptionPage2Fragment.class), "costTextView","getCostTextView()Landroid/widget/TextView;")),
          (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSubscriptionPage2Fragment.class), "trialButton","getTrialButton()Landroid/widget/Button;"))
  };

}
