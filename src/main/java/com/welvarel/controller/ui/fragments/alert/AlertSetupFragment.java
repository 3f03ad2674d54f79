/*
 * Base for the alert setup pages. After injection supplies the navigation callback, the alert
 * interactor and the setup builder, onViewCreated subscribes to the interactor's camera stream.
 * The subscription runs on the io scheduler, delivers on the main thread, and turns each camera
 * into a seekbar maximum and a progress for its default sensitivity, which it passes to
 * setMotionSensitivityRange. That subscription sits in a container cleared in onDestroyView.
 * Subclasses supply layouts, hook the optional next button and record their answers in the
 * AlertSetupBuilder.
 */
package com.welvarel.controller.ui.fragments.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.alert.AlertInteractor;
import com.welvarel.controller.ui.activities.alert.AlertSetupCallback;
import com.welvarel.controller.ui.activities.alert.AlertSetupComponent;
import com.welvarel.data.AlertSetupBuilder;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.ui.base.ComponentFragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class AlertSetupFragment extends ComponentFragment<AlertSetupFragmentComponent, AlertSetupComponent> {

    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertSetupFragment.class), "nextButton", "getNextButton()Landroid/widget/Button;"))};

    /**
     * Static accessor through which this class and subclasses such as EmailAddressSetupFragment
     * add subscriptions that must end with the view.
     */
    public static final rx.subscriptions.CompositeSubscription subscriptionsOf(AlertSetupFragment receiver) {
        return receiver.$subscriptions;
    }


    protected AlertSetupCallback navigationCallbacks;

    protected AlertInteractor alertController;

    private final rx.subscriptions.CompositeSubscription $subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Optional view: getNextButton returns null when the page's layout has no such button, so
     * callers must check.
     */
    private final ReadOnlyProperty nextButtonDelegate = ButterknifeKt.findOptionalView(this, R.id.alert_setup_next_button);

    protected final Button getNextButton() {
        return (Button) nextButtonDelegate.getValue(this, $$delegatedProperties[0]);
    }

    protected AlertSetupBuilder alertSetupBuilder;

    @Override
    protected AlertSetupFragmentComponent createComponent(AlertSetupComponent component) {
        AlertSetupFragmentComponent fragmentComponent = DaggerAlertSetupFragmentComponent.builder().setActivityComponent(component).build();
        return fragmentComponent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // alertController must be injected before the view is created; a null here throws when
        // observeCamera is called.
        AlertInteractor interactor = alertController;
        Subscription subscription = interactor.observeCamera()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiscoveredCamera>() {
                    @Override
                    public final void call(DiscoveredCamera it) {
                        AlertSetupFragment fragment = AlertSetupFragment.this;
                        // Each emitted camera resets the range, and the progress is the camera's
                        // default sensitivity mapped to the seekbar scale, not a value the user
                        // picked earlier.
                        fragment.setMotionSensitivityRange(DiscoveredCameraKt.getMotionSensitivitySeekbarMax(it), DiscoveredCameraKt.getMotionSensitivityToSeekbar(it, DiscoveredCameraKt.getMotionSensitivityDefault(it)));
                    }
                });
        // Registered so onDestroyView ends it; without this the stream would keep calling into a
        // fragment whose views are gone.
        subscriptionsOf(this).add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no camera emission reaches setMotionSensitivityRange after the
        // views are released.
        $subscriptions.clear();
        super.onDestroyView();
    }

    // Called with the camera's sensitivity range; pages that show it override this.
    public void setMotionSensitivityRange(int newMax, int newProgress) {
    }

    protected final AlertSetupCallback getNavigationCallbacks() {
        return navigationCallbacks;
    }

    protected final AlertSetupBuilder getAlertSetupBuilder() {
        return alertSetupBuilder;
    }
}
