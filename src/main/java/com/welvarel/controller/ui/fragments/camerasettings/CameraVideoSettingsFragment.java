/*
 * Runs a camera video settings screen that plays the camera's live stream and lets the user set
 * mirror and flip with two switches. Attaching the view starts three flows: a refresh that shows
 * the camera record from the data manager and then its freshly read state, a stream load, and a
 * network watch that reloads the stream on later network changes. Once the refresh completes,
 * switch toggles are combined into a SwitchState and sent through the script player, with a retry
 * alert on failure. The four Subscription fields and the shared dialog field carry state between
 * these flows, and onViewDetached cancels the subscriptions and stops playback.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterknifeKt;

import com.welvarel.AppHelpersKt;
import com.welvarel.controller.amcrest.R;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.DiscoveredCameraKt;
import com.welvarel.data.HostPortSecure;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraParams;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.events.SwitchCheckedEvents;
import com.welvarel.ui.views.ProgressView;
import com.welvarel.video.view.IjkVideoView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as its own player info and error listener; both are registered on the video view in
 * onViewAttached.
 */
public final class CameraVideoSettingsFragment extends ViewPresenter implements
    IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnInfoListener {

  /**
   * Property descriptors passed to each view binding's getValue; entries 0 to 3 pair with
   * progressView, videoView, horizontalSwitch and verticalSwitch, and the getters at the bottom
   * rely on this order.
   */
  static final KProperty[] viewProperties = new KProperty[]{
      (KProperty) Reflection
          .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraVideoSettingsFragment.class),
              "progressView", "getProgressView()Lcom/welvarel/ui/views/ProgressView;")),
      (KProperty) Reflection
          .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraVideoSettingsFragment.class),
              "videoView", "getVideoView()Lcom/welvarel/video/view/IjkVideoView;")),
      (KProperty) Reflection
          .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraVideoSettingsFragment.class),
              "horizontalSwitch", "getHorizontalSwitch()Landroid/support/v7/widget/SwitchCompat;")),
      (KProperty) Reflection
          .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraVideoSettingsFragment.class),
              "verticalSwitch", "getVerticalSwitch()Landroid/support/v7/widget/SwitchCompat;"))};
  /**
   * Id of the camera whose record is loaded, refreshed and updated; passed to every data manager
   * lookup and to each mirror/flip update.
   */
  private final String cameraId;
  private final CameraServiceApi dataManager;
  private final CameraScriptPlayer cameraScriptPlayer;
  private final NetworkMonitor networkStateManager;
  private final ToolbarController toolbarController;
  private final ActivityNavigator navigationController;
  /**
   * Set in applySwitchChanges, so it stays null until a refresh has completed; cancelled in
   * onViewDetached.
   */
  private Subscription switchSubscription;
  /**
   * The refresh, network and stream subscriptions are each cancelled by their starter method
   * before being reassigned, so a repeated call does not leave two copies running; the refresh one
   * is also cancelled when its dialog is dismissed.
   */
  private Subscription refreshSubscription;
  private Subscription networkSubscription;
  private Subscription streamSubscription;
  /**
   * View bindings created in the constructor from layout ids; read only through the private
   * getters, which pass the matching viewProperties entry.
   */
  private final ReadOnlyProperty progressViewBinding;
  private final ReadOnlyProperty videoViewBinding;
  private final ReadOnlyProperty horizontalSwitchBinding;
  private final ReadOnlyProperty verticalSwitchBinding;

  /**
   * The refresh dialog while it is shown, otherwise null; its dismiss listener clears it, and it
   * is dismissed before any error alert or new refresh dialog appears.
   */
  private AlertDialog dialog;

  /**
   * Accessors through which the anonymous callbacks below reach the injected collaborators.
   */
  public final String getCameraId() {
    return this.cameraId;
  }

  public final CameraServiceApi getDataManager() {
    return this.dataManager;
  }

  public final CameraScriptPlayer getCameraScriptPlayer() {
    return this.cameraScriptPlayer;
  }

  public final NetworkMonitor getNetworkStateManager() {
    return this.networkStateManager;
  }

  public final ActivityNavigator getNavigationController() {
    return this.navigationController;
  }

  /**
   * Only stores the collaborators and creates the bindings; no view is read here, views are
   * reached through the getters from onViewAttached onward.
   */
  public CameraVideoSettingsFragment(String cameraId,
      CameraServiceApi dataManager,
      CameraScriptPlayer cameraScriptPlayer,
      NetworkMonitor networkStateManager,
      ToolbarController toolbarController,
      ActivityNavigator navigationController) {

    super();
    this.cameraId = cameraId;
    this.dataManager = dataManager;
    this.cameraScriptPlayer = cameraScriptPlayer;
    this.networkStateManager = networkStateManager;
    this.toolbarController = toolbarController;
    this.navigationController = navigationController;
    this.progressViewBinding = ButterknifeKt.bindView(this, R.id.camera_settings_video_progress_view);
    this.videoViewBinding = ButterknifeKt.bindView(this, R.id.camera_settings_video_video_view);
    this.horizontalSwitchBinding = ButterknifeKt.bindView(this, R.id.camera_settings_video_flip_horizontal_switch);
    this.verticalSwitchBinding = ButterknifeKt.bindView(this, R.id.camera_settings_video_flip_vertical_switch);
  }

  @Override
  protected void onViewAttached() {
    this.toolbarController.setTitleRes(R.string.camera_settings_video_settings);
    this.getVideoView().setGesturesEnabled(false);
    this.getVideoView().clearAspectRatio();
    // Listeners are set before the stream starts so the first-frame and error callbacks of the
    // first playback reach this fragment.
    this.getVideoView().setOnInfoListener((IMediaPlayer.OnInfoListener) this);
    this.getVideoView().setOnErrorListener((IMediaPlayer.OnErrorListener) this);
    this.refreshCamera();
    this.startVideoStream();
    this.subscribeNetworkState();
  }

  @Override
  protected void onViewDetached() {
    // Any field may still be null if its flow never started, so each is checked before cancelling.
    if (this.switchSubscription != null) {
      this.switchSubscription.unsubscribe();
    }

    if (this.networkSubscription != null) {
      this.networkSubscription.unsubscribe();
    }

    if (this.streamSubscription != null) {
      this.streamSubscription.unsubscribe();
    }

    if (this.refreshSubscription != null) {
      this.refreshSubscription.unsubscribe();
    }

    // Ends the playback that startVideoStream began on the view.
    this.getVideoView().stopPlayback();
  }

  @Override
  public boolean onInfo(IMediaPlayer player, int what, int extra) {
    switch (what) {
      // the first video frame has been rendered
      case 3:
        AppHelpersKt.getUiWorker().schedule((Action0) (new Action0() {
          @Override
          public void call() {
            getProgressView().hide();
          }
        }));
        break;
      default:
        break;
    }

    return false;
  }

  @Override
  public boolean onError(IMediaPlayer player, int what, int extra) {
    AppHelpersKt.getUiWorker().schedule((Action0) (new Action0() {
      @Override
      public void call() {
        getVideoView().stopPlayback();
        getProgressView().hide();
      }
    }), 200L, TimeUnit.MILLISECONDS);
    return true;
  }

  /**
   * Shows the stored record first, then reads the live state from the camera and saves it, setting
   * the switches from each emission.
   */
  private final void refreshCamera() {
    if (this.refreshSubscription != null) {
      this.refreshSubscription.unsubscribe();
    }

    // cache() lets both concat branches share one lookup, so the record is fetched once though
    // subscribed to twice.
    Observable getCamera = this.dataManager
        .getDiscoveredCamera(this.cameraId, false).cache();
    // concat emits the cached record first, so the switches show stored values at once, then the
    // record from refreshState saved by updateDiscoveredCamera; for example stored mirrored false
    // but live true gives setChecked(false), then setChecked(true).
    this.refreshSubscription = Observable
        .concat(getCamera,
              getCamera
                  .flatMap((Func1) (new Func1<DiscoveredCamera, Observable>() {
                    @Override
                    public final Observable call(DiscoveredCamera it) {
                      return CameraVideoSettingsFragment.this.getCameraScriptPlayer().refreshState(it);
                    }
                  })).flatMap((Func1) (new Func1<DiscoveredCamera, Observable>() {
                    @Override
                    public final Observable call(DiscoveredCamera it) {
                      return CameraVideoSettingsFragment.this.getDataManager().updateDiscoveredCamera(it);
                    }
                  }))).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Action0) (new Action0() {
            @Override
            public final void call() {
              displayRefreshDialog();
            }
          })).doOnCompleted((Action0) (new Action0() {
      @Override
      public final void call() {
        applySwitchChangesInternal();
      }
    })).doOnUnsubscribe((Action0) (new Action0() {
      @Override
      public final void call() {
        RxDialogExt.dismissSafely((Dialog) dialog);
      }
    })).subscribe((Action1) (new Action1<DiscoveredCamera>() {
      @Override
      public final void call(DiscoveredCamera it) {
        applyCameraSettings(it);
      }
    }), (Action1) (new Action1<Throwable>() {
      // A failure at any stage logs, swaps the dialog for an alert offering retry or leaving, and
      // switch handling is not started because doOnCompleted never runs.
      @Override
      public final void call(Throwable it) {
        timber.log.Timber.e(it, "Error refreshing");
        showLoadError(it);
      }
    }));
  }

  private final void subscribeNetworkState() {
    if (this.networkSubscription != null) {
      this.networkSubscription.unsubscribe();
    }

    // skip(1) drops the first network state, so only later ones restart the stream; the first
    // start comes from onViewAttached.
    this.networkSubscription =
        this.networkStateManager.observeNetworkState().skip(1).observeOn(AndroidSchedulers.mainThread())
        .doOnNext((Action1) (new Action1<NetworkState>() {
          @Override
          public final void call(NetworkState it) {
            startVideoStream();
          }
        })).subscribe();
  }

  /**
   * Builds the stream URL from the camera record and its features, then hands it to the video
   * view; a repeat call cancels a load still in progress.
   */
  private final void startVideoStream() {
    if (this.streamSubscription != null) {
      this.streamSubscription.unsubscribe();
    }

    this.streamSubscription =
        this.dataManager
        .getDiscoveredCameraWithFeatures(this.cameraId, false)
        .map((Func1) (new Func1<CameraServiceApi.CameraAndFeaturesResult, String>() {
          @Override
          public final String call(CameraServiceApi.CameraAndFeaturesResult data) {
            // The URL template comes from the features, while host and port are picked from the
            // camera for the network state read at this moment.
            DiscoveredCamera camera = data.getDiscoveredCamera();
            String modelName = data.getCamerasFeatures().getStreamUrl();
            HostPortSecure hostPortSecure =
                DiscoveredCameraKt.getHostAndStreamingPort(camera,
                                                           modelName,
                                                           CameraVideoSettingsFragment.this.getNetworkStateManager()
                                                           .getNetworkState());
            String host = hostPortSecure.component1();
            String port = hostPortSecure.component2();
            // The username, password, host and port go into CameraParams, whose expandPlaceholders
            // turns the template into the string parsed as the stream Uri.
            CameraParams params = CameraParams.create(camera.getUsername(), camera.getPassword(),
                host, port);
            return params.expandPlaceholders(modelName);
          }
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Action0) (new Action0() {
      @Override
      public final void call() {
        // The progress view stays visible from subscribe until onInfo sees the first frame or
        // onError fires.
        getProgressView().show();
      }
    })).subscribe((Action1) (new Action1<String>() {
      @Override
      public final void call(String it) {
        IjkVideoView videoView = getVideoView();
        Uri uri = Uri.parse(it);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(stream)");
        videoView.setVideoURI(uri, true);
        getVideoView().start();
      }
    }), (Action1) StreamErrorLogger.instance);
  }

  /**
   * Runs after the refresh completes: enables both switches, then turns their changes into
   * mirror/flip updates.
   */
  private final void applySwitchChanges() {
    this.getHorizontalSwitch().setEnabled(true);
    this.getVerticalSwitch().setEnabled(true);
    // Holds the last state passed to an update so the outer error handler can offer a retry for
    // it; stays null until a first pair gets past skip(1).
    final Ref.ObjectRef latestState = new Ref.ObjectRef();
    latestState.element = (SwitchState) null;
    // combineLatest pairs the newest horizontal and vertical events, so toggling either sends both
    // values, e.g. horizontal on with vertical off gives MirrorFlip(true, false); skip(1) drops
    // the first pair after it is logged, so that pair sends no update.
    this.switchSubscription =
        Observable
        .combineLatest(SwitchCheckedEvents.switchCheckedChanges(this.getHorizontalSwitch()),
              SwitchCheckedEvents.switchCheckedChanges(this.getVerticalSwitch()),
              (Func2) SwitchCombiner.instance).doOnNext((Action1) SwitchStateLogger.instance).skip(1)
        .flatMap((Func1) (new Func1<SwitchState, Observable>() {
      @Override
      public final Observable call(SwitchState it) {
        latestState.element = it;
        return CameraVideoSettingsFragment.this
            .fetchSwitchedStream(CameraVideoSettingsFragment.this.getCameraId(), it);
      }
    })).subscribe((Action1) UpdateSuccessLogger.instance, (Action1) (new Action1<Throwable>() {
      @Override
      public final void call(Throwable it) {
        timber.log.Timber.e(it, "Failed to update Mirror/Flip");
        SwitchState state = (SwitchState) latestState.element;
        if (state != null) {
          retrySwitchUpdate(CameraVideoSettingsFragment.this.getCameraId(), state);
        }

      }
    }));
  }

  /**
   * Loads the camera record and applies the requested mirror/flip through the script player,
   * working on the io scheduler and delivering on the main thread.
   */
  private final Observable<Integer> fetchSwitchedStream(final String cameraId,
      final SwitchState state) {
    final boolean horizontal = state.isHorizontal();
    final boolean vertical = state.isVertical();
    Observable update =
        this.dataManager.getDiscoveredCamera(cameraId, false)
        .flatMap((Func1) (new Func1<DiscoveredCamera, Observable>() {
          @Override
          public final Observable call(DiscoveredCamera it) {
            CameraScriptPlayer player = CameraVideoSettingsFragment.this.getCameraScriptPlayer();
            return player
                .applyMirrorFlip(it, new CameraScriptPlayer.MirrorFlip(horizontal, vertical));
          }
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkExpressionValueIsNotNull(update, "dataManager.getDiscovere\u2026dSchedulers.mainThread())");
    // Wrapped with the update-title dialog; on failure the retry alert is shown and the error is
    // replaced by a single 0, so callers never receive an error from here.
    Observable result =
        RxDialogExt.showDialogOnSubscribe(update, this.getView(),
                                          Integer.valueOf(R.string.camera_settings_video_dialog_update_title))
            .doOnError((Action1) (new Action1<Throwable>() {
      @Override
      public final void call(Throwable it) {
        retrySwitchUpdate(cameraId, state);
      }
    })).onErrorResumeNext((Func1) ErrorToZeroMapper.instance);
    Intrinsics.checkExpressionValueIsNotNull(result, "dataManager.getDiscovere\u2026xt { Observable.just(0) }");
    return result;
  }

  /**
   * Mirrored maps to the horizontal switch and flipped to the vertical one; called for every
   * refresh emission, so the switches end on the last record received.
   */
  private final void applyCameraSettings(DiscoveredCamera camera) {
    this.getHorizontalSwitch().setChecked(camera.getCameraMirrored());
    this.getVerticalSwitch().setChecked(camera.getCameraFlipped());
  }

  /**
   * Replaces any refresh dialog with an error alert whose retry runs refreshCamera again and whose
   * cancel leaves the screen through goBack.
   */
  private final void showLoadError(Throwable ex) {
    RxDialogExt.dismissSafely((Dialog) this.dialog);
    AlertDialogExt.showAlertDialog$default(this.getView(), R.string.camera_settings_video_dialog_failed_title,
                    Integer.valueOf(R.string.camera_settings_video_dialog_failed_message),
                    Integer.valueOf(R.string.video_player_error_occurred_playing_retry),
                    (Function1) (new Function1<Dialog, Unit>() {
          @Override
          public Unit invoke(Dialog it) {
            Intrinsics.checkParameterIsNotNull(it, "$receiver");
            refreshCamera();
            return Unit.INSTANCE;
          }
        }), null, null,
                    Integer.valueOf(R.string.camera_settings_video_dialog_failed_cancel_btn),
                    (Function1) (new Function1<Dialog, Unit>() {
          @Override
          public Unit invoke(Dialog it) {
            Intrinsics.checkParameterIsNotNull(it, "$receiver");
            CameraVideoSettingsFragment.this.getNavigationController().goBack();
            return Unit.INSTANCE;
          }
        }), null, null, 1632, null);
  }

  /**
   * A retry resubscribes only the single update with subscribe(), outside switchSubscription, so
   * onViewDetached does not cancel it.
   */
  private final void retrySwitchUpdate(final String cameraId, final SwitchState state) {
    // A retry that fails again passes through fetchSwitchedStream's doOnError and lands here once
    // more, so the alert repeats until an update succeeds or the user leaves.
    RxDialogExt.dismissSafely((Dialog) this.dialog);
    AlertDialogExt.showAlertDialog$default(this.getView(), R.string.camera_settings_video_dialog_failed_title,
                    Integer.valueOf(R.string.camera_settings_video_dialog_failed_message),
                    Integer.valueOf(R.string.video_player_error_occurred_playing_retry),
                    (Function1) (new Function1<Dialog, Unit>() {
          @Override
          public Unit invoke(Dialog it) {
            Intrinsics.checkParameterIsNotNull(it, "$receiver");
            CameraVideoSettingsFragment.this.fetchSwitchedStream(cameraId, state).subscribe();
            return Unit.INSTANCE;
          }
        }), null, null,
                    Integer.valueOf(R.string.camera_settings_video_dialog_failed_cancel_btn),
                    (Function1) (new Function1<Dialog, Unit>() {
          @Override
          public Unit invoke(Dialog it) {
            Intrinsics.checkParameterIsNotNull(it, "$receiver");
            CameraVideoSettingsFragment.this.getNavigationController().goBack();
            return Unit.INSTANCE;
          }
        }), null, null, 1632, null);
  }

  /**
   * Closes the refresh dialog before the switches become active.
   */
  private final void applySwitchChangesInternal() {
    RxDialogExt.dismissSafely((Dialog) this.dialog);
    this.applySwitchChanges();
  }

  /**
   * Shows nothing when the view is gone, leaving dialog as it was after the dismiss.
   */
  private final void displayRefreshDialog() {
    RxDialogExt.dismissSafely((Dialog) this.dialog);
    View it = this.getView();
    if (it != null) {
      // Dismissal, by the user or by dismissSafely, cancels the refresh and clears the field, so
      // closing the dialog stops a refresh in progress.
      this.dialog = (new AlertDialog.Builder(it.getContext())).setCancelable(true).setOnDismissListener(
          (DialogInterface.OnDismissListener) (new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
              if (refreshSubscription != null) {
                refreshSubscription.unsubscribe();
              }

              dialog = (AlertDialog) null;
            }
         })).setTitle(R.string.camera_settings_video_dialog_refresh_title).setView(R.layout.include_progress_dialog)
         .show();
    }
  }

  /**
   * Each getter reads its binding with the matching viewProperties index, which must agree with
   * the array order.
   */
  private final ProgressView getProgressView() {
    return (ProgressView) this.progressViewBinding.getValue(this, viewProperties[0]);
  }

  private final IjkVideoView getVideoView() {
    return (IjkVideoView) this.videoViewBinding.getValue(this, viewProperties[1]);
  }

  private final SwitchCompat getHorizontalSwitch() {
    return (SwitchCompat) this.horizontalSwitchBinding.getValue(this, viewProperties[2]);
  }

  private final SwitchCompat getVerticalSwitch() {
    return (SwitchCompat) this.verticalSwitchBinding.getValue(this, viewProperties[3]);
  }

  /**
   * Immutable pair of switch positions sent as one mirror/flip update, compared by value.
   */
  public static final class SwitchState {

    private final boolean horizontal;
    private final boolean vertical;

    public final boolean isHorizontal() {
      return this.horizontal;
    }

    public final boolean isVertical() {
      return this.vertical;
    }

    public SwitchState(boolean horizontal, boolean vertical) {
      this.horizontal = horizontal;
      this.vertical = vertical;
    }

    @Override
    public String toString() {
      return "SwitchHorizontalAndVertical(horizontal=" + this.horizontal + ", vertical=" + this.vertical + ")";
    }

    @Override
    public int hashCode() {
      // Hash is horizontal times 31 plus vertical, each flag as 0 or 1: (true,false) gives 31,
      // (false,true) gives 1, (true,true) gives 32, so all four states hash differently.
      byte horizontalBit = (byte) (this.horizontal ? 1 : 0);
      int result = horizontalBit * 31;
      boolean verticalValue = this.vertical;
      byte verticalBit = (byte) (verticalValue ? 1 : 0);
      return result + verticalBit;
    }

    @Override
    public boolean equals(Object other) {
      // Equal for the same instance or another SwitchState with both flags matching; null or any
      // other type gives false.
      if (this != other) {
        if (other instanceof CameraVideoSettingsFragment.SwitchState) {
          CameraVideoSettingsFragment.SwitchState state = (CameraVideoSettingsFragment.SwitchState) other;
          boolean sameHorizontal;
          if (this.horizontal == state.horizontal) {
            sameHorizontal = true;
          } else {
            sameHorizontal = false;
          }

          if (sameHorizontal && this.vertical == state.vertical) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }
}
