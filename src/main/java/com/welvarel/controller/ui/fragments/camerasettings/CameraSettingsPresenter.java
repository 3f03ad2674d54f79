/*
 * Drives the settings page for one camera id. On attach it sets the toolbar title, loads the
 * camera on an io thread and shows its name and location on the main thread, and wires each row to
 * open a sub-page through the fragment navigator. The alerts row first checks the billing
 * subscription and hands the result to SubscriptionCheckHandler. The remove button asks for
 * confirmation, and RemoveCameraConfirmAction then calls back into removeCamera. The camera load
 * and the alerts-visibility lookups go into one CompositeSubscription that onViewDetached clears,
 * and the camera field holds the last loaded value that the click handlers read.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterknifeKt;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.camera.Hook;
import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.MDState;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;

import dagger.Lazy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class CameraSettingsPresenter extends ViewPresenter {
    // Property metadata backing the view delegates below, in declaration order.
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "cameraNameTextView", "getCameraNameTextView$controller_amcrestProdRelease()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "cameraLocationTextView", "getCameraLocationTextView$controller_amcrestProdRelease()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "alertsTextView", "getAlertsTextView$controller_amcrestProdRelease()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "nameFrame", "getNameFrame$controller_amcrestProdRelease()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "locationFrame", "getLocationFrame$controller_amcrestProdRelease()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "networkFrame", "getNetworkFrame$controller_amcrestProdRelease()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "videoFrame", "getVideoFrame$controller_amcrestProdRelease()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "alertsFrame", "getAlertsFrame$controller_amcrestProdRelease()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSettingsPresenter.class), "removeButton", "getRemoveButton$controller_amcrestProdRelease()Landroid/view/View;"))};
    private final AnalyticsTracker analyticsManager;
    private final Lazy<SubscriptionBilling> billingController;
    /**
     * Last camera emitted by the load in onViewAttached, and null until the first emission. While
     * it is null, the alerts row ignores clicks and removeCamera skips the delete hook.
     */
    private DiscoveredCamera camera;
    private final FragmentNavigator controllerCallbacks;
    /**
     * Names the camera both for the load in onViewAttached and for removal in removeCamera, and it
     * is fixed for the presenter's life.
     */
    private final String cameraId;
    private final CameraServiceApi discoveredCameraDataManager;
    private final HookRegistry hookManager;
    /**
     * Package-private so SubscriptionCheckHandler can route alerts navigation through it.
     * removeCamera also uses it to finish the screen.
     */
    final ActivityNavigator navigationController;
    private final RemoteConfigManager remoteConfigController;
    private final ToolbarController toolbarController;

    /**
     * Each delegate comes from ButterknifeKt.findView for one layout id and is read through its
     * getter below. That getter passes the $$delegatedProperties entry at the same position, so a
     * new view needs both a field and a metadata entry in matching order.
     */
    private final ReadOnlyProperty cameraNameTextView;
    private final ReadOnlyProperty cameraLocationTextView;
    private final ReadOnlyProperty alertsTextView;
    private final ReadOnlyProperty nameFrame;
    private final ReadOnlyProperty locationFrame;
    private final ReadOnlyProperty networkFrame;
    private final ReadOnlyProperty videoFrame;
    private final ReadOnlyProperty alertsFrame;
    private final ReadOnlyProperty removeButton;

    /**
     * Collects the subscriptions started from onViewAttached so that onViewDetached can cancel
     * them together.
     */
    private final CompositeSubscription subscriptions;

    /**
     * Only stores collaborators and creates the view delegates. No view is touched here, and the
     * view getters are first called in onViewAttached.
     */
    public CameraSettingsPresenter(CameraServiceApi discoveredCameraDataManager, String cameraId, ToolbarController toolbarController, ActivityNavigator navigationController, FragmentNavigator controllerCallbacks, RemoteConfigManager remoteConfigController, Lazy<SubscriptionBilling> billingController, AnalyticsTracker analyticsManager, HookRegistry hookManager) {
        this.discoveredCameraDataManager = discoveredCameraDataManager;
        this.cameraId = cameraId;
        this.toolbarController = toolbarController;
        this.navigationController = navigationController;
        this.controllerCallbacks = controllerCallbacks;
        this.remoteConfigController = remoteConfigController;
        this.billingController = billingController;
        this.analyticsManager = analyticsManager;
        this.hookManager = hookManager;
        this.cameraNameTextView = ButterknifeKt.findView(this, R.id.camera_settings_camera_name);
        this.cameraLocationTextView = ButterknifeKt.findView(this, R.id.camera_settings_location_name);
        this.alertsTextView = ButterknifeKt.findView(this, R.id.camera_settings_alerts_text_button);
        this.subscriptions = new CompositeSubscription();
        this.nameFrame = ButterknifeKt.findView(this, R.id.camera_settings_camera_name_frame);
        this.locationFrame = ButterknifeKt.findView(this, R.id.camera_settings_camera_location_frame);
        this.networkFrame = ButterknifeKt.findView(this, R.id.camera_settings_network_text_button);
        this.videoFrame = ButterknifeKt.findView(this, R.id.camera_settings_video_text_button);
        this.alertsFrame = ButterknifeKt.findView(this, R.id.camera_settings_alerts_text_button);
        this.removeButton = ButterknifeKt.findView(this, R.id.camera_settings_delete_button);
    }

    public final TextView getCameraNameTextView() {
        return (TextView) this.cameraNameTextView.getValue(this, $$delegatedProperties[0]);
    }

    public final TextView getCameraLocationTextView() {
        return (TextView) this.cameraLocationTextView.getValue(this, $$delegatedProperties[1]);
    }

    public final TextView getAlertsTextView() {
        return (TextView) this.alertsTextView.getValue(this, $$delegatedProperties[2]);
    }

    public final View getNameFrame() {
        return (View) this.nameFrame.getValue(this, $$delegatedProperties[3]);
    }

    public final View getLocationFrame() {
        return (View) this.locationFrame.getValue(this, $$delegatedProperties[4]);
    }

    public final View getNetworkFrame() {
        return (View) this.networkFrame.getValue(this, $$delegatedProperties[5]);
    }

    public final View getVideoFrame() {
        return (View) this.videoFrame.getValue(this, $$delegatedProperties[6]);
    }

    public final View getAlertsFrame() {
        return (View) this.alertsFrame.getValue(this, $$delegatedProperties[7]);
    }

    public final View getRemoveButton() {
        return (View) this.removeButton.getValue(this, $$delegatedProperties[8]);
    }

    /**
     * Stores the camera even when it is null, but updates the texts only for a non-null camera. A
     * null emission therefore clears the stored camera while the previously shown name and
     * location stay on screen.
     */
    private final void showCamera(DiscoveredCamera camera) {
        this.camera = camera;
        if (camera != null) {
            getCameraNameTextView().setText(camera.getName());
            getCameraLocationTextView().setText(camera.getLocation());
        }
    }

    /**
     * Runs on every attach. Because onViewDetached clears the subscriptions, each attach starts a
     * fresh load, and the click listeners set below replace those from any earlier attach.
     */
    @Override
    protected void onViewAttached() {
        this.toolbarController.setTitleRes(R.string.camera_settings_title);
        // The camera is loaded on an io thread, and doOnNext runs on that thread before the
        // main-thread switch. So it only starts the alerts-visibility lookup, and that lookup's
        // own main-thread observer makes the view change.
        Subscription cameraSubscription = this.discoveredCameraDataManager.getDiscoveredCamera(this.cameraId, true).subscribeOn(Schedulers.io()).doOnNext(new Action1<DiscoveredCamera>() {
            @Override
            public final void call(DiscoveredCamera discoveredCamera) {
                // When hasExternalConfigured is false, no lookup starts and the alerts text keeps
                // whatever visibility it already has.
                if (!DiscoveredCameraKt.hasExternalConfigured(discoveredCamera)) {
                    return;
                }
                // An UNKNOWN motion detection state also skips the lookup. For any other state the
                // remote basic-alerts flag decides visibility: true gives 0 (View.VISIBLE) and
                // false gives 8 (View.GONE).
                if (discoveredCamera.getMotionDetectionState() != MDState.UNKNOWN) {
                    Subscription motionSubscription = CameraSettingsPresenter.this.remoteConfigController.isBasicAlertsEnabled().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                        @Override
                        public final void call(Boolean t) {
                            CameraSettingsPresenter.this.getAlertsTextView().setVisibility(t.booleanValue() ? 0 : 8);
                        }
                    });
                    // Added to the shared composite so that detaching cancels this nested lookup
                    // along with the camera load.
                    CameraSettingsPresenter.this.subscriptions.add(motionSubscription);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<DiscoveredCamera>() {
            @Override
            public final void call(DiscoveredCamera discoveredCamera) {
                CameraSettingsPresenter.this.showCamera(discoveredCamera);
            }
        }, CameraLoadErrorHandler.INSTANCE);
        this.subscriptions.add(cameraSubscription);
        // The name, location, network and video rows only open their sub-page, passing the
        // fragment class to the fragment navigator.
        getNameFrame().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentNavigator cameraSettingFragmentNavigator = CameraSettingsPresenter.this.controllerCallbacks;
                cameraSettingFragmentNavigator.showFragment(SetupCameraNameFragment.class);
            }
        });
        getLocationFrame().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentNavigator cameraSettingFragmentNavigator = CameraSettingsPresenter.this.controllerCallbacks;
                cameraSettingFragmentNavigator.showFragment(SetupCameraLocationFragment.class);
            }
        });
        getNetworkFrame().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentNavigator cameraSettingFragmentNavigator = CameraSettingsPresenter.this.controllerCallbacks;
                cameraSettingFragmentNavigator.showFragment(CameraSettingsNetworkFragment.class);
            }
        });
        getVideoFrame().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentNavigator cameraSettingFragmentNavigator = CameraSettingsPresenter.this.controllerCallbacks;
                cameraSettingFragmentNavigator.showFragment(CameraVideoSettingsFragment2.class);
            }
        });
        getAlertsFrame().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads camera at click time, so a click before the first load emits does nothing.
                DiscoveredCamera camera = CameraSettingsPresenter.this.camera;
                if (camera != null) {
                    CameraSettingsPresenter presenter = CameraSettingsPresenter.this;
                    // Gets the billing controller through dagger Lazy, which creates it on first
                    // use. The subscription check runs on an io thread and its result is delivered
                    // on the main thread.
                    Observable subscribeObservable = presenter.billingController.get().subscribe(dialog -> kotlin.Unit.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // Wraps the check with RxDialogExt.showDialogOnSubscribe using the
                    // checking-subscription title. SubscriptionCheckHandler acts on VALID and
                    // INVALID states, and errors are only logged by SubscriptionErrorHandler.
                    RxDialogExt.showDialogOnSubscribe(subscribeObservable, presenter.getView(), Integer.valueOf(R.string.alert_checking_subscription_dialog_title)).subscribe(new SubscriptionCheckHandler(camera, presenter), SubscriptionErrorHandler.INSTANCE);
                }
            }
        });
        getRemoveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // RemoveCameraConfirmAction is passed after the yes label and calls removeCamera
                // when invoked. Nothing is removed until that action runs.
                AlertDialogExt.showAlertDialog$default(CameraSettingsPresenter.this.getView(), R.string.find_cameras_dialog_remove_title, Integer.valueOf(R.string.find_cameras_dialog_remove_message), Integer.valueOf(android.R.string.yes), new RemoveCameraConfirmAction(CameraSettingsPresenter.this), null, null, Integer.valueOf(android.R.string.no), null, null, null, 1888, null);
            }
        });
    }

    @Override
    protected void onViewDetached() {
        // clear, unlike unsubscribe, leaves the composite usable, so the next onViewAttached can
        // add subscriptions again. After unsubscribe, any later add would be cancelled at once.
        this.subscriptions.clear();
    }

    /**
     * Package-private so RemoveCameraConfirmAction can call it. On an io thread, the steps run in
     * order: remove the camera by id, report the camera list to analytics, then run the delete
     * hook. A failure in any step skips the later steps and the finish.
     */
    final void removeCamera() {
        DiscoveredCamera camera2 = this.camera;
        // Delete hook for the current camera; falls back to an empty completable.
        Completable hookCompletable = camera2 != null ? this.hookManager.processCamera(Hook.CAMERA_DELETE, camera2) : null;
        if (hookCompletable == null) {
            hookCompletable = Completable.complete();
        }
        // This observable is subscribed only after removeDiscoveredCamera completes. toList
        // gathers all its emissions into one list for trackCameraList, and no emissions give an
        // empty list.
        Completable deletion = this.discoveredCameraDataManager.removeDiscoveredCamera(this.cameraId).andThen(Completable.fromObservable(this.discoveredCameraDataManager.getFirstDiscoveredCamera(false).toList().map(new Func1() {
            @Override
            public Object call(Object obj) {
                // The raw Func1 bridge forwards to the typed call and returns Unit, because
                // Completable.fromObservable ignores the mapped value.
                call((List) obj);
                return Unit.INSTANCE;
            }

            public final void call(List it) {
                AnalyticsTracker analyticsTracker = CameraSettingsPresenter.this.analyticsManager;
                analyticsTracker.trackCameraList(it);
            }
        }))).andThen(hookCompletable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The progress dialog is tied to this completable. On completion the screen finishes with
        // result code 100 and no data. Errors are only logged, so the screen stays open.
        RxDialogExt.showDialogUntilDismissed(deletion, getView(), Integer.valueOf(R.string.alert_settings_delete_camera_progress)).subscribe(new Action0() {
            @Override
            public final void call() {
                CameraSettingsPresenter.this.navigationController.finishWithResult(100, null);
            }
        }, DeleteCameraErrorHandler.INSTANCE);
    }
}
