/*
 * Base for the alert onboarding pages. It builds each page's injection component from the hosting
 * activity's AlertOnboardingComponent and wires the optional next button to report that alerts
 * were enabled. It also holds a subscription container that subclasses fill through
 * getSubscriptions and that is emptied when the view is destroyed. The navigationCallbacks and
 * billingController fields stay null until the members injector has run.
 */
package com.welvarel.controller.ui.fragments.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.alert.AlertEventHandler;
import com.welvarel.controller.ui.activities.alert.AlertOnboardingComponent;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.base.ComponentFragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class AlertOnboardingFragment extends ComponentFragment<AlertOnboardingFragmentComponent, AlertOnboardingComponent> {

    /**
     * Metadata for the delegated nextButton property; entry 0 is passed to the delegate on every
     * read in getNextButton.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(AlertOnboardingFragment.class), "nextButton",
            "getNextButton()Landroid/widget/Button;"))};

    protected AlertEventHandler navigationCallbacks;

    protected SubscriptionBilling billingController;

    /**
     * Optional binding: getNextButton returns null when the inflated layout has no view with this
     * id, which is why onViewCreated checks for null.
     */
    private final ReadOnlyProperty nextButtonDelegate = ButterknifeKt.bindOptionalView(this,
            R.id.alert_onboarding_next_button);

    /**
     * One container per fragment instance, reached by subclasses through getSubscriptions; clear
     * unsubscribes its contents but keeps it usable for a recreated view.
     */
    private final rx.subscriptions.CompositeSubscription $subscriptions;

    public AlertOnboardingFragment() {
        super();

        $subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    protected final AlertEventHandler getNavigationCallbacks() {
        return navigationCallbacks;
    }

    protected final SubscriptionBilling getBillingController() {
        return billingController;
    }

    protected final rx.subscriptions.CompositeSubscription getSubscriptions() {
        return $subscriptions;
    }

    @Override
    protected AlertOnboardingFragmentComponent createComponent(final AlertOnboardingComponent component) {
        AlertOnboardingFragmentComponent build = DaggerAlertOnboardingFragmentComponent.builder()
                .setActivityComponent(component)
                .build();
        return build;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages whose layout lacks the button get no listener.
        Button b = getNextButton();
        if (b != null) {
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View it) {
                    // Relies on injection having set navigationCallbacks before the first click;
                    // otherwise this throws a NullPointerException.
                    getNavigationCallbacks().onAlertEnabled();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so subscriptions stop while the view is still attached rather than
        // emitting into torn-down views.
        $subscriptions.clear();
        super.onDestroyView();
    }

    protected final Button getNextButton() {
        return (Button) nextButtonDelegate.getValue(this, $$delegatedProperties[0]);
    }

}
