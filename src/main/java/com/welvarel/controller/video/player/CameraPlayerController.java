/*
 * Wires the live player's control overlay to one camera when the camera-and-features stream emits.
 * The pan-tilt pad is shown only when the features string contains "PTZ", and each press or
 * release becomes a script command sent on the IO scheduler. The audio button toggles the video
 * view's audio and takes its selected state from the audio-playing stream. The push-to-talk button
 * is shown only when the brand controller reports itself available. Every subscription goes into
 * the base class's subscription set. The camera field is filled by the stream and read by the
 * direction handlers and by onViewDetached.
 */
package com.welvarel.controller.video.player;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.welvarel.AppHelpersKt;
import com.welvarel.PermissionHelper;
import com.welvarel.PermissionsRequestResult;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.views.DirectionListener;
import com.welvarel.controller.ui.views.PtzFrameLayout;
import com.welvarel.controller.video.brand.BasePushToTalkController;
import com.welvarel.controller.video.brand.LazyPushToTalkController;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.HostPortSecure;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.video.VideoViewProvider;
import com.welvarel.video.snapshot.BasePlayerController;

import kotlin.Unit;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The discovered camera player's controls: pan and tilt through the camera's scripts, the audio
 * switch, push-to-talk through the brand controller and the snapshot button. The infrared picker
 * sends its own commands (IRLinearLayout).
 */
public final class CameraPlayerController extends BasePlayerController implements DirectionListener, BasePushToTalkController.Listener {
    /**
     * Each emission rebinds the pad and push-to-talk to the emitted camera, so a later emission
     * replaces the earlier binding's camera.
     */
    private final Observable<CameraServiceApi.CameraAndFeaturesResult> cameraObservable;
    private final CameraScriptPlayer cameraScriptPlayer;
    /**
     * A dagger Lazy creates the controller on the first get() and returns that same instance
     * afterwards, so bindPushToTalk and onViewDetached act on one controller.
     */
    private final dagger.Lazy<LazyPushToTalkController> pushToTalkController;
    /**
     * Null until cameraObservable first emits; a non-null value means bindPushToTalk has run for
     * it.
     */
    private DiscoveredCamera camera;
    /**
     * Found in onViewAttached before the camera subscription starts, because bindPushToTalk and
     * the talk callbacks read it.
     */
    private View pushToTalkButton;

    public CameraPlayerController(Observable<CameraServiceApi.CameraAndFeaturesResult> cameraObservable, CameraScriptPlayer cameraScriptPlayer, dagger.Lazy<LazyPushToTalkController> pushToTalkController, dagger.Lazy<ActivityNavigator> navigator, UserPreferences userPreferences, dagger.Lazy<SubscriptionBilling> billing, AnalyticsTracker analytics, CameraSettingsRepository cameraSettings, VideoPlayerOverlayController overlayController, VideoViewProvider videoViewProvider, Activity activity, PublishSubject<PermissionsRequestResult> permissionSubject) {
        super(activity, permissionSubject, overlayController, videoViewProvider);
        this.cameraObservable = cameraObservable;
        this.cameraScriptPlayer = cameraScriptPlayer;
        this.pushToTalkController = pushToTalkController;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        View view = getView();
        bindSnapshotClick(view.findViewById(R.id.player_controller_btn_snapshot));
        final View audioButton = view.findViewById(R.id.player_controller_btn_audio);
        final PtzFrameLayout ptzLayout = (PtzFrameLayout) view.findViewById(R.id.player_controller_ptz_dpad);
        pushToTalkButton = view.findViewById(R.id.player_controller_push_to_talk);
        // The button shows whether the stream's audio track is playing.
        audioButton.setOnClickListener(v -> {
            if (audioButton.isSelected()) getVideoViewProvider().getVideoView().stopAudio();
            else getVideoViewProvider().getVideoView().startAudio();
        });
        // The selected state follows the player's audio stream, not the click, so the button
        // changes only when audio actually starts or stops.
        getSubscriptions().add(getVideoViewProvider().getVideoView().getAudioPlayingObservable().subscribe(audioButton::setSelected));
        // Observed on the main thread because the handler changes view visibility and listeners;
        // an error is only logged and nothing is bound.
        getSubscriptions().add(cameraObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            camera = result.getDiscoveredCamera();
            // The features value is a single string, so this is a substring test: "AUDIO,PTZ"
            // shows the pad and "AUDIO" hides it.
            ptzLayout.setVisibility(result.getCamerasFeatures().getFeatures().contains("PTZ") ? View.VISIBLE : View.GONE);
            ptzLayout.setDirectionListener(this);
            bindPushToTalk(camera);
        }, error -> timber.log.Timber.e(error, "Player controls: no camera")));
    }

    @Override
    protected void onViewDetached() {
        // Disconnects only after a camera arrived, because only then has bindPushToTalk
        // initialised the controller; this also avoids creating the lazy controller just to
        // disconnect it.
        if (camera != null) {
            pushToTalkController.get().disconnect();
        }
        super.onViewDetached();
    }

    /**
     * Connects the brand's push-to-talk to the camera's HTTP host and port; the button talks while
     * held, once the microphone permission is granted.
     */
    private void bindPushToTalk(DiscoveredCamera camera) {
        final LazyPushToTalkController controller = pushToTalkController.get();
        // init must come before isAvailable, which is read right after it for the chosen
        // manufacturer and version.
        controller.init(camera.getCameraManufacturer(), camera.getCameraVersion());
        controller.setListener(this);
        pushToTalkButton.setVisibility(controller.isAvailable() ? View.VISIBLE : View.GONE);
        if (!controller.isAvailable()) {
            return;
        }
        final HostPortSecure hostPort = DiscoveredCameraKt.getHostPortSecure(camera, null, false);
        // The connection is opened on the IO scheduler. A non-numeric port makes Integer.parseInt
        // throw inside the action, so the error handler logs it instead of the app crashing.
        getSubscriptions().add(Completable.fromAction(() -> controller.connect(hostPort.getHost(), Integer.parseInt(hostPort.getPort()), camera.getUsername(), camera.getPassword()))
                .subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> timber.log.Timber.e(error, "Push-to-talk connect failed")));
        pushToTalkButton.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // checkPermission receives two callbacks: one starts talking, and the other
                // requests RECORD_AUDIO with request code 101.
                PermissionHelper.checkPermission(getActivity(), "android.permission.RECORD_AUDIO", () -> {
                    controller.startTalking();
                    return Unit.INSTANCE;
                }, () -> {
                    PermissionHelper.requestPermissions(getActivity(), 101, "android.permission.RECORD_AUDIO");
                    return Unit.INSTANCE;
                });
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // CANCEL is treated like a release, so talking also stops when the gesture is
                // taken away from the button.
                controller.stopTalking();
            }
            // Returning true consumes ACTION_DOWN, which is what lets this view receive the later
            // UP or CANCEL.
            return true;
        });
    }

    @Override
    public void onDirectionPressed(int direction) {
        // The script player turns the current camera and the pad direction into a command, and
        // sendPtz subscribes to it.
        sendPtz(cameraScriptPlayer.movePtz(camera, direction));
    }

    @Override
    public void onDirectionReleased(int direction) {
        // Any release sends the same stop command, whichever direction was held.
        sendPtz(cameraScriptPlayer.stopPtz(camera));
    }

    private void sendPtz(Observable<String> command) {
        // Command replies are discarded; only failures are logged.
        getSubscriptions().add(command.subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> timber.log.Timber.e(error, "PTZ command failed")));
    }

    @Override
    public void onTalkStarted() {
        // Scheduled on the UI worker rather than set directly, so the thread that delivers the
        // talk callback never touches the view.
        AppHelpersKt.getUiWorker().schedule(() -> pushToTalkButton.setSelected(true));
    }

    @Override
    public void onTalkStopped() {
        AppHelpersKt.getUiWorker().schedule(() -> pushToTalkButton.setSelected(false));
    }
}
