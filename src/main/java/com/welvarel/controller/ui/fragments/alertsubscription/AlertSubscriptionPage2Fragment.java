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

import kotlin.c.b.Intrinsics;
import kotlin.c.b.PropertyReference1Impl;
import kotlin.c.b.Reflection;
import kotlin.d.d_2;
import kotlin.f.KProperty;
import kotlin.h.m;

import rx.Subscription;
import rx.g_2;
import rx.a.b.AndroidSchedulers;
import rx.b.Action0;
import rx.b.Action1;
import rx.g.Schedulers;
import rx.i.CompositeSubscription;

/**
 * Second page of the flow: it shows the price and billing period and starts the purchase. When the
 * purchase succeeds it goes on to the camera given by cameraId.
 */
public final class AlertSubscriptionPage2Fragment extends
    ComponentFragment<AlertSubscriptionPage2FragmentComponent, AlertSubscriptionComponent> {

  private final int layoutId = R.layout.alert_subscription_page2;
  private final d_2 periodTextView = ButterknifeKt.bindView(this, R.id.alert_sub_page2_time_period);
  private final d_2 costTextView = ButterknifeKt.bindView(this, R.id.alert_sub_page2_cost);
  private final d_2 trialButton = ButterknifeKt.bindView(this, R.id.alert_sub_page2_button);

  public ToolbarController toolbarController;
  public ActivityNavigator navigationController;
  public SubscriptionBilling billingController;
  public String cameraId;
  /**
   * Holds the purchase subscriptions so that x() can release them all together.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  public final ActivityNavigator getNavigationController() {
    // A null field fails here with its name rather than as a bare NullPointerException.
    if(navigationController == null)
      Intrinsics.b("navigationController");
    return navigationController;
  }

  public final SubscriptionBilling getBillingController() {
    if(billingController == null)
      Intrinsics.b("billingController");
    return billingController;
  }

  public final String getCameraId() {
    // The camera id is injected from the parent component and must be set before navigation.
    if(cameraId == null)
      Intrinsics.b("cameraId");
    return cameraId;
  }

  public final CompositeSubscription getSubscriptions() {
    return subscriptions;
  }

  public AlertSubscriptionPage2Fragment() {
  }

  public final TextView getPeriodTextView2() {
    // Indexes 0, 1 and 2 match the order of entries in delegatedProperties.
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
    AlertSubscriptionPage2FragmentComponent fragmentComponent = DaggerAlertSubscriptionPage2FragmentComponent.builder()
        .subscriptionComponent(component).build();
    return fragmentComponent;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The details subscription is not added to subscriptions, so x() does not cancel it.
    billingController.getSubscriptionDetails().b(Schedulers.c()).a(AndroidSchedulers.a()).c(new Action1<SkuDetails>() {
      @Override
      public final void a(SkuDetails skuDetails) {
        // Without details both text views keep their layout defaults.
        if (skuDetails == null)
          return;
        getCostTextView2().setText(skuDetails.o);
        String productId = skuDetails.a;
        // The match ignores case, so a product id such as "Pro_MONTHLY" shows the monthly label.
        // An id holding neither word leaves the period text unchanged.
        if (m.a((CharSequence) productId, (CharSequence) "monthly", true)) {
          getPeriodTextView2().setText(
              AlertSubscriptionPage2Fragment.this.a(R.string.alert_sub_page1_period_monthly));
        } else if (m.a((CharSequence) productId, (CharSequence) "yearly", true)) {
          getPeriodTextView2().setText(
              AlertSubscriptionPage2Fragment.this.a(R.string.alert_sub_page1_period_yearly));
        }
      }
    });
    getTrialButton2().setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View clickedView) {
        // Purchase results are delivered on the main thread so the UI code below can touch views.
        g_2<SubscribeRequestResult> purchaseRequest = getBillingController().purchaseBasicAlerts()
            .a(AndroidSchedulers.a());
        // the loading dialog is attached to the fragment's root view, not the clicked button
        Subscription subscription = RxDialogExt.showDialogOnSubscribe(purchaseRequest, view,
                Integer.valueOf(R.string.alert_subscription_loading_dialog_title))
            .b((Action0) new Action0() {
              @Override
              public final void a() {
                // Disabled when the request is subscribed, which stops a second purchase while one
                // is in flight.
                getTrialButton2().setEnabled(false);
              }
            })
            .d((Action0) (new Action0() {
              @Override
              public final void a() {
                // Enabled again once the sequence ends, so it is usable after a cancel or failure.
                getTrialButton2().setEnabled(true);
              }
            })).a((Action1) (new Action1<SubscribeRequestResult>() {
              @Override
              public final void a(SubscribeRequestResult requestResult) {
                // A failed or cancelled purchase only shows a long toast, and the user stays on
                // this page.
                if (requestResult.isPurchaseSuccess())
                  getNavigationController().forCamera(getCameraId()).navigate();
                else
                  Toast.makeText(j(), R.string.alert_billing_cancelled, 1).show();
              }
            }), TrialErrorHandler.INSTANCE);
        // Kept so the request is cancelled in x() when the fragment is torn down.
        getSubscriptions().a(subscription);
      }
    });
  }

  @Override
  public void d() {
    super.d();
    toolbarController.setTitleRes(R.string.alert_plan_title);
  }

  @Override
  public void x() {
    // Cancel any pending purchases before the base teardown, so no callback touches released
    // views.
    subscriptions.c();
    super.x();
  }

  /**
   * Order must match the getValue indexes: period first, then cost, then trial button.
   */
  static final KProperty[] delegatedProperties = new KProperty[] {
          (KProperty) Reflection.a(new PropertyReference1Impl(Reflection.a(AlertSubscriptionPage2Fragment.class), "periodTextView","getPeriodTextView()Landroid/widget/TextView;")),
          (KProperty) Reflection.a(new PropertyReference1Impl(Reflection.a(AlertSubscriptionPage2Fragment.class), "costTextView","getCostTextView()Landroid/widget/TextView;")),
          (KProperty) Reflection.a(new PropertyReference1Impl(Reflection.a(AlertSubscriptionPage2Fragment.class), "trialButton","getTrialButton()Landroid/widget/Button;"))
  };

}
