/*
 * Drives the remote access step of camera setup. On attach it fills the explanation text from the
 * current network and enables both buttons once the discovered camera stream completes. Declining
 * saves UPnP settings with access off and reports analytics. Accepting runs the external-setup
 * hook, which either hands the camera to another activity or checks its ports, possibly through a
 * dialog where the user edits the main, HTTPS and RTSP ports before saving. Results reach the main
 * thread, and the subscriptions held in one composite are cleared on detach.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterknifeKt;

import com.welvarel.InputValidator;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.camera.Hook;
import com.welvarel.camera.HookProcessor;
import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.AlertDialogExt;
import com.welvarel.ui.EditTextHelper;
import com.welvarel.ui.RxDialogExt;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.events.EditorActionEvents;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Beyond the injected collaborators it holds only the view delegates and the composite
 * subscription; the camera comes from the inherited getDiscoveredCamera.
 */
public final class RemoteAccessFragment extends BaseCameraSetupFragment {
  /**
   * Kotlin property metadata for the three view delegates; the getters at the end pass entries 0,
   * 1 and 2, so this order must match them.
   */
  static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
      RemoteAccessFragment.class), "remoteTextView", "getRemoteTextView()Landroid/widget/TextView;")), Reflection.property1(
      new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemoteAccessFragment.class), "remoteAccessButton", "getRemoteAccessButton()Landroid/widget/Button;")), Reflection.property1(
      new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemoteAccessFragment.class), "noAccessButton", "getNoAccessButton()Landroid/widget/Button;"))};
  private final NetworkMonitor networkStateManager;
  private final SetupSettings cameraIdCallbacks;
  private final CameraScriptPlayer cameraScriptPlayer;
  private final CameraServiceApi discoveredCameraDataManager;
  /**
   * Collects subscriptions made while the view is attached; clear() on detach unsubscribes them
   * and leaves the composite usable for the next attach.
   */
  private final CompositeSubscription subscriptions;
  private final ToolbarController toolbarController;
  /**
   * Delegates that resolve the text view and the two buttons by layout id when the getters below
   * read them.
   */
  private final ReadOnlyProperty remoteTextView$delegate;
  private final ReadOnlyProperty remoteAccessButton$delegate;
  private final ReadOnlyProperty noAccessButton$delegate;
  private final ScreenNavigator setupCallback;
  private final AnalyticsTracker analyticsManager;
  private final HookRegistry hookManager;

  public RemoteAccessFragment(CameraServiceApi cameraDataManager, SetupSettings cameraIdCallbacks,
      ScreenNavigator callback, NetworkMonitor networkStateManager, ToolbarController toolbarController,
      CameraScriptPlayer cameraScriptPlayer, CameraServiceApi discoveredCameraDataManager,
      AnalyticsTracker analyticsManager, HookRegistry hookManager) {
    // The base class gets the first data manager and the settings; the second manager is kept here
    // for saving UPnP settings.
    super(cameraDataManager, cameraIdCallbacks);
    this.cameraIdCallbacks = cameraIdCallbacks;
    this.setupCallback = callback;
    this.networkStateManager = networkStateManager;
    this.toolbarController = toolbarController;
    this.cameraScriptPlayer = cameraScriptPlayer;
    this.discoveredCameraDataManager = discoveredCameraDataManager;
    this.analyticsManager = analyticsManager;
    this.hookManager = hookManager;
    this.remoteTextView$delegate = ButterknifeKt.findView(this, R.id.setup_camera_remote_access_text);
    this.remoteAccessButton$delegate = ButterknifeKt.findView(this, R.id.setup_camera_remote_allow_access_button);
    this.noAccessButton$delegate = ButterknifeKt.findView(this, R.id.setup_camera_remote_no_access_button);
    this.subscriptions = new CompositeSubscription();
  }

  @Override
  protected void onViewAttached() {
    this.toolbarController.setTitleRes(R.string.setup_camera_remote_title);
    // Only the first network state is taken, so the text is set once per attach and does not
    // follow later network changes.
    this.networkStateManager.observeNetworkState().first().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NetworkState>() {
      @Override
      public final void call(NetworkState networkState) {
        // On Wi-Fi the SSID fills the format; any other state fills it with an empty string.
        if (networkState instanceof NetworkState.Connected.Wifi) {
          RemoteAccessFragment.this.getRemoteTextView().setText((CharSequence) RemoteAccessFragment.this.getString(
              R.string.setup_camera_remote_external_text_format,
              ((NetworkState.Connected.Wifi) networkState).getSsid()));
        } else {
          RemoteAccessFragment.this.getRemoteTextView().setText((CharSequence) RemoteAccessFragment.this.getString(
              R.string.setup_camera_remote_external_text_format, ""));
        }

      }
    });
    // Emitted cameras and errors are ignored; only completion enables both buttons, so a failing
    // camera lookup leaves their enabled state unchanged.
    this.subscriptions.add(this.getDiscoveredCamera().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(IgnoreCamera.INSTANCE, IgnoreError.INSTANCE, new Action0() {
      @Override
      public final void call() {
        RemoteAccessFragment.this.getRemoteAccessButton().setEnabled(true);
        RemoteAccessFragment.this.getNoAccessButton().setEnabled(true);
      }
    }));
    this.getRemoteAccessButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        RemoteAccessFragment.this.subscribeCameraSetup();
      }
    });
    this.getNoAccessButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        RemoteAccessFragment.this.disableRemoteAccess();
      }
    });
  }

  @Override
  protected void onViewDetached() {
    this.subscriptions.clear();
  }

  /**
   * Saves UPnP settings with access off and no ports, then reads the camera again to report the
   * choice to analytics, and moves to the next screen when the whole chain completes.
   */
  private final void disableRemoteAccess() {
    String cameraId = this.cameraIdCallbacks.getLabel();
    // A null label, or a null Completable from the save, throws IllegalStateException before
    // anything is subscribed.
    if (cameraId == null) {
      throw new IllegalStateException();
    } else {
      timber.log.Timber.d("Setting new ports to: " + null + " and " + null);
      Completable saveCompletable = this.discoveredCameraDataManager.saveUpnpSettings(cameraId, false, null, null, null);
      if (saveCompletable != null) {
        // andThen starts the camera lookup only after the save completes; toCompletable then drops
        // the camera items and keeps only completion or error.
        Subscription subscription = saveCompletable.andThen(this.getDiscoveredCamera()).doOnNext(new Action1<DiscoveredCamera>() {
          @Override
          public final void call(DiscoveredCamera it) {
            AnalyticsTracker analyticsManager = RemoteAccessFragment.this.analyticsManager;
            String cameraManufacturer = it.getCameraManufacturer();
            String cameraModel = it.getCameraModel();
            // A null version is reported as an empty string, and RTSP support is reported as
            // whether the camera has an RTSP port.
            String cameraVersion = it.getCameraVersion();
            // 112: bitmask of the arguments left at their defaults
            AnalyticsTracker.DefaultImpls.trackSetupCameraExternalAccess$default(analyticsManager, cameraManufacturer, cameraModel,
                cameraVersion == null ? "" : cameraVersion, it.getPortRtsp() != null, false, null, null, 112, null);
          }
        }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action0() {
          @Override
          public final void call() {
            ScreenNavigator.NextScreenDefaults.nextScreen(RemoteAccessFragment.this.setupCallback, 0, 1, null);
          }
        }, LogNoExternalAccessError.INSTANCE);
        this.subscriptions.add(subscription);
      } else {
        throw new IllegalStateException();
      }
    }
  }

  /**
   * Runs the external-setup hook for each discovered camera: process yields a Boolean,
   * PairWithTrigger turns it into (camera, processor) or (camera, null), and the subscriber picks
   * the next step from that.
   */
  private final void subscribeCameraSetup() {
    Observable cameraSetup = this.getDiscoveredCamera().flatMapSingle(new Func1<DiscoveredCamera, Single<Pair<DiscoveredCamera, HookProcessor>>>() {
      @Override
      public final Single<Pair<DiscoveredCamera, HookProcessor>> call(DiscoveredCamera camera) {
        HookProcessor processor = RemoteAccessFragment.this.hookManager.getProcessor(Hook.CAMERA_SET_UP_EXTERNAL);
        return processor.process(camera).map(new PairWithTrigger<>(camera, processor));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // A dialog is shown while the hook check runs. A failure here is logged.
    Subscription subscription = RxDialogExt.showDialogOnSubscribe$default(cameraSetup, this.getView(), null, 2, null).subscribe(new Action1<Pair<DiscoveredCamera, ? extends HookProcessor>>() {
      @Override
      public final void call(Pair<DiscoveredCamera, ? extends HookProcessor> pair) {
        DiscoveredCamera camera = pair.getFirst();
        HookProcessor processor = pair.getSecond();
        // A non-null processor means the hook applies, so its activity takes over; otherwise the
        // port check runs on this screen.
        if (processor != null) {
          RemoteAccessFragment.this.launchNextScreen(processor.getActivityClass(), camera);
        } else {
          RemoteAccessFragment.this.checkExistingPorts(camera);
        }

      }
    }, new Action1<Throwable>() {
      @Override
      public final void call(Throwable error) {
        timber.log.Timber.e(error, "Failed to check remote access setup");
      }
    });
    this.subscriptions.add(subscription);
  }

  /**
   * A ports result with new ports asks the user to change to them. An empty one enables remote
   * access with null ports, and the existing ones are kept.
   */
  private final void checkExistingPorts(final DiscoveredCamera discoveredCamera) {
    // The port query runs off the main thread; errors are only logged, so no navigation happens on
    // failure.
    Subscription subscription = this.cameraScriptPlayer.getPorts(discoveredCamera).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CameraScriptPlayer.PortsResult>() {
      @Override
      public final void call(CameraScriptPlayer.PortsResult ports) {
        if (ports.isNotEmpty()) {
          RemoteAccessFragment.this.showChangePortDialog(discoveredCamera, ports);
        } else {
          // Reported with the last flags true, false, false; the dialog's change and keep actions
          // use true, true, true and true, true, false.
          RemoteAccessFragment.this.analyticsManager.trackSetupCameraExternalAccess(discoveredCamera.getCameraManufacturer(),
              discoveredCamera.getCameraModel(), discoveredCamera.getCameraVersion(), discoveredCamera.getPortRtsp() != null,
              true, false, false);
          RemoteAccessFragment.this.enableRemoteAccess((String) null, (String) null, (String) null);
        }

      }
    }, new Action1<Throwable>() {
      @Override
      public final void call(Throwable error) {
        timber.log.Timber.e(error, "Failed to check the camera's ports");
      }
    });
    this.subscriptions.add(subscription);
  }

  /**
   * Passes the camera to the hook's activity under the key extra_camera; the cast needs the
   * runtime camera object to be Serializable, or it throws ClassCastException.
   */
  private final void launchNextScreen(Class<? extends android.support.v7.app.AppCompatActivity> activity, DiscoveredCamera discoveredCamera) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("extra_camera", (Serializable) discoveredCamera);
    this.setupCallback.launchActivity(activity, bundle);
  }

  /**
   * Saves the camera with remote access on. Null port arguments are passed through unchanged to
   * saveUpnpSettings.
   */
  private final void enableRemoteAccess(String newPort, String rtspPort, String httpsPort) {
    // Same preconditions as disableRemoteAccess: a null label or a null save Completable throws
    // IllegalStateException.
    String cameraId = this.cameraIdCallbacks.getLabel();
    if (cameraId == null) {
      throw new IllegalStateException();
    } else {
      timber.log.Timber.d("Setting new ports to: " + newPort + " and " + rtspPort);
      Completable saveCompletable = this.discoveredCameraDataManager.saveUpnpSettings(cameraId, true, newPort, rtspPort, httpsPort);
      if (saveCompletable != null) {
        // Success moves to the next screen; failure is only logged, so the user stays here.
        Subscription subscription = saveCompletable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action0() {
          @Override
          public final void call() {
            ScreenNavigator.NextScreenDefaults.nextScreen(RemoteAccessFragment.this.setupCallback, 0, 1, null);
          }
        }, LogRemoteInitError.INSTANCE);
        this.subscriptions.add(subscription);
      } else {
        throw new IllegalStateException();
      }
    }
  }

  /**
   * Builds and shows the port change dialog. Three Ref holders carry the proposed main, HTTPS and
   * RTSP ports; the text watcher writes valid edits into them through the setter lambdas, and the
   * change action reads them when saving.
   */
  private final void showChangePortDialog(final DiscoveredCamera camera, final CameraScriptPlayer.PortsResult ports) {
    final Ref.ObjectRef<String> newPortRef = new Ref.ObjectRef<>();
    newPortRef.element = ports.getNewPort();
    final Ref.ObjectRef<String> httpsPortRef = new Ref.ObjectRef<>();
    // The HTTPS holder gets the proposed HTTPS port only if the camera already has a non-blank
    // HTTPS port; a camera HTTPS port of null or "  " leaves it null, as does a null proposal,
    // which hides the HTTPS fields and skips their checks.
    String portValue = camera.getPortHttps();
    boolean missingPort;
    if (portValue != null && !StringsKt.isBlank(portValue)) {
      missingPort = false;
    } else {
      missingPort = true;
    }

    httpsPortRef.element = !missingPort ? ports.getNewPortHttps() : null;
    final Ref.ObjectRef<String> rtspPortRef = new Ref.ObjectRef<>();
    // The RTSP holder follows the same rule using the camera's RTSP port.
    portValue = camera.getPortRtsp();
    if (portValue != null && !StringsKt.isBlank(portValue)) {
      missingPort = false;
    } else {
      missingPort = true;
    }

    rtspPortRef.element = !missingPort ? ports.getNewPortRtsp() : null;
    // Only setPort writes unconditionally; the HTTPS and RTSP setters ignore writes while their
    // holder is null, so an unused port stays null through every edit.
    final Function1 setPort = new SetPort(newPortRef);
    final Function1 setHttpsPort = new SetHttpsPortIfSet(httpsPortRef);
    final Function1 setRtspPort = new SetRtspPortIfSet(rtspPortRef);
    View view = this.getView();
    Integer layout = R.layout.include_change_port_dialog;
    // Change action: reports the choice and enables remote access with the holder values, which
    // are the last edit that passed every check, or the proposed ports if no edit has.
    final class ChangePortAction extends Lambda implements Function1 {
      @Override
      public Object invoke(Object object) {
        onClick((Dialog) object);
        return Unit.INSTANCE;
      }

      public final void onClick(Dialog dialog) {
        RemoteAccessFragment.this.analyticsManager.trackSetupCameraExternalAccess(camera.getCameraManufacturer(),
            camera.getCameraModel(), camera.getCameraVersion(), camera.getPortRtsp() != null, true, true, true);
        RemoteAccessFragment.this.enableRemoteAccess(newPortRef.element, rtspPortRef.element, httpsPortRef.element);
      }

      ChangePortAction() {
        super(1);
      }
    }
    // Keep action: reports the choice and enables remote access passing null for every port.
    final class KeepPortAction extends Lambda implements Function1 {
      @Override
      public Object invoke(Object object) {
        onClick((Dialog) object);
        return Unit.INSTANCE;
      }

      public final void onClick(Dialog dialog) {
        RemoteAccessFragment.this.analyticsManager.trackSetupCameraExternalAccess(camera.getCameraManufacturer(),
            camera.getCameraModel(), camera.getCameraVersion(), camera.getPortRtsp() != null, true, true, false);
        RemoteAccessFragment.this.enableRemoteAccess((String) null, (String) null, (String) null);
      }

      KeepPortAction() {
        super(1);
      }
    }
    // 612: bitmask of the arguments left at their defaults
    AlertDialog changeDialog = AlertDialogExt.buildDialog(view, R.string.setup_camera_remote_access_same_port_title, null,
        Integer.valueOf(R.string.setup_camera_remote_access_same_port_change), new ChangePortAction(), null, null,
        Integer.valueOf(R.string.setup_camera_remote_access_same_port_keep), new KeepPortAction(), null,
        layout, 612, null);
    // If buildDialog returns null, nothing is shown or wired.
    if (changeDialog != null) {
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      Window window = changeDialog.getWindow();
      // The current window attributes are copied so that only width and height differ, and the
      // copy is applied after show().
      params.copyFrom(window.getAttributes());
      // MATCH_PARENT width, WRAP_CONTENT height
      params.width = -1;
      params.height = -2;
      changeDialog.show();
      window = changeDialog.getWindow();
      window.setAttributes(params);
      Dialog dialog = changeDialog;
      // Each cast needs its id to resolve to a view of the cast type in the shown dialog.
      View foundView = dialog.findViewById(R.id.setup_camera_remote_access_current_port_edit);
      EditText currentPortEdit = (EditText) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_current_port_https_input);
      TextInputLayout currentPortHttpsInput = (TextInputLayout) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_current_port_https_edit);
      EditText currentPortHttpsEdit = (EditText) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_current_port_rtsp_input);
      TextInputLayout currentPortRtspInput = (TextInputLayout) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_current_port_rtsp_edit);
      EditText currentPortRtspEdit = (EditText) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_port_input);
      final TextInputLayout portInput = (TextInputLayout) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_port_edit);
      final EditText portEdit = (EditText) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_port_https_input);
      final TextInputLayout portHttpsInput = (TextInputLayout) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_port_https_edit);
      final EditText portHttpsEdit = (EditText) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_port_rtsp_input);
      final TextInputLayout portRtspInput = (TextInputLayout) foundView;
      foundView = dialog.findViewById(R.id.setup_camera_remote_access_port_rtsp_edit);
      final EditText portRtspEdit = (EditText) foundView;
      // The watcher enables this button only while every check passes.
      final Button posButton = changeDialog.getButton(-1);
      // One watcher is shared by all three port fields: any edit re-reads and re-checks all of
      // them, because the duplicate checks compare the fields with each other.
      TextWatcher portWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          RemoteAccessFragment fragment = RemoteAccessFragment.this;
          // The flags come from the holders, which never go from non-null back to null, so a
          // hidden port stays out of every check.
          int canUseRtspPort = rtspPortRef.element != null ? 1 : 0;
          int canUseHttpsPort = httpsPortRef.element != null ? 1 : 0;
          boolean hasError = false;
          // A missing editable reads as an empty string, and the same holds for the RTSP and HTTPS
          // fields below.
          Editable editableText = portEdit.getEditableText();
          String text;
          if (editableText != null) {
            text = editableText.toString();
          } else {
            text = null;
          }

          if (text == null) {
            text = "";
          }

          String newPort = text;
          editableText = portRtspEdit.getEditableText();
          if (editableText != null) {
            text = editableText.toString();
          } else {
            text = null;
          }

          if (text == null) {
            text = "";
          }

          String newRtspPort = text;
          editableText = portHttpsEdit.getEditableText();
          if (editableText != null) {
            text = editableText.toString();
          } else {
            text = null;
          }

          if (text == null) {
            text = "";
          }

          String newHttpsPort = text;
          // Checks run in order: main port validity, then HTTPS validity or else HTTPS equal to
          // main, then RTSP validity or else RTSP equal to main or else RTSP equal to HTTPS. With
          // all three valid, main 8080, HTTPS 8443 and RTSP 8080 mark main and RTSP as duplicates
          // and disable the button.
          if (!InputValidator.isValidPort((CharSequence) newPort)) {
            portInput.setError((CharSequence) fragment.getString(R.string.address_error_not_valid_port, new
                Object[0]));
            hasError = true;
          }

          // Being an else-if, the HTTPS duplicate check runs only when the HTTPS port is valid.
          if (canUseHttpsPort != 0 && !InputValidator.isValidPort((CharSequence) newHttpsPort)) {
            portHttpsInput.setError((CharSequence) fragment.getString(R.string.address_error_not_valid_port, new
                Object[0]));
            hasError = true;
          } else if (canUseHttpsPort != 0 && Intrinsics.areEqual(newPort, newHttpsPort)) {
            portInput.setError((CharSequence) fragment.getString(R.string.address_error_duplicate_port, new
                Object[0]));
            portHttpsInput.setError((CharSequence) fragment.getString(R.string.address_error_duplicate_port, new
                Object[0]));
            hasError = true;
          }

          if (canUseRtspPort != 0 && !InputValidator.isValidPort((CharSequence) newRtspPort)) {
            portRtspInput.setError((CharSequence) fragment.getString(R.string.address_error_not_valid_port, new
                Object[0]));
            hasError = true;
          } else if (canUseRtspPort != 0 && Intrinsics.areEqual(newPort, newRtspPort)) {
            portInput.setError((CharSequence) fragment.getString(R.string.address_error_duplicate_port, new
                Object[0]));
            portRtspInput.setError((CharSequence) fragment.getString(R.string.address_error_duplicate_port, new
                Object[0]));
            hasError = true;
          } else if (canUseRtspPort != 0 && canUseHttpsPort != 0 && Intrinsics.areEqual(newRtspPort, newHttpsPort)) {
            portRtspInput.setError((CharSequence) fragment.getString(R.string.address_error_duplicate_port, new
                Object[0]));
            portHttpsInput.setError((CharSequence) fragment.getString(R.string.address_error_duplicate_port, new
                Object[0]));
            hasError = true;
          }

          // Errors are set per failing field but cleared together only when every check passes,
          // and only then are the holders updated.
          posButton.setEnabled(!hasError);
          if (!hasError) {
            CharSequence noError = (CharSequence) null;
            portInput.setError(noError);
            portRtspInput.setError(noError);
            portHttpsInput.setError(noError);
            setPort.invoke(newPort);
            if (canUseRtspPort != 0) {
              setRtspPort.invoke(newRtspPort);
            }

            if (canUseHttpsPort != 0) {
              setHttpsPort.invoke(newHttpsPort);
            }

          }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      };
      // The current main port shows the external port, falling back to the local port when that is
      // null.
      String portExternal = camera.getPortExternal();
      if (portExternal == null) {
        portExternal = camera.getPort();
      }

      currentPortEdit.setText((CharSequence) portExternal);
      // Text is set before the watcher is added, so the proposed values are not checked until the
      // user edits a field; the HTTPS and RTSP fields below keep the same order.
      portEdit.setText((CharSequence) newPortRef.element);
      portEdit.addTextChangedListener(portWatcher);
      // Done on the keyboard hides it, and the subscription joins the composite so detach ends it.
      Subscription portActions = EditorActionEvents.editorActions((TextView) portEdit, PortImeDoneCheck.INSTANCE)
          .subscribe(new HideKeyboardOnAction<>(portEdit));
      this.subscriptions.add(portActions);
      String httpsPort = httpsPortRef.element;
      // The HTTPS current and new fields are made visible only when the holder is non-null, with
      // the current value again preferring the external port.
      if (httpsPort != null) {
        currentPortHttpsInput.setVisibility(0);
        String portHttpsExternal = camera.getPortHttpsExternal();
        if (portHttpsExternal == null) {
          portHttpsExternal = camera.getPortHttps();
        }

        currentPortHttpsEdit.setText((CharSequence) portHttpsExternal);
        portHttpsInput.setVisibility(0);
        portHttpsEdit.setText((CharSequence) httpsPort);
        portHttpsEdit.addTextChangedListener(portWatcher);
        Subscription httpsActions = EditorActionEvents.editorActions((TextView) portHttpsEdit, HttpsPortImeDoneCheck.INSTANCE)
            .subscribe(new Action1<Integer>() {
              @Override
              public final void call(Integer it) {
                EditTextHelper.hideKeyboard(portHttpsEdit);
              }
            });
        this.subscriptions.add(httpsActions);
      }

      String rtspPort = rtspPortRef.element;
      // RTSP fields follow the same pattern as the HTTPS ones.
      if (rtspPort != null) {
        currentPortRtspInput.setVisibility(0);
        String portRtspExternal = camera.getPortRtspExternal();
        if (portRtspExternal == null) {
          portRtspExternal = camera.getPortRtsp();
        }

        currentPortRtspEdit.setText((CharSequence) portRtspExternal);
        portRtspInput.setVisibility(0);
        portRtspEdit.setText((CharSequence) rtspPort);
        portRtspEdit.addTextChangedListener(portWatcher);
        Subscription rtspActions = EditorActionEvents.editorActions((TextView) portRtspEdit, RtspPortImeDoneCheck.INSTANCE)
            .subscribe(new Action1<Integer>() {
              @Override
              public final void call(Integer it) {
                EditTextHelper.hideKeyboard(portRtspEdit);
              }
            });
        this.subscriptions.add(rtspActions);
      }

    }
  }

  /**
   * Each getter reads its delegate with the matching metadata entry.
   */
  private final TextView getRemoteTextView() {
    return (TextView) this.remoteTextView$delegate.getValue(this, $$delegatedProperties[0]);
  }

  private final Button getRemoteAccessButton() {
    return (Button) this.remoteAccessButton$delegate.getValue(this, $$delegatedProperties[1]);
  }

  private final Button getNoAccessButton() {
    return (Button) this.noAccessButton$delegate.getValue(this, $$delegatedProperties[2]);
  }
}
