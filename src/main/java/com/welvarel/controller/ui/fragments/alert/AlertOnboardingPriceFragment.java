/*
 * Shows the subscription price step of alert onboarding and sends its two buttons to the
 * navigation callbacks. Once the view exists, it asks the billing controller for subscription
 * details on an IO thread. Back on the main thread it builds a styled price sentence and puts it
 * in the price view. The three views are read through delegated lookups keyed by PROPERTIES, and
 * the price callback reaches its view through priceTextViewOf. The billing subscription is added
 * to getSubscriptions(), and errors go to PriceErrorAction, which only logs them.
 */
package com.welvarel.controller.ui.fragments.alert;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterknifeKt;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.BillingUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public final class AlertOnboardingPriceFragment extends AlertOnboardingFragment {

    /**
     * Delegated view lookups, each read through a getter below with its KProperty from PROPERTIES.
     * The getters are only called from onViewCreated and its callbacks, after the layout has been
     * inflated.
     */
    private final kotlin.properties.ReadOnlyProperty priceTextView = ButterknifeKt.findView(this, R.id.alert_onboarding_price_text);
    private final kotlin.properties.ReadOnlyProperty yesButton = ButterknifeKt.findView(this, R.id.alert_onboarding_price_yes_button);
    private final kotlin.properties.ReadOnlyProperty noButton = ButterknifeKt.findView(this, R.id.alert_onboarding_price_no_button);

    private final int layoutId = R.layout.alert_onboarding_four;

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The billing lookup runs on the IO scheduler, and results come back on the main thread
        // because the callback writes to a TextView.
        rx.Subscription subscription = getBillingController().getSubscriptionDetails()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<SkuDetails>() {
                    @Override public final void call(SkuDetails skuDetails) {
                        // With no SKU details the sentence is still built, from a fixed price and
                        // a monthly period, so a null result still produces visible price text.
                        if (skuDetails == null) {
                            timber.log.Timber.e("Failed to show price, Null Product Sku");

                            TextView priceTextView = priceTextViewOf(AlertOnboardingPriceFragment.this);
                            SpannableStringBuilder spannable = new SpannableStringBuilder();
                            String monthlyPrice = "£0.99";
                            String period = "month";
                            String value = getString(R.string.alert_onboarding_price_format, monthlyPrice, period);
                            String trial = getString(R.string.alert_onboarding_price_trial);
                            String afterTrial = getString(R.string.alert_onboarding_price_extra);

                            // Span ranges come from searching the formatted sentence, and indexOf
                            // returns -1 when a piece is absent. The format string must therefore
                            // contain the price, the trial text and the after-trial text for
                            // setSpan to get valid bounds.
                            int priceIndex = kotlin.text.StringsKt.indexOf((CharSequence) value, monthlyPrice, 0, false);
                            int afterTrialIndex = kotlin.text.StringsKt.indexOf((CharSequence) value, afterTrial, 0, false);
                            int trialIndex = kotlin.text.StringsKt.indexOf((CharSequence) value, trial, 0, false);

                            spannable.append(value);

                            Context context;
                            // Two separate span objects are needed because setting the same span
                            // instance again on a SpannableStringBuilder moves it rather than
                            // adding a second range.
                            CalligraphyTypefaceSpan trialTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load((context = getContext()) != null ? context.getAssets() : null, "fonts/Roboto-Medium.ttf"));
                            CalligraphyTypefaceSpan priceTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load((context = getContext()) != null ? context.getAssets() : null, "fonts/Roboto-Medium.ttf"));

                            spannable.setSpan(trialTypefaceSpan, trialIndex, trialIndex + trial.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The price span runs from the price to the start of the after-trial
                            // text. For example, priceIndex 12 and afterTrialIndex 30 make
                            // characters 12 to 29 medium-weight, covering the price and the
                            // period. This needs the price to appear before the after-trial text.
                            spannable.setSpan(priceTypefaceSpan, priceIndex, afterTrialIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            // The SPANNABLE buffer type keeps the spans attached when the text is
                            // set.
                            priceTextView.setText(spannable, TextView.BufferType.SPANNABLE);

                        } else {
                            TextView priceTextView = priceTextViewOf(AlertOnboardingPriceFragment.this);
                            SpannableStringBuilder spannable = new SpannableStringBuilder();
                            // Built the same way as the null branch, but the price text and period
                            // come from the returned SKU details.
                            String monthlyPrice = skuDetails.priceText;
                            String period = BillingUtils.getSubscriptionPeriod(skuDetails);
                            String value = getString(R.string.alert_onboarding_price_format, monthlyPrice, period);
                            String trial = getString(R.string.alert_onboarding_price_trial);
                            String afterTrial = getString(R.string.alert_onboarding_price_extra);

                            int priceIndex = kotlin.text.StringsKt.indexOf((CharSequence) value, monthlyPrice, 0, false);
                            int afterTrialIndex = kotlin.text.StringsKt.indexOf((CharSequence) value, afterTrial, 0, false);
                            int trialIndex = kotlin.text.StringsKt.indexOf((CharSequence) value, trial, 0, false);

                            spannable.append(value);

                            Context context;
                            CalligraphyTypefaceSpan trialTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load((context = getContext()) != null ? context.getAssets() : null, "fonts/Roboto-Medium.ttf"));
                            CalligraphyTypefaceSpan priceTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load((context = getContext()) != null ? context.getAssets() : null, "fonts/Roboto-Medium.ttf"));

                            spannable.setSpan(trialTypefaceSpan, trialIndex, trialIndex + trial.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(priceTypefaceSpan, priceIndex, afterTrialIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            priceTextView.setText(spannable, TextView.BufferType.SPANNABLE);
                        }
                    }
                }, PriceErrorAction.INSTANCE);
        // The subscription is held only in this collection, which is the one handle for cancelling
        // it.
        getSubscriptions().add(subscription);

        // Both buttons only notify the navigation callbacks; the fragment keeps no result of its
        // own.
        getYesButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getNavigationCallbacks().onAlertDisabled();
            }
        });

        getNoButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getNavigationCallbacks().onAlertSaved();
            }
        });

    }

    private TextView getPriceTextView() {
        return (TextView) priceTextView.getValue(this, PROPERTIES[0]);
    }

    private Button getYesButton() {
        return (Button) yesButton.getValue(this, PROPERTIES[1]);
    }

    private Button getNoButton() {
        return (Button) noButton.getValue(this, PROPERTIES[2]);
    }

    /**
     * The order is fixed: index 0 is the price view, 1 the yes button and 2 the no button,
     * matching the indices the getters pass to getValue.
     */
    static final kotlin.reflect.KProperty[] PROPERTIES = new kotlin.reflect.KProperty[] {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertOnboardingPriceFragment.class), "priceTextView", "getPriceTextView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertOnboardingPriceFragment.class), "yesButton", "getYesButton()Landroid/widget/Button;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertOnboardingPriceFragment.class), "noButton", "getNoButton()Landroid/widget/Button;"))
    };

    /**
     * Static bridge that the subscription callback uses to read the price view of the given
     * fragment.
     */
    public static final TextView priceTextViewOf(AlertOnboardingPriceFragment receiver) {
        AlertOnboardingPriceFragment alertOnboardingPriceFragment = receiver;
        return alertOnboardingPriceFragment.getPriceTextView();
    }
}
