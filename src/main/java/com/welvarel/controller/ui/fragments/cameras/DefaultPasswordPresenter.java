/*
 * Decides whether to warn that a camera still uses its default password, and shows that warning as
 * a dialog. checkDefaultPassword passes the camera-and-features stream through two filters: first
 * a feature and preference check, then a comparison against the camera configuration. It runs
 * analyticsManager.forgetCamera for each camera that survives and delivers it on the main thread
 * to showDefaultPasswordWarning. The dialog's buttons either open the change-password screen or,
 * with the checkbox ticked, store a per-camera opt-out. All work is held in one
 * CompositeSubscription, which onViewDetached cancels.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.app.Dialog;
import android.support.v7.widget.AppCompatCheckBox;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.data.CameraConfig;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class DefaultPasswordPresenter extends ViewPresenter {
    private final Observable<CameraServiceApi.CameraAndFeaturesResult> cameraAndFeatureObservable;
    private final Observable<CameraConfig> cameraConfigObservable;
    private final ActivityNavigator navigationController;
    private final AnalyticsTracker analyticsManager;
    private final AppPreferences localPreferenceManager;
    /**
     * Holds every subscription started by checkDefaultPassword. Once it is unsubscribed in
     * onViewDetached, RxJava unsubscribes anything added afterwards immediately, so a check
     * started after detaching never delivers.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public DefaultPasswordPresenter(
            Observable<CameraServiceApi.CameraAndFeaturesResult> cameraAndFeatureObservable,
            Observable<CameraConfig> cameraConfigObservable,
            ActivityNavigator navigationController,
            AnalyticsTracker analyticsManager,
            AppPreferences localPreferenceManager) {
        this.cameraAndFeatureObservable = cameraAndFeatureObservable;
        this.cameraConfigObservable = cameraConfigObservable;
        this.navigationController = navigationController;
        this.analyticsManager = analyticsManager;
        this.localPreferenceManager = localPreferenceManager;
    }

    /**
     * Starts nothing; the check runs only when a caller invokes checkDefaultPassword.
     */
    @Override
    protected void onViewAttached() {
    }

    @Override
    protected void onViewDetached() {
        subscriptions.unsubscribe();
    }

    /**
     * Each call subscribes anew to both observables and adds another subscription, so two calls
     * can show the warning twice for the same camera.
     */
    public final void checkDefaultPassword() {
        Subscription subscription = cameraAndFeatureObservable
                // Only cameras reporting the "PWD" feature whose warning is still enabled pass on.
                .flatMap(result -> {
                    DiscoveredCamera camera = result.getDiscoveredCamera();
                    // The match is a case-sensitive substring test: a feature string such as
                    // "ABC,PWD" passes, while "pwd" does not. The short-circuit && means the
                    // preference is consulted only when the feature matches.
                    if (StringsKt.contains(result.getCamerasFeatures().getFeatures(), "PWD", false)
                            && localPreferenceManager.shouldShowPasswordWarning(camera.getCameraId())) {
                        return Observable.just(camera);
                    } else {
                        return Observable.empty();
                    }
                })
                // Keep the camera only if it still uses the default password of its configuration.
                .flatMap(discoveredCamera ->
                        cameraConfigObservable.flatMap(config -> {
                            Observable<DiscoveredCamera> observable;
                            // areEqual is null-safe: two null passwords count as equal, while a
                            // null on only one side does not.
                            if (Intrinsics.areEqual(config.getDefPassword(), discoveredCamera.getPassword())) {
                                // The camera is emitted only after the Completable from
                                // forgetCamera completes. If that Completable fails, the error
                                // goes to DefaultPasswordErrorHandler and the whole subscription
                                // ends.
                                observable = analyticsManager.forgetCamera(discoveredCamera)
                                        .andThen(Observable.just(discoveredCamera));
                            } else {
                                observable = Observable.empty();
                            }
                            return observable;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(discoveredCamera -> {
                    showDefaultPasswordWarning(discoveredCamera);
                }, DefaultPasswordErrorHandler.INSTANCE);
        subscriptions.add(subscription);
    }

    private void showDefaultPasswordWarning(DiscoveredCamera camera) {
        // The arity of 1 passed to Lambda matches invoke's single Dialog parameter, as the dialog
        // helper expects a one-argument function.
        final class PositiveClickHandler extends Lambda<Unit> implements Function1<Dialog, Unit> {
            PositiveClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Dialog receiver) {
                navigationController.openChangePassword(camera.getCameraId(), "Default");
                return Unit.INSTANCE;
            }
        }
        final class NegativeClickHandler extends Lambda<Unit> implements Function1<Dialog, Unit> {
            NegativeClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Dialog receiver) {
                // The checkbox belongs to the alert_camera_default_password_dont_ask_again layout
                // passed to the dialog helper below, so it is looked up in the dialog that the
                // helper built from that layout.
                boolean checked = ((AppCompatCheckBox) receiver
                        .findViewById(R.id.default_password_dont_askagain_checkbox))
                        .isChecked();
                // Only a ticked box stores the opt-out; dismissing with the box unticked leaves
                // the preference untouched for the next check.
                if (checked) {
                    localPreferenceManager.setPasswordWarningShown(camera.getCameraId());
                }
                return Unit.INSTANCE;
            }
        }

        // Cameras for which hasExternalConfigured is true get the _outside_world message; all
        // others get the plain message.
        int messageRes = DiscoveredCameraKt.hasExternalConfigured(camera)
                ? R.string.setup_camera_default_password_warning_message_outside_world
                : R.string.setup_camera_default_password_warning_message;

        // 608 is the mask of the optional arguments left at their defaults.
        AlertDialogExt.showAlertDialog$default(getView(), R.string.setup_camera_default_password_warning_title,
                messageRes, R.string.setup_camera_default_password_warning_positive,
                new PositiveClickHandler(), null, null,
                R.string.setup_camera_default_password_warning_negative,
                new NegativeClickHandler(), null,
                R.layout.alert_camera_default_password_dont_ask_again, 608, null);
    }
}
