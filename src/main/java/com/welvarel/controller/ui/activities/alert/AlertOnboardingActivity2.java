/*
 * Runs an alert onboarding screen: it binds a pager and page indicator, then reacts to alert
 * events by moving to the next page, starting a basic-alerts purchase, or finishing. A lazily
 * built observable of the subscription SKU, fetched on the io scheduler, feeds every analytics
 * report, and each report is sent only when the SKU is non-null. After a successful purchase,
 * dismissing the thanks dialog loads saved camera settings and offers to reuse them before alert
 * setup opens. Subscriptions from start tracking, purchasing and settings loading share one
 * CompositeSubscription, which is cleared on view detach.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterknifeKt;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.BillingUtils;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.data.AlertSetupBuilder;
import com.welvarel.data.CameraSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.MotionAlertsSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.views.AnimatedCirclePageIndicator;

import java.util.List;
import java.util.ListIterator;

import rx.Observable;

public final class AlertOnboardingActivity2 extends ViewPresenter implements AlertEventHandler {
    /**
     * Property descriptors handed to the view-binding delegates; getViewPager passes index 0 and
     * getViewIndicator passes index 1.
     */
    static final kotlin.reflect.KProperty[] properties = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlertOnboardingActivity2.class), "viewPager",
            "getViewPager$controller_amcrestProdRelease()Landroid/support/v4/view/ViewPager;")),
            (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlertOnboardingActivity2.class), "viewIndicator",
            "getViewIndicator$controller_amcrestProdRelease()Lcom/welvarel/ui/views/CirclePageIndicator;")),
            (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlertOnboardingActivity2.class), "basicAlertSkuObservable",
            "getBasicAlertSkuObservable()Lrx/Observable;"))};
    /**
     * Identifies the camera for the discovered-camera lookup, the saved-settings query and alert
     * setup navigation.
     */
    private final String cameraId;
    /**
     * Sent as the last field of the setup-details analytics event in trackOnboardingStart.
     */
    private final String startedFrom;
    private final AlertOnboardingPagerAdapter pagerAdapter;
    /**
     * Resolved through get() only when the screen finishes or alert setup is opened.
     */
    private final dagger.Lazy<ActivityNavigator> navigationController;
    private final SubscriptionBilling billingController;
    private final UserPreferences preferences;
    private final CameraServiceApi cameraDataManager;
    private final AnalyticsTracker analyticsManager;
    private final CameraSettingsRepository cameraSettingsDataManager;
    /**
     * Resolves the pager by view id each time getViewPager reads it.
     */
    private final kotlin.properties.ReadOnlyProperty viewPagerProperty$delegate = ButterknifeKt.bindView(this, R.id.alert_onboarding_view_pager);
    private final kotlin.properties.ReadOnlyProperty viewIndicatorProperty$delegate = ButterknifeKt.bindView(this, R.id.alert_onboarding_pager_indicator);
    /**
     * Starts true. onAlertSaved sets it false once its finished report completes or fails, and
     * this stops onViewDetached from sending a quit report afterwards.
     */
    private boolean trackingEnabled;
    /**
     * Collects the long-running subscriptions so onViewDetached can cancel them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Built in the constructor from BasicAlertSkuInitializer. The Observable object is created on
     * first access and reused by every later caller.
     */
    private final kotlin.Lazy basicAlertSkuLazy;

    private final Observable<SkuDetails> getBasicAlertSku() {
        return (Observable<SkuDetails>) basicAlertSkuLazy.getValue();
    }

    public final ViewPager getViewPager() {
        return (ViewPager) viewPagerProperty$delegate.getValue(this, properties[0]);
    }

    public final AnimatedCirclePageIndicator getViewIndicator() {
        return (AnimatedCirclePageIndicator) viewIndicatorProperty$delegate.getValue(this, properties[1]);
    }

    @Override
    protected void onViewAttached() {
        // The adapter is set before the pager is passed to the indicator, so the indicator is
        // attached to a pager that already has its pages.
        getViewPager().setAdapter((PagerAdapter) pagerAdapter);
        getViewIndicator().setViewPager(getViewPager());
    }

    @Override
    protected void onViewDetached() {
        // One instance serves both the error handler and the completion handler, so billing is
        // released whether the SKU lookup fails or completes.
        final StartTrackAction startTrack = new StartTrackAction(this);
        getBasicAlertSku().subscribe(new rx.functions.Action1<SkuDetails>() {
            @Override
            public final void call(SkuDetails sku) {
                timber.log.Timber.d("OnBoarding Quit Track " + sku);
                if (sku != null) {
                    // Once onAlertSaved has ended tracking, no quit report is sent.
                    if (!trackingEnabled) {
                        return;
                    }
                    // The price is sent as a string built from a double, so a price value of 4.99
                    // is sent as "4.99".
                    AnalyticsTracker.DefaultImpls.trackAlertOnBoardingFinished$default(analyticsManager, sku.productId, sku.currency,
                            String.valueOf(sku.priceValue.doubleValue()), BillingUtils.getBillingType(sku), true, false, 32, null);
                }
            }
        }, new NoSkuErrorHandler(startTrack), new StartTrackCompletion(startTrack));
        // This unsubscribes only the subscriptions that were added to the composite. The
        // quit-report subscription made just above is not added, so it is not cancelled here.
        subscriptions.clear();
    }

    /**
     * Zips the SKU with the discovered camera so that one setup-details event carries both. Zip
     * pairs the first emission of each source, so nothing is sent until both have emitted.
     */
    public final void trackOnboardingStart() {
        timber.log.Timber.d("OnBoarding Start Track");
        rx.Subscription subscription = getBasicAlertSku()
                .zipWith(cameraDataManager.getDiscoveredCamera(cameraId, false),
                        SkuCameraZipper.INSTANCE)
                .subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object pair) {
                // Casts the untyped pair from zip and passes it to the typed overload below.
                call((kotlin.Pair) pair);
            }

            public final void call(kotlin.Pair<? extends SkuDetails, DiscoveredCamera> skuAndCamera) {
                SkuDetails sku = skuAndCamera.getFirst();
                DiscoveredCamera camera = skuAndCamera.getSecond();
                timber.log.Timber.d("OnBoarding Start Track " + sku);
                // The camera fields are read only when a SKU is present. Without one, nothing is
                // reported.
                if (sku != null) {
                    String cameraManufacturer = camera.getCameraManufacturer();
                    String cameraModel = camera.getCameraModel();
                    String cameraVersion = camera.getCameraVersion();
                    String location = camera.getLocation();
                    String name = camera.getName();
                    analyticsManager.trackCameraSetupDetails(cameraManufacturer, cameraModel, cameraVersion, location, name,
                            sku.productId, sku.currency, String.valueOf(sku.priceValue.doubleValue()), BillingUtils.getBillingType(sku), startedFrom);
                }
            }
        }, PricingErrorHandler.INSTANCE);
        subscriptions.add(subscription);
    }

    public final void startBilling() {
        // Only asks the billing controller to restore purchases; no purchase is started here.
        billingController.restorePurchases();
    }

    @Override
    public void onAlertEnabled() {
        // Moves one page forward, for example from page 0 to page 1. ViewPager clamps the index to
        // the last page, so on the final page the position does not change.
        getViewPager().setCurrentItem(getViewPager().getCurrentItem() + 1);
    }

    @Override
    public void onAlertDisabled() {
        // Holds the SKU seen before purchasing so the error handler can report it
        final kotlin.jvm.internal.Ref.ObjectRef<SkuDetails> selectedSku = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // Stays null until a SKU is emitted; the error handler checks this before reporting.
        selectedSku.element = null;
        // Sends the finished report with isSkipped set to true, then starts the purchase for the
        // emitted SKU and pairs its result with that SKU. The work runs on io and the results
        // arrive on the main thread, where the dialog and toast are shown.
        Observable purchase = trackFinishedOnboarding(true).flatMap(new rx.functions.Func1() {
            @Override
            public Object call(Object sku) {
                return call((SkuDetails) sku);
            }

            public final Observable call(SkuDetails sku) {
                // Stored before the purchase starts because the error handler receives only the
                // Throwable.
                selectedSku.element = sku;
                return billingController.purchaseBasicAlerts().map(new SkuResultPairer(sku));
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // The purchase is wrapped by RxDialogExt.showDialogOnSubscribe, given the view and the
        // loading-dialog title string.
        rx.Subscription subscription = RxDialogExt.showDialogOnSubscribe(purchase, getView(),
                Integer.valueOf(R.string.alert_subscription_loading_dialog_title))
                .subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object pair) {
                call((kotlin.Pair) pair);
            }

            public final void call(kotlin.Pair<? extends SkuDetails, SubscriptionBilling.SubscribeRequestResult> skuAndResult) {
                SkuDetails sku = skuAndResult.getFirst();
                SubscriptionBilling.SubscribeRequestResult result = skuAndResult.getSecond();
                boolean purchaseSuccess = result.isPurchaseSuccess();
                SubscriptionBilling.BillingError billingError = result.getError();
                // There are three outcomes. On success the purchase is reported, flags are saved
                // and the thanks dialog is shown. On failure with a billing error a toast is shown
                // and a failed purchase is reported. On failure with no error object nothing
                // happens.
                if (purchaseSuccess) {
                    if (sku != null) {
                        AnalyticsTracker.DefaultImpls.trackAlertOnBoardingPurchase$default(analyticsManager, sku.productId, sku.currency,
                                sku.priceValue.doubleValue(), BillingUtils.getBillingType(sku), false, null, 48, null);
                    }
                    // Both preference flags are set so the onboarding is marked as seen and the
                    // motion-detection dialog as dismissed after a purchase.
                    preferences.setUserSeenMotionDetectionOnboarding(true);
                    preferences.setUserMotionDetectionDialogDismissed(true);
                    AlertDialogExt.showAlertDialog$default(AlertOnboardingActivity2.this.getView(),
                            R.string.alert_billing_successful_thanks_title,
                            Integer.valueOf(R.string.alert_billing_successful_thanks_message),
                            Integer.valueOf(R.string.alert_billing_successful_thanks_lets_go_button),
                            null, null, null, null, null,
                            new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialog) {
                            // Loading saved settings starts only after the thanks dialog is
                            // dismissed.
                            loadPriorSettings();
                        }
                    }, null, 1520, null);
                } else if (billingError != null) {
                    View view = AlertOnboardingActivity2.this.getView();
                    // Without a view, the toast is skipped but the failure is still reported.
                    if (view != null) {
                        Toast.makeText(view.getContext(), R.string.alert_billing_cancelled, Toast.LENGTH_LONG).show();
                    }
                    if (sku != null) {
                        analyticsManager.trackAlertOnBoardingPurchase(sku.productId, sku.currency, sku.priceValue.doubleValue(),
                                BillingUtils.getBillingType(sku), true, billingError.getErrorMessage());
                    }
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                timber.log.Timber.e(e, "Failed to finish purchase");
                // This is null if the failure came before any SKU was emitted, for example when
                // the SKU lookup itself failed, and then nothing is reported.
                SkuDetails sku = selectedSku.element;
                if (sku != null) {
                    analyticsManager.trackAlertOnBoardingPurchase(sku.productId, sku.currency, sku.priceValue.doubleValue(),
                            BillingUtils.getBillingType(sku), true, e.getMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void onAlertSaved() {
        // Sends the finished report with isSkipped set to false. On both completion and error,
        // tracking is switched off and billing is released.
        trackFinishedOnboarding(false).subscribe(NoOpSkuConsumer.INSTANCE, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                trackingEnabled = false;
                billingController.releaseBilling();
            }
        }, new rx.functions.Action0() {
            @Override
            public final void call() {
                trackingEnabled = false;
                billingController.releaseBilling();
            }
        });
        // The flag is saved and the screen is finished right away, without waiting for the report
        // subscription above to complete.
        preferences.setUserSeenMotionDetectionOnboarding(true);
        navigationController.get().finish();
    }

    private final void applyPreviousSettings(final CameraSettings selectedAlertSettings, final MotionAlertsSettings motionAlerts) {
        // Looks up the current camera so that the saved sensitivity can be converted for it. If
        // the lookup fails, alert setup opens without prefilled options.
        rx.Subscription subscription = cameraDataManager.getDiscoveredCamera(cameraId, false)
                .map(new rx.functions.Func1() {
            @Override
            public Object call(Object camera) {
                return call((DiscoveredCamera) camera);
            }

            public final AlertSetupBuilder call(DiscoveredCamera camera) {
                return buildAlertSetup(camera, selectedAlertSettings, motionAlerts);
            }
        }).subscribe(new rx.functions.Action1<AlertSetupBuilder>() {
            @Override
            public final void call(AlertSetupBuilder setup) {
                openAlertSetup(setup);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                timber.log.Timber.e(e, "Could not get Camera");
                openAlertSetup(null);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Fetches the settings for this camera together with the full settings list. The pair is built
     * on io and handled on the main thread.
     */
    private final void loadPriorSettings() {
        rx.Subscription subscription = cameraSettingsDataManager.getCameraSettings(cameraId)
                .zipWith(cameraSettingsDataManager.getAllCameraSettings(), SettingsListZipper.INSTANCE)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object pair) {
                call((kotlin.Pair) pair);
            }

            public final void call(kotlin.Pair<CameraSettings, ? extends List<CameraSettings>> settingsPair) {
                CameraSettings selectedSettings = settingsPair.getFirst();
                List<CameraSettings> settingsList = settingsPair.getSecond();
                // The fallback runs only when this camera has no saved settings at all. If this
                // camera's settings exist but have no motion alerts, the list is not searched and
                // setup opens empty.
                if (selectedSettings == null) {
                    // Fall back to the most recent settings that have motion alerts configured
                    ListIterator<CameraSettings> iterator = settingsList.listIterator(settingsList.size());
                    while (iterator.hasPrevious()) {
                        CameraSettings candidate = iterator.previous();
                        if (candidate.getMotionAlertsSetting() != null) {
                            selectedSettings = candidate;
                            break;
                        }
                    }
                }
                MotionAlertsSettings motionAlertsSetting;
                if (selectedSettings != null) {
                    motionAlertsSetting = selectedSettings.getMotionAlertsSetting();
                } else {
                    motionAlertsSetting = null;
                }
                // With no usable motion-alert settings, alert setup opens with no prefilled
                // options and no dialog is shown.
                if (motionAlertsSetting == null) {
                    openAlertSetup(null);
                } else {
                    // Copied into final locals so that the dialog callbacks below can capture
                    // them.
                    final CameraSettings selectedAlertSettings = selectedSettings;
                    final MotionAlertsSettings motionAlerts = motionAlertsSetting;
                    // Handles the OK button by prefilling alert setup from the chosen saved
                    // settings.
                    final class ApplyPreviousSettingsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        @Override
                        public Object invoke(Object dialog) {
                            invoke((Dialog) dialog);
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void invoke(Dialog dialog) {
                            applyPreviousSettings(selectedAlertSettings, motionAlerts);
                        }

                        ApplyPreviousSettingsCallback() {
                            super(1);
                        }
                    }
                    // Handles the add-new-details button by opening alert setup with no prefilled
                    // options.
                    final class AddNewDetailsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        @Override
                        public Object invoke(Object dialog) {
                            invoke((Dialog) dialog);
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void invoke(Dialog dialog) {
                            openAlertSetup(null);
                        }

                        AddNewDetailsCallback() {
                            super(1);
                        }
                    }
                    // Shows the welcome-back dialog. OK reuses the prior settings, and the
                    // add-new-details button starts fresh.
                    AlertDialogExt.showAlertDialog$default(AlertOnboardingActivity2.this.getView(),
                            R.string.setup_camera_motion_alerts_welcome_back,
                            Integer.valueOf(R.string.setup_camera_motion_alerts_prior_settings_alert),
                            Integer.valueOf(android.R.string.ok), new ApplyPreviousSettingsCallback(), null, null,
                            Integer.valueOf(R.string.setup_camera_motion_alerts_add_new_details),
                            new AddNewDetailsCallback(), null, null, 1632, null);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable e) {
                timber.log.Timber.e(e, "Could not get Camera Settings");
                // If the settings cannot be loaded, the user is still taken to alert setup, with
                // no prefilled options.
                openAlertSetup(null);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Marks the setup as using previous settings and copies the email and push choices. The saved
     * sensitivity is converted for the current camera using the manufacturer and version stored
     * with the saved settings.
     */
    private final AlertSetupBuilder buildAlertSetup(DiscoveredCamera camera, CameraSettings selectedAlertSettings, MotionAlertsSettings motionAlerts) {
        AlertSetupBuilder builder = new AlertSetupBuilder();
        builder.setUsingPreviousSettings(true);
        builder.setEmailEnabled(motionAlerts.isEmailEnabled());
        builder.setEmailAddress(motionAlerts.getEmailAddress());
        builder.setPushEnabled(motionAlerts.isPushEnabled());
        builder.setSeekBarMotionSensitivity(DiscoveredCameraKt.getMotionSensitivityEquivalenceByManufacturer(camera,
                motionAlerts.getMotionSensitivity(), selectedAlertSettings.getCameraManufacturer(),
                selectedAlertSettings.getCameraVersion()));
        return builder;
    }

    private final void openAlertSetup(AlertSetupBuilder alertOptions) {
        // A null alertOptions means setup opens with no prefilled values. finishOk is called on
        // whatever openAlertSetup returns.
        navigationController.get().openAlertSetup(cameraId, alertOptions).finishOk();
    }

    /**
     * Adds the finished report as a side effect on the shared SKU observable. Nothing is sent
     * until a caller subscribes: onAlertDisabled passes true for isSkipped and onAlertSaved passes
     * false.
     */
    private final Observable<SkuDetails> trackFinishedOnboarding(final boolean isSkipped) {
        Observable<SkuDetails> observable = getBasicAlertSku().doOnNext(new rx.functions.Action1<SkuDetails>() {
            @Override
            public final void call(SkuDetails sku) {
                timber.log.Timber.d("OnBoarding Finished Track " + sku);
                if (sku != null) {
                    analyticsManager.trackAlertOnBoardingFinished(sku.productId, sku.currency, String.valueOf(sku.priceValue.doubleValue()),
                            BillingUtils.getBillingType(sku), false, isSkipped);
                }
            }
        });
        return observable;
    }

    public AlertOnboardingActivity2(String cameraId, String startedFrom, AlertOnboardingPagerAdapter pagerAdapter,
            dagger.Lazy<ActivityNavigator> navigationController, SubscriptionBilling billingController,
            UserPreferences preferences, CameraServiceApi cameraDataManager, AnalyticsTracker analyticsManager,
            CameraSettingsRepository cameraSettingsDataManager) {
        super();
        this.cameraId = cameraId;
        this.startedFrom = startedFrom;
        this.pagerAdapter = pagerAdapter;
        this.navigationController = navigationController;
        this.billingController = billingController;
        this.preferences = preferences;
        this.cameraDataManager = cameraDataManager;
        this.analyticsManager = analyticsManager;
        this.cameraSettingsDataManager = cameraSettingsDataManager;
        // Tracking starts enabled so that a quit report can be sent until onAlertSaved turns it
        // off.
        this.trackingEnabled = true;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // Only wraps the initializer here. The SKU observable is not built until getBasicAlertSku
        // is first called.
        this.basicAlertSkuLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new BasicAlertSkuInitializer());
    }

    /**
     * Logs the failed SKU lookup and then releases billing through the shared action.
     */
    private static final class NoSkuErrorHandler<T> implements rx.functions.Action1<Throwable> {
        final StartTrackAction startTrackAction;

        @Override
        public final void call(Throwable e) {
            timber.log.Timber.e(e, "Failed to track analytics no Billing Sku");
            startTrackAction.startTrack();
        }

        NoSkuErrorHandler(StartTrackAction startTrackAction) {
            this.startTrackAction = startTrackAction;
        }
    }

    /**
     * Stateless shared instance that turns a SKU and a discovered camera into a Pair.
     */
    private static final class SkuCameraZipper implements rx.functions.Func2 {
        public static final SkuCameraZipper INSTANCE = new SkuCameraZipper();

        @Override
        public Object call(Object sku, Object camera) {
            return pair((SkuDetails) sku, (DiscoveredCamera) camera);
        }

        public final kotlin.Pair<SkuDetails, DiscoveredCamera> pair(SkuDetails sku, DiscoveredCamera camera) {
            return kotlin.TuplesKt.to(sku, camera);
        }
    }

    /**
     * Stateless shared instance that pairs this camera's settings with the full settings list for
     * loadPriorSettings.
     */
    private static final class SettingsListZipper implements rx.functions.Func2 {
        public static final SettingsListZipper INSTANCE = new SettingsListZipper();

        @Override
        public Object call(Object settings, Object settingsList) {
            return pair((CameraSettings) settings, (List) settingsList);
        }

        public final kotlin.Pair<CameraSettings, List<CameraSettings>> pair(CameraSettings settings, List<CameraSettings> settingsList) {
            return kotlin.TuplesKt.to(settings, settingsList);
        }
    }

    /**
     * An inner class, so it can reach billingController. Subscription work on the SKU details is
     * moved to the io scheduler.
     */
    private final class BasicAlertSkuInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            return loadBasicAlertSku();
        }

        public final Observable<SkuDetails> loadBasicAlertSku() {
            return billingController.getSubscriptionDetails().subscribeOn(rx.schedulers.Schedulers.io());
        }

        BasicAlertSkuInitializer() {
            super(0);
        }
    }

    /**
     * Both invoke and startTrack only release the presenter's billing controller.
     */
    private static final class StartTrackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final AlertOnboardingActivity2 presenter;

        @Override
        public Object invoke() {
            startTrack();
            return kotlin.Unit.INSTANCE;
        }

        public final void startTrack() {
            presenter.billingController.releaseBilling();
        }

        StartTrackAction(AlertOnboardingActivity2 presenter) {
            super(0);
            this.presenter = presenter;
        }
    }

    /**
     * Releases billing when the quit-report SKU stream completes.
     */
    private static final class StartTrackCompletion implements rx.functions.Action0 {
        final StartTrackAction startTrackAction;

        @Override
        public final void call() {
            startTrackAction.startTrack();
        }

        StartTrackCompletion(StartTrackAction startTrackAction) {
            this.startTrackAction = startTrackAction;
        }
    }

    /**
     * Holds the SKU that triggered a purchase, so each purchase result is paired with its own SKU.
     */
    private static final class SkuResultPairer<T, R> implements rx.functions.Func1 {
        final SkuDetails details;

        @Override
        public Object call(Object result) {
            return pair((SubscriptionBilling.SubscribeRequestResult) result);
        }

        public final kotlin.Pair<SkuDetails, SubscriptionBilling.SubscribeRequestResult> pair(SubscriptionBilling.SubscribeRequestResult result) {
            return kotlin.TuplesKt.to(details, result);
        }

        SkuResultPairer(SkuDetails details) {
            this.details = details;
        }
    }

    /**
     * Only logs; any failure in the start-tracking zip ends with nothing reported.
     */
    private static final class PricingErrorHandler<T> implements rx.functions.Action1<Throwable> {
        public static final PricingErrorHandler INSTANCE = new PricingErrorHandler<>();

        @Override
        public final void call(Throwable e) {
            timber.log.Timber.e(e, "Failed to get Motion Alert Pricing");
        }
    }

    // Ignores emitted SKUs; only completion and errors are acted upon
    private static final class NoOpSkuConsumer<T> implements rx.functions.Action1<SkuDetails> {
        /**
         * Stateless shared instance used by onAlertSaved.
         */
        public static final NoOpSkuConsumer INSTANCE = new NoOpSkuConsumer<>();

        @Override
        public final void call(SkuDetails sku) {
        }
    }
}
