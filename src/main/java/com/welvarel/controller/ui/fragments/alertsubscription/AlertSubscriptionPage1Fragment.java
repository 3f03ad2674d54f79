/*
 * Shows the first alert-subscription screen. Once the view exists, it asks the injected billing
 * controller for subscription details; if details arrive, it fills the title with a free-trial
 * text. It then wires the start button to move to the second page. createComponent builds this
 * fragment's component from the parent AlertSubscriptionComponent. The injected toolbarController,
 * pageController and billingController fields must be set before onViewCreated and onStart read
 * them. The two views are read through delegates, each given its matching entry of
 * delegatedProperties.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterknifeKt;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.BillingUtils;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.subscription.AlertSubscriptionComponent;
import com.welvarel.controller.ui.activities.subscription.SubscriptionNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.base.ComponentFragment;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class AlertSubscriptionPage1Fragment extends
    ComponentFragment<AlertSubscriptionPage1FragmentComponent, AlertSubscriptionComponent> {

  private final int layoutId = R.layout.alert_subscription_page1;
  /**
   * Delegate for the free-trial title view; getTitleTextView reads it with delegatedProperties[0],
   * and startButton below is read the same way with index 1.
   */
  private final ReadOnlyProperty titleTextView =
      ButterknifeKt.bindView(this, R.id.alert_sub_text_free_trial);
  private final ReadOnlyProperty startButton = ButterknifeKt.bindView(this, R.id.alert_sub_page1_start_button);

  /**
   * Filled by the members injector. onViewCreated and onStart read toolbarController and
   * billingController directly, while pageController goes through the checked getter.
   */
  public ToolbarController toolbarController;
  public SubscriptionNavigator pageController;
  public SubscriptionBilling billingController;

  public AlertSubscriptionPage1Fragment() {
  }

  public final TextView getTitleTextView() {
    // The index must point at the titleTextView entry of delegatedProperties, since the delegate
    // is handed that KProperty on every read.
    return (TextView) titleTextView.getValue(this,delegatedProperties[0]);
  }

  public final Button getStartButton() {
    return (Button) startButton.getValue(this,delegatedProperties[1]);
  }

  @Override
  protected int getLayoutResId() {
    return layoutId;
  }

  @Override
  protected AlertSubscriptionPage1FragmentComponent createComponent(AlertSubscriptionComponent component) {
    // Builds a new component on each call with the given parent as its only input; the builder
    // rejects a null parent, and build throws if none was set.
    AlertSubscriptionPage1FragmentComponent fragmentComponent = DaggerAlertSubscriptionPage1FragmentComponent.builder()
            .subscriptionComponent(component).build();
    return fragmentComponent;
  }

  @SuppressLint({"StringFormatInvalid"})
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The details are fetched on Schedulers.io() and delivered on the Android main thread, so the
    // view can be updated in the callback. The subscription is not kept, so a late result may
    // still reach this fragment.
    billingController.getSubscriptionDetails().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe((Action1) (new Action1<SkuDetails>() {
      @Override
      public final void call(SkuDetails skuDetails) {

        // A null result leaves the title as the layout defines it. Otherwise the format string
        // receives the free-trial text that BillingUtils.formatFreeTrial derives from the details.
        if (skuDetails != null) {
          Timber.d("User has ProductID: " + skuDetails.productId);
          getTitleTextView().setText(
              AlertSubscriptionPage1Fragment.this.getString(R.string.alert_sub_page1_free_trial_format,
                  BillingUtils.formatFreeTrial(skuDetails)));
        }
      }
    }));
    getStartButton().setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        // Navigation to the second page is left to the injected SubscriptionNavigator; this
        // fragment only triggers it.
        getPageController().showSecondScreen();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // The title is set each time onStart() runs, not only when the view is first created.
    toolbarController.setTitleRes(R.string.alert_title);
  }

  public final SubscriptionNavigator getPageController() {
    // Intrinsics.throwUninitializedPropertyAccessException reports the named property as uninitialized, which makes a missed injection
    // fail here with a clear name.
    if(pageController == null)
      Intrinsics.throwUninitializedPropertyAccessException("pageController");
    return pageController;
  }

  /**
   * Descriptors handed to the view delegates, in fixed order: index 0 is titleTextView and index 1
   * is startButton, matching the two getters above.
   */
  static final KProperty[] delegatedProperties = new KProperty[] {
          (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSubscriptionPage1Fragment.class), "titleTextView","getTitleTextView$controller_amcrestProdRelease()Landroid/widget/TextView;")),
          (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSubscriptionPage1Fragment.class), "startButton","getStartButton$controller_amcrestProdRelease()Landroid/widget/Button;"))
  };

}
