/*
 * Shows a discovered camera's live stream in full screen. createComponent reads the camera ids
 * from the intent and builds the injection component from them. onCreate wires up the toolbar, the
 * overlay, the password checker and the player listeners. onStart resolves the stream URI, starts
 * playback and then restarts it on later network changes. Subscriptions made while the activity is
 * started share one CompositeSubscription, which onStop clears. Player callbacks move to the UI
 * worker to hide the progress view, show a retry snackbar or run the default-password check. An
 * intent extra can ask for a one-time prompt to mute the camera's notifications.
 */
package com.welvarel.controller.ui.activities.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Space;
import android.widget.Toast;

import butterknife.ButterknifeKt;

import com.welvarel.ActivityUtilsKt;
import com.welvarel.AppHelpersKt;
import com.welvarel.PermissionsRequestResult;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.controller.ui.SnoozeSelector;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenter;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.data.NotificationChannel;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.FullAppComponent;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.ui.views.ProgressView;
import com.welvarel.AppUtils.Size;
import com.welvarel.video.VideoViewProvider;
import com.welvarel.video.view.IjkVideoView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import rx.Observable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class DiscoveredCameraVideoPlayerActivity extends InjectableActivity implements VideoViewProvider, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    /**
     * Property metadata passed to each view delegate's getValue. Index 0 is videoView, 1 is
     * coordLayout, 2 is space and 3 is progressView, and the getters at the end of the class
     * depend on this order.
     */
    static final kotlin.reflect.KProperty[] PROPERTY_DELEGATES = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoveredCameraVideoPlayerActivity.class), "videoView", "getVideoView()Lcom/welvarel/video/view/IjkVideoView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoveredCameraVideoPlayerActivity.class), "coordLayout", "getCoordLayout()Landroid/view/View;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoveredCameraVideoPlayerActivity.class), "space", "getSpace()Landroid/widget/Space;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoveredCameraVideoPlayerActivity.class), "progressView", "getProgressView()Lcom/welvarel/ui/views/ProgressView;"))};

    /**
     * View delegates are created in the constructor, before any layout exists. Each one looks up
     * its view only when its getter runs, so the getters are only usable once the layout from
     * getLayoutResId has been set.
     */
    private final kotlin.properties.ReadOnlyProperty videoViewDelegate;

    private final kotlin.properties.ReadOnlyProperty coordLayoutDelegate;

    private final kotlin.properties.ReadOnlyProperty spaceDelegate;

    private final kotlin.properties.ReadOnlyProperty progressViewDelegate;

    /**
     * Injected fields stay null until the component injects them. Every accessor and lifecycle
     * method below throws an uninitialized-property exception if it reads one that is still null.
     */
    @javax.inject.Inject
    public com.welvarel.ui.activities.ActivityNavigator navigationController;

    @javax.inject.Inject
    public com.welvarel.controller.ui.activities.billing.SubscriptionBilling billingController;

    @javax.inject.Inject
    public com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenter cameraPasswordCheckerController;

    @javax.inject.Inject
    public com.welvarel.ui.activities.player.VideoPlayerOverlayController videoPlayerOverlayController;

    @javax.inject.Inject
    public com.welvarel.app.AppRating appRatingManager;

    @javax.inject.Inject
    public com.welvarel.ui.activities.ToolbarController toolbarController;

    /**
     * Source of the camera together with its features. The stream URI is built from it, and
     * onNetworkStateChanged uses only one emission per call.
     */
    @javax.inject.Inject
    public Observable<CameraServiceApi.CameraAndFeaturesResult> cameraAndFeatureObservable;

    @javax.inject.Inject
    public com.welvarel.io.managers.CameraServiceApi cameraDataManager;

    @javax.inject.Inject
    public com.welvarel.discovery.NetworkMonitor networkStateManager;

    /**
     * Lazy, so the service is only created on the first get(), which happens only when the user
     * picks a mute duration.
     */
    @javax.inject.Inject
    public dagger.Lazy<com.welvarel.io.managers.OwlrServiceManager> owlrService;

    @javax.inject.Inject
    public com.welvarel.analytics.AnalyticsTracker analyticsManager;
    /**
     * Returned by getLayoutResId and fixed in the constructor to the discovered-player layout.
     */
    private final int layoutId;
    /**
     * Collects the subscriptions made in onStart and onNetworkStateChanged. onStop clears it,
     * which unsubscribes them but keeps the container usable for the next start.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Receives every permission result and is handed to PlayerModule, so objects in the player
     * component can react to grants. Being a PublishSubject, it delivers a result only to
     * observers subscribed when the result arrives.
     */
    private final rx.subjects.PublishSubject<PermissionsRequestResult> permissionsSubject;
    /**
     * Both ids are set in createComponent from the intent. cameraObservable prefers cameraId over
     * owlrCameraId when both are present.
     */
    private java.lang.String cameraId;
    private java.lang.Long owlrCameraId;
    /**
     * True only when the intent asks for the mute prompt on a fresh launch. It is cleared once the
     * prompt has been scheduled.
     */
    private boolean muteRequested;
    /**
     * The last playback-error snackbar, dismissed when video rendering starts again.
     */
    private android.support.design.widget.Snackbar snackbar;

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    /**
     * Like the other accessors, it returns the injected value or throws if injection has not
     * happened yet.
     */
    public final com.welvarel.ui.activities.ToolbarController getToolbarController() {
        com.welvarel.ui.activities.ToolbarController controller = this.toolbarController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        return controller;
    }

    public final com.welvarel.ui.activities.ActivityNavigator getNavigationController() {
        com.welvarel.ui.activities.ActivityNavigator navigator = this.navigationController;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
        }
        return navigator;
    }

    public final com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenter getCameraPasswordCheckerController() {
        com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenter checker = this.cameraPasswordCheckerController;
        if (checker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraPasswordCheckerController");
        }
        return checker;
    }

    public final dagger.Lazy<com.welvarel.io.managers.OwlrServiceManager> getOwlrService() {
        dagger.Lazy<com.welvarel.io.managers.OwlrServiceManager> service = this.owlrService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("owlrService");
        }
        return service;
    }

    public final com.welvarel.analytics.AnalyticsTracker getAnalyticsManager() {
        com.welvarel.analytics.AnalyticsTracker tracker = this.analyticsManager;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }
        return tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh launch the flag comes from the intent. After recreation it comes from saved
        // state, which onSaveInstanceState always writes as false.
        muteRequested = savedInstanceState != null ? savedInstanceState.getBoolean("extra_show_mute", false)
                : getIntent().getBooleanExtra("extra_show_mute", false);
        // The controller fragment is added only on a fresh create, because the fragment manager
        // restores it after recreation and adding it again would duplicate it. commitNow attaches
        // it before the rest of onCreate runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(com.welvarel.controller.amcrest.R.id.player_controller_frame, (Fragment) new PlayerControllerFragment()).commitNow();
        }
        ToolbarController toolbar = this.toolbarController;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        toolbar.setToolbar((Toolbar) findViewById(com.welvarel.controller.amcrest.R.id.toolbar));
        ToolbarController toolbar2 = this.toolbarController;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
        }
        toolbar2.showBackNavigation();
        // The overlay controller and the password checker share the coordinator layout, which also
        // anchors the snackbars and the mute dialogs.
        View coordLayout = getCoordLayout();
        VideoPlayerOverlayController overlayController = this.videoPlayerOverlayController;
        if (overlayController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerOverlayController");
        }
        overlayController.bind(coordLayout);
        DefaultPasswordPresenter checker = this.cameraPasswordCheckerController;
        if (checker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraPasswordCheckerController");
        }
        checker.attachView(coordLayout);
        // The activity itself handles the player's error, completion and info events. These are
        // registered before onStart can start any stream.
        getVideoView().setOnErrorListener(this);
        getVideoView().setOnCompletionListener(this);
        getVideoView().setOnInfoListener(this);
        // Applies the orientation layout once at creation, since onConfigurationChanged only runs
        // on later changes.
        updateOrientationLayout(ActivityUtilsKt.getOrientation(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        IjkVideoView videoView = getVideoView();
        // A stream is only requested, and the app-rating launch count only increased, when the
        // player is not already playing. onStop stops playback except during a configuration
        // change.
        if (!videoView.isPlaying()) {
            // A null state means no network state is known. It is passed through to the
            // host-and-port lookup in StreamUriMapper.
            onNetworkStateChanged(null);
            com.welvarel.analytics.AnalyticsTracker tracker = this.analyticsManager;
            if (tracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
            }
            tracker.release();
            com.welvarel.app.AppRating appRating = this.appRatingManager;
            if (appRating == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appRatingManager");
            }
            appRating.incrementLaunchCount();
        }
        com.welvarel.discovery.NetworkMonitor monitor = this.networkStateManager;
        if (monitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkStateManager");
        }
        // skip(1) drops the first emission, so only later network changes restart the stream that
        // the call above already requested. Updates are delivered on the main thread because they
        // touch views.
        rx.Subscription subscription = monitor.observeNetworkState().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).skip(1).subscribe((rx.functions.Action1) new rx.functions.Action1<NetworkState>() {
            @Override
            public final void call(NetworkState state) {
                onNetworkStateChanged(state);
            }
        });
        this.subscriptions.add(subscription);
        // Looks up the camera on the IO thread and, on the main thread, sets the toolbar title and
        // possibly offers the mute prompt. When the intent has neither id, the observable is empty
        // and neither step runs.
        rx.Subscription cameraSubscription = cameraObservable().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1) new rx.functions.Action1<DiscoveredCamera>() {
            @Override
            public final void call(DiscoveredCamera camera) {
                ToolbarController controller = getToolbarController();
                Intrinsics.checkExpressionValueIsNotNull(camera, "camera");
                setToolbarTitle(controller, camera);
                muteCameraIfRequested(camera);
            }
        });
        this.subscriptions.add(cameraSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.welvarel.controller.ui.activities.billing.SubscriptionBilling billing = this.billingController;
        if (billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingController");
        }
        billing.restorePurchases();
    }

    @Override
    protected void onStop() {
        // Cancels the pending stream and camera lookups before anything else. Playback is stopped
        // and viewer closing is tracked only when the stop is not part of a configuration change,
        // so rotating keeps the stream running.
        this.subscriptions.clear();
        if (!isChangingConfigurations()) {
            getVideoView().stopPlayback();
            getProgressView().hide();
            // Runs after the clear above with its own subscription, outside the shared set, so its
            // camera lookup is not cancelled by that clear.
            trackCameraViewerClosed();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        com.welvarel.controller.ui.activities.billing.SubscriptionBilling billing = this.billingController;
        if (billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingController");
        }
        billing.releaseBilling();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are routed in order: camera settings first, then change password. Every
        // other code goes to billing.
        if (com.welvarel.ui.activities.ActivityNavigator.intents.isCameraSettingsRequest(requestCode)) {
            onCameraSetupResult(resultCode);
        } else if (com.welvarel.ui.activities.ActivityNavigator.intents.isChangePasswordRequest(requestCode)) {
            onPasswordChanged(resultCode);
        } else {
            com.welvarel.controller.ui.activities.billing.SubscriptionBilling billing = this.billingController;
            if (billing == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingController");
            }
            billing.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private final void onCameraSetupResult(int resultCode) {
        // Any result code other than 100 leaves the player open.
        if (resultCode == 100) {
            finish();
        }
    }

    private final void onPasswordChanged(int resultCode) {
        // -1 is Activity.RESULT_OK, and 1 is Toast.LENGTH_LONG.
        if (resultCode == -1) {
            android.widget.Toast.makeText(this, com.welvarel.controller.amcrest.R.string.setup_camera_change_password_successful, 1).show();
        }
    }

    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // The mute prompt is only offered once, so it is not restored.
        if (outState != null) {
            outState.putBoolean("extra_show_mute", false);
        }
    }

    /**
     * Restarts the stream. It is called from onStart with null, from later network changes and
     * from the snackbar's retry button. It shows progress, re-enables gestures and clears any
     * forced aspect ratio before resolving a new URI.
     */
    public final void onNetworkStateChanged(NetworkState state) {
        getProgressView().show();
        IjkVideoView videoView = getVideoView();
        videoView.setGesturesEnabled(true);
        videoView.clearAspectRatio();
        Observable<CameraServiceApi.CameraAndFeaturesResult> value = this.cameraAndFeatureObservable;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraAndFeatureObservable");
        }
        // take(1) ends the request after one URI, which StreamUriMapper builds for the given state
        // off the main thread. Each call adds another subscription to the shared set.
        rx.Subscription targetStreamSubscription = value.take(1).map((rx.functions.Func1) new StreamUriMapper(state)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1) new rx.functions.Action1<String>() {
            @Override
            public final void call(String streamUri) {
                IjkVideoView view = getVideoView();
                Uri uri = Uri.parse(streamUri);
                Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(it)");
                view.setVideoURI(uri, true);
                getVideoView().start();
            }
        }, (rx.functions.Action1) new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable error) {
                timber.log.Timber.e(error, "Unable to get camera streaming URI");
                // On failure the error is logged, a short toast is shown (0 is Toast.LENGTH_SHORT)
                // and the user is sent back.
                Toast.makeText(DiscoveredCameraVideoPlayerActivity.this, com.welvarel.controller.amcrest.R.string.video_player_error_gone, 0).show();
                getNavigationController().goBack();
            }
        });
        this.subscriptions.add(targetStreamSubscription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result, including denied ones, to the subject after the base class has
        // seen it.
        this.permissionsSubject.onNext(new com.welvarel.PermissionsRequestResult(requestCode, permissions, grantResults));
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Android calls this only for configuration changes the activity handles itself. It
        // reapplies the orientation layout and passes the new configuration to the overlay.
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        timber.log.Timber.i("Screen Configuration: %s", newConfig);
        super.onConfigurationChanged(newConfig);
        updateOrientationLayout(newConfig.orientation);
        VideoPlayerOverlayController controller = this.videoPlayerOverlayController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerOverlayController");
        }
        controller.handleConfiguration(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VideoPlayerOverlayController controller = this.videoPlayerOverlayController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPlayerOverlayController");
        }
        // The overlay auto-hides only while the window has focus, so dialogs or shades over the
        // player keep the controls visible.
        controller.setAutoHide(hasFocus);
    }

    @Override
    protected PlayerActivityComponent createComponent(com.welvarel.di.AppComponent2 appComponent) {
        // The ids must be read before the component is built, because PlayerModule receives them.
        // A missing owlr id extra defaults to -1 and becomes null: an absent extra gives null,
        // while 42 gives 42L. An actual id of -1 is treated as missing.
        Intrinsics.checkParameterIsNotNull(appComponent, "component");
        final DiscoveredCameraVideoPlayerActivity activity = this;
        android.content.Intent intent = getIntent();
        activity.cameraId = intent.getStringExtra("extra_camera_id");
        long id = intent.getLongExtra("extra_owlr_camera_id", -1L);
        activity.owlrCameraId = id == -1L ? null : Long.valueOf(id);
        PlayerComponentImpl.PlayerComponentBuilder builder = PlayerComponentImpl.builder();
        rx.subjects.PublishSubject<PermissionsRequestResult> subject = this.permissionsSubject;
        Intrinsics.checkExpressionValueIsNotNull(subject, "permissionsSubject");
        // The cast requires the app component to be a FullAppComponent. The module receives this
        // activity, the permissions subject and both ids.
        PlayerActivityComponent activityComponent = builder.setActivityModule(new PlayerModule(this, subject, this.cameraId, this.owlrCameraId)).setAppComponent((FullAppComponent) appComponent).build();
        Intrinsics.checkExpressionValueIsNotNull(activityComponent, "DaggerDiscoveredCameraVi\u2026\n                .build()");
        return activityComponent;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The error snackbar is shown 200 ms later on the UI worker. Returning true marks the
        // error as handled by this listener.
        AppHelpersKt.getUiWorker().schedule((rx.functions.Action0) new rx.functions.Action0() {
            @Override
            public final void call() {
                showPlaybackError();
            }
        }, 200L, TimeUnit.MILLISECONDS);
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The end of a live stream is treated like a playback error: it shows the same retry
        // snackbar, without a delay.
        AppHelpersKt.getUiWorker().schedule((rx.functions.Action0) new rx.functions.Action0() {
            @Override
            public final void call() {
                showPlaybackError();
            }
        });
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // 3: video rendering has started
        if (what == 3) {
            AppHelpersKt.getUiWorker().schedule((rx.functions.Action0) new rx.functions.Action0() {
                @Override
                public final void call() {
                    // Once frames render, any earlier error snackbar is dismissed, progress is
                    // hidden and the default-password check runs. Returning false leaves the event
                    // unconsumed.
                    Snackbar current = DiscoveredCameraVideoPlayerActivity.this.snackbar;
                    if (current != null) {
                        current.dismiss();
                    }
                    getProgressView().hide();
                    getCameraPasswordCheckerController().checkDefaultPassword();
                }
            });
        }
        return false;
    }

    /**
     * Builds an indefinite snackbar (-2 is Snackbar.LENGTH_INDEFINITE) whose retry action calls
     * onNetworkStateChanged(null). Playback stops and progress hides before the snackbar shows.
     * The snackbar is stored so that a later render start can dismiss it.
     */
    public final void showPlaybackError() {
        View coordLayout = getCoordLayout();
        android.support.design.widget.Snackbar errorSnackbar = Snackbar.make(coordLayout, com.welvarel.controller.amcrest.R.string.video_player_error_occurred_playing_snackbar, -2).setAction(com.welvarel.controller.amcrest.R.string.video_player_error_occurred_playing_retry, (android.view.View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onNetworkStateChanged(null);
            }
        });
        getVideoView().stopPlayback();
        getProgressView().hide();
        errorSnackbar.show();
        this.snackbar = errorSnackbar;
    }

    private final void updateOrientationLayout(int orientation) {
        // 2: landscape
        if (orientation != 2) {
            // In portrait the top space is shown (0 is View.VISIBLE) and the player has no
            // background. Otherwise the space is gone (8 is View.GONE) and the player gets an
            // opaque black background, -16777216 being 0xFF000000.
            getSpace().setVisibility(0);
            IjkVideoView videoView = getVideoView();
            videoView.setBackground(null);
            return;
        }
        getSpace().setVisibility(8);
        IjkVideoView videoView2 = getVideoView();
        videoView2.setBackgroundColor(-16777216);
    }

    /**
     * Offers the mute prompt only when the flag is set and the camera has an owlr id. The snooze
     * selector waits until the decor view has been measured. The flag is cleared as soon as that
     * wait is subscribed, so later camera emissions do not prompt again.
     */
    public final void muteCameraIfRequested(DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        final Long owlrCameraId = camera.getOwlrCameraId();
        if (this.muteRequested && owlrCameraId != null) {
            ActivityUtilsKt.observeDecorMeasure(this).subscribe((rx.functions.Action1) new rx.functions.Action1<Size>() {
                @Override
                public final void call(Size size) {
                    // Callback given to the snooze selector. It receives the chosen duration as a
                    // Number and converts it to int.
                    final class MuteDurationSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        MuteDurationSelected() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object duration) {
                            muteFor(((Number) duration).intValue());
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void muteFor(int duration) {
                            // The owlr id and the duration go to the service on the IO thread. A
                            // muting dialog shows while the request runs, the returned channel is
                            // ignored and any failure is only logged.
                            Observable<NotificationChannel> request = getOwlrService().get().findNotificationChannel(owlrCameraId.longValue(), duration).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                            Intrinsics.checkExpressionValueIsNotNull(request, "owlrService.get()\n      \u2026dSchedulers.mainThread())");
                            RxDialogExt.showDialogOnSubscribe(request, getCoordLayout(), Integer.valueOf(com.welvarel.controller.amcrest.R.string.alert_video_player_muting)).subscribe((rx.functions.Action1) MuteChannelCallback.INSTANCE, (rx.functions.Action1) MuteErrorCallback.INSTANCE);
                        }
                    }
                    SnoozeSelector.showSnoozeSelector(getCoordLayout(), (kotlin.jvm.functions.Function1) new MuteDurationSelected());
                }
            }, (rx.functions.Action1) MeasureErrorLogger.INSTANCE);
            this.muteRequested = false;
        }
    }

    /**
     * Chooses the camera source: cameraId first, then owlrCameraId. With neither, the observable
     * is empty, so it completes without emitting and subscribers' actions never run.
     */
    private final Observable<DiscoveredCamera> cameraObservable() {
        String cameraId = this.cameraId;
        Long owlrCameraId = this.owlrCameraId;
        Observable cameraObservable;
        if (cameraId != null) {
            CameraServiceApi manager = this.cameraDataManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraDataManager");
            }
            cameraObservable = manager.getDiscoveredCamera(cameraId, false);
        } else if (owlrCameraId != null) {
            CameraServiceApi manager = this.cameraDataManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraDataManager");
            }
            cameraObservable = manager.findDiscoveredCameraByOwlrId(owlrCameraId.longValue(), false);
        } else {
            cameraObservable = Observable.empty();
            Intrinsics.checkExpressionValueIsNotNull(cameraObservable, "Observable.empty()");
        }
        return cameraObservable;
    }

    /**
     * A one-shot camera lookup that hands the camera to the analytics tracker. Lookup errors are
     * only logged.
     */
    private final void trackCameraViewerClosed() {
        cameraObservable().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1) new rx.functions.Action1<DiscoveredCamera>() {
            @Override
            public final void call(DiscoveredCamera camera) {
                AnalyticsTracker tracker = getAnalyticsManager();
                Intrinsics.checkExpressionValueIsNotNull(camera, "it");
                tracker.trackCameraDiscovered(camera);
            }
        }, (rx.functions.Action1) ViewerClosedErrorLogger.INSTANCE);
    }

    /**
     * Sets the toolbar title to the camera's name.
     */
    public final void setToolbarTitle(ToolbarController controller, DiscoveredCamera camera) {
        Intrinsics.checkParameterIsNotNull(controller, "$receiver");
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        controller.setTitle(camera.getName());
    }

    /**
     * Each getter passes its own PROPERTY_DELEGATES entry to its delegate.
     */
    private final View getCoordLayout() {
        return (View) this.coordLayoutDelegate.getValue(this, PROPERTY_DELEGATES[1]);
    }

    private final Space getSpace() {
        return (Space) this.spaceDelegate.getValue(this, PROPERTY_DELEGATES[2]);
    }

    private final ProgressView getProgressView() {
        return (ProgressView) this.progressViewDelegate.getValue(this, PROPERTY_DELEGATES[3]);
    }

    @Override
    public IjkVideoView getVideoView() {
        return (IjkVideoView) this.videoViewDelegate.getValue(this, PROPERTY_DELEGATES[0]);
    }

    /**
     * Creates the view delegates, layout id, permissions subject and subscription set before any
     * lifecycle call, so onCreate and createComponent can rely on them.
     */
    public DiscoveredCameraVideoPlayerActivity() {
        this.videoViewDelegate = ButterknifeKt.bindView(this, com.welvarel.controller.amcrest.R.id.player_video_view);
        this.coordLayoutDelegate = ButterknifeKt.bindView(this, com.welvarel.controller.amcrest.R.id.player_controller_coord);
        this.spaceDelegate = ButterknifeKt.bindView(this, com.welvarel.controller.amcrest.R.id.player_top_space);
        this.progressViewDelegate = ButterknifeKt.bindView(this, com.welvarel.controller.amcrest.R.id.player_progress_view);
        this.layoutId = com.welvarel.controller.amcrest.R.layout.discovered_player_activity;
        this.permissionsSubject = rx.subjects.PublishSubject.create();
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }
}
