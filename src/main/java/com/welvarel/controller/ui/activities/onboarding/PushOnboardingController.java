/*
 * Presents the push onboarding cards. It shows the subscription price on the card view and closes
 * the screen when the user taps outside the cards or a card reports a close. The price loads
 * asynchronously on attach. Its subscription is kept in a composite that is unsubscribed on
 * detach, after the card callback is cleared.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.view.View;

import butterknife.ButterknifeKt;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.views.PushOnboardingCardView;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class PushOnboardingController extends ViewPresenter implements PushOnboardingCardView.OnCloseListener {

  /**
   * Metadata for the two view delegates, indexed by the getters below.
   */
  static final KProperty[] $$delegatedProperties = {
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PushOnboardingController.class),
          "cardsView", "getCardsView()Lcom/welvarel/controller/ui/views/PushOnboardingCardView;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PushOnboardingController.class),
          "externalArea", "getExternalArea()Landroid/view/View;"))
  };

  private final ActivityNavigator navigationController;
  private final SubscriptionBilling billingController;

  private final ReadOnlyProperty cardsView = ButterknifeKt.bindView(this, R.id.push_onboarding_card_view);
  private final ReadOnlyProperty externalArea = ButterknifeKt.bindView(this, R.id.onboarding_external);

  /**
   * Once unsubscribed, RxJava's CompositeSubscription also unsubscribes anything added to it
   * later, so this field serves a single attach cycle.
   */
  private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  public PushOnboardingController(ActivityNavigator navigationController, SubscriptionBilling billingController) {
    this.navigationController = navigationController;
    this.billingController = billingController;
  }

  @Override
  protected void onViewAttached() {
    // A tap outside the cards ends the screen.
    getExternalArea().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateToNextScreen();
      }
    });

    loadSkuPrice();

    getCardsView().setCallback(this);
  }

  private void loadSkuPrice() {
    // The billing query runs on the io scheduler, and its result arrives on the main thread, where
    // touching the card view is allowed.
    Subscription subscription = billingController.getSubscriptionDetails()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Action1<SkuDetails>() {
              @Override
              public final void call(SkuDetails it) {
                PushOnboardingCardView cardView = getCardsView();
                String priceText;
                // A null result falls back to a fixed price text, so the card is never left
                // without one.
                if (it == null) {
                  priceText = "£0.99";
                } else {
                  priceText = it.priceText;
                }

                cardView.setPriceText(priceText);
              }
            },
            PriceErrorHandler.INSTANCE
        );
    subscriptions.add(subscription);
  }

  private void navigateToNextScreen() {
    // Tapping outside and closing a card both end here, by finishing through the navigator.
    navigationController.finish();
  }

  @Override
  public void onClose(int screen) {
    // The screen index is ignored; any close finishes.
    navigateToNextScreen();
  }

  @Override
  protected void onViewDetached() {
    // The callback is cleared before unsubscribing, so no card events reach this controller after
    // detach.
    getCardsView().setCallback(null);
    subscriptions.unsubscribe();
  }

  private PushOnboardingCardView getCardsView() {
    return (PushOnboardingCardView) cardsView.getValue(this, $$delegatedProperties[0]);
  }

  private View getExternalArea() {
    return (View) externalArea.getValue(this, $$delegatedProperties[1]);
  }
}
