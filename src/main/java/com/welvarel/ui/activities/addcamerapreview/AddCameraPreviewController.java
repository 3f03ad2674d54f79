/*
 * Runs the add-camera preview screen: it shows a live MJPEG stream from the camera URL and saves
 * the camera with the typed name, location and shared flag. Views are reached through
 * ReadOnlyProperty delegates, and each getter reads its delegate with the KProperty at a fixed
 * index of delegatedProperties. The attach hook wires the button, edit text and switch, then
 * creates the video source. Frames from that source arrive as Bitmaps through PreviewHandler on
 * the main looper, and startVideo and stopVideo let the activity resume and pause the stream.
 * Submitting checks the name, calls WorldCameraManager.addCamera on the IO scheduler, and then
 * either finishes the screen with an OK result or shows a Snackbar.
 */
package com.welvarel.ui.activities.addcamerapreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterknifeKt;

import com.welvarel.AppUtils;
import com.welvarel.R;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.views.EditTextExtensions;
import com.welvarel.ui.views.ProgressView;
import com.welvarel.video.ErrorCallback;
import com.welvarel.video.mjpeg.MjpegVideoSource;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class AddCameraPreviewController extends ViewPresenter implements View.OnClickListener,
                                                                         ErrorCallback {

  // No view is read here; only the delegates are created, and the private getters below are the
  // only code that reads them.
  public AddCameraPreviewController(String cameraUrl, ActivityNavigator navigationController,
                                    WorldCameraManager cameraDataManager) {
    this.cameraUrl = cameraUrl;
    this.navigationController = navigationController;
    this.cameraDataManager = cameraDataManager;

    rootLayout = ButterknifeKt.bindView(this, R.id.add_camera_preview_root);
    videoImageView = ButterknifeKt.bindView(this, R.id.video_preview_image_view);
    addCameraFavouritesButton = ButterknifeKt.bindView(this, R.id.add_camera_favourites_button);
    nameTextInputLayout = ButterknifeKt.bindView(this, R.id.preview_name_input_layout);
    nameEditText = ButterknifeKt.bindView(this, R.id.preview_name_edittext);
    locationEditText = ButterknifeKt.bindView(this, R.id.preview_location_edittext);
    submittedSwitch = ButterknifeKt.bindView(this, R.id.submittedSwitch);
    switchSubTitleText = ButterknifeKt.bindView(this, R.id.switchSubTitleText);
    progressView = ButterknifeKt.bindView(this, R.id.progressView);
  }

  @Override
  protected void onViewAttached() {
    // The controller itself is the click listener, and onClick picks out the add button.
    getAddCameraFavouritesButton().setOnClickListener(this);

    EditTextExtensions.setupEditText(getNameEditText());

    // Keeps the subtitle under the switch in step with its state. The listener fires only on a
    // change, so the subtitle starts with whatever text the layout gives it.
    getSubmittedSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int subTitleTextResId = isChecked ? R.string.add_camera_preview_switch_shared_subtitle_on
                                          : R.string.add_camera_preview_switch_shared_subtitle_off;
        getSwitchSubTitleText().setText(subTitleTextResId);
      }
    });

    getProgressView().setIcon(R.drawable.ic_camera_connecting);

    // Starts the stream at once with width and height 0; startVideo later starts it again with the
    // measured size of the image view.
    createVideoSource(cameraUrl, 0, 0);
  }

  @Override
  protected void onViewDetached() {
    getAddCameraFavouritesButton().setOnClickListener(null);

    // videoSource is assigned only in createVideoSource, so it is null here only if the attach
    // hook never created it.
    if (videoSource != null) {
      videoSource.stop();
    }
  }

  @Override
  public void onClick(View v) {
    // Any other view passed to this listener is ignored, so only the add button triggers a save.
    if (v.equals(getAddCameraFavouritesButton())) {
      submitNewCamera();
    }
  }

  private void submitNewCamera() {
    final String name = getNameEditText().getText().toString();
    final String location = getLocationEditText().getText().toString();
    final boolean isSubmitted = getSubmittedSwitch().isChecked();

    // A blank name is rejected before anything is sent.
    if (name == null || StringsKt.isBlank(name)) {
      // For a name of three spaces isBlank is true, so the input layout shows the no-name error
      // and addCamera is never called.
      View view = getView();
      Context context = view != null ? view.getContext() : null;
      String errorText = context != null
          ? context.getString(R.string.add_camera_preview_add_camera_preview_error_no_name)
          : null;
      getNameTextInputLayout().setError(errorText);
      return;
    }

    // subscribeOn moves the addCamera work to the IO scheduler, and observeOn delivers completion
    // or error on the main thread, where the progress view, the navigator and the Snackbar are
    // used.
    cameraDataManager.addCamera(name, location, cameraUrl, isSubmitted)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Action1<Subscription>() {
          @Override
          public void call(Subscription subscription) {
            // The progress view is shown as soon as the subscription starts, before addCamera has
            // finished.
            getProgressView().show();
          }
        })
        .subscribe(new Action0() {
          @Override
          public void call() {
            timber.log.Timber.i("Add new camera complete");
            // finishOk is deferred through this callback, so the screen closes only once the
            // progress view has finished its minimum display.
            getProgressView().finishAfterMinimumDisplay(new Runnable() {
              @Override
              public void run() {
                navigationController.finishOk();
              }
            });
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            timber.log.Timber.e(throwable, "Add new camera err");
            // On failure the screen stays open with the typed values still in place, so the user
            // can submit again.
            getProgressView().hide();
            showMessage(R.string.add_camera_error_local);
          }
        });
  }

  private void showMessage(int stringRes) {
    Snackbar.make(getRootLayout(), stringRes, Snackbar.LENGTH_LONG).show();
  }

  // Called from the activity's onPause; it does nothing if the source was never created.
  public void stopVideo() {
    if (videoSource != null) {
      videoSource.stop();
    }
  }

  // Waits until the image view has a measured size, then starts the stream at that size; for
  // example, a 1080 by 608 view leads to start(1080, 608).
  public void startVideo() {
    if (videoSource != null) {
      AppUtils.whenMeasured(getVideoImageView(), new AppUtils.MeasureCallback() {
        @Override
        public void onMeasured(View view, int width, int height) {
          if (videoSource != null) {
            videoSource.start(width, height);
          }
        }
      });
    }
  }

  // Set only by createVideoSource and shared by the attach and detach hooks, startVideo and
  // stopVideo.
  private MjpegVideoSource videoSource;

  private MjpegVideoSource createVideoSource(String videoUrl, @SuppressWarnings("SameParameterValue") int width,
                                            @SuppressWarnings("SameParameterValue") int height) {
    // Takes its Context from the attached view, so this may only be called once a view is
    // attached.
    MjpegVideoSource source = MjpegVideoSource.create(getView().getContext(), videoUrl);
    // Frames are posted to this handler, and the controller receives stream errors as the source's
    // listener through onError.
    source.setHandler(new PreviewHandler(this));
    source.setListener(this);
    source.start(width, height);

    videoSource = source;
    return source;
  }

  @Override public void onError(Throwable throwable) {
    // Stream errors are not reported to the user.
  }

  // Posts to the main looper, so setImageBitmap runs on the UI thread. It holds the controller
  // only through a WeakReference, so pending messages do not keep the controller reachable.
  private static final class PreviewHandler extends Handler {
    private final WeakReference<AddCameraPreviewController> controllerRef;

    public PreviewHandler(AddCameraPreviewController cameraPreviewController) {
      super(Looper.getMainLooper());
      controllerRef = new WeakReference<>(cameraPreviewController);
    }

    @Override
    public void handleMessage(Message msg) {
      AddCameraPreviewController previewController = controllerRef.get();
      // If the controller has already been collected, the message is dropped.
      if (previewController == null) {
        return;
      }

      Object objectData = msg.obj;
      int messageWhat = msg.what;

      // Only a message whose what is 1000 and whose obj is a Bitmap updates the image; every other
      // message is ignored.
      if (messageWhat == 1000 && objectData instanceof Bitmap) {
        previewController.getVideoImageView().setImageBitmap((Bitmap) objectData);
      }
    }
  }

  // Property references passed to the view bindings when resolving their views.
  static final KProperty[] delegatedProperties = {
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "rootLayout", "getRootLayout()Landroid/view/View;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "videoImageView", "getVideoImageView()Landroid/widget/ImageView;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "addCameraFavouritesButton", "getAddCameraFavouritesButton()Landroid/widget/Button;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "nameTextInputLayout", "getNameTextInputLayout()Landroid/support/design/widget/TextInputLayout;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "nameEditText", "getNameEditText()Landroid/widget/EditText;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "locationEditText", "getLocationEditText()Landroid/widget/EditText;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "submittedSwitch", "getSubmittedSwitch()Landroid/support/v7/widget/SwitchCompat;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "switchSubTitleText", "getSwitchSubTitleText()Landroid/widget/TextView;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCameraPreviewController.class),
          "progressView", "getProgressView()Lcom/welvarel/ui/views/ProgressView;"))
  };

  // cameraUrl is both the stream source and the URL saved with the new camera.
  private final String cameraUrl;
  private final ActivityNavigator navigationController;
  private final WorldCameraManager cameraDataManager;

  // Each delegate pairs with the KProperty at the same index of delegatedProperties; adding a view
  // needs a new array entry and a getter that uses its index.
  private final ReadOnlyProperty rootLayout;
  private final ReadOnlyProperty videoImageView;
  private final ReadOnlyProperty addCameraFavouritesButton;
  private final ReadOnlyProperty nameTextInputLayout;
  private final ReadOnlyProperty nameEditText;
  private final ReadOnlyProperty locationEditText;
  private final ReadOnlyProperty submittedSwitch;
  private final ReadOnlyProperty switchSubTitleText;
  private final ReadOnlyProperty progressView;

  // Indices 0 to 8 in these getters follow the order of delegatedProperties, so reordering that
  // array would give each delegate the wrong property.
  private View getRootLayout() {
    return (View) rootLayout.getValue(this, delegatedProperties[0]);
  }

  private ImageView getVideoImageView() {
    return (ImageView) videoImageView.getValue(this, delegatedProperties[1]);
  }

  private Button getAddCameraFavouritesButton() {
    return (Button) addCameraFavouritesButton.getValue(this, delegatedProperties[2]);
  }

  private TextInputLayout getNameTextInputLayout() {
    return (TextInputLayout) nameTextInputLayout.getValue(this, delegatedProperties[3]);
  }

  private EditText getNameEditText() {
    return (EditText) nameEditText.getValue(this, delegatedProperties[4]);
  }

  private EditText getLocationEditText() {
    return (EditText) locationEditText.getValue(this, delegatedProperties[5]);
  }

  private SwitchCompat getSubmittedSwitch() {
    return (SwitchCompat) submittedSwitch.getValue(this, delegatedProperties[6]);
  }

  private TextView getSwitchSubTitleText() {
    return (TextView) switchSubTitleText.getValue(this, delegatedProperties[7]);
  }

  private ProgressView getProgressView() {
    return (ProgressView) progressView.getValue(this, delegatedProperties[8]);
  }
}
