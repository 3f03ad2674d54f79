/*
 * Drives the add-camera form: it validates the typed URL, probes it by starting an MJPEG stream,
 * and opens the camera preview once the stream yields a frame. On attach it wires the button and
 * the keyboard done action to submitUrl, and it fills the field from the clipboard when that holds
 * a stream URL. submitUrl checks the text with HttpUrl, shows progress and calls startStream,
 * which stops any running source and records the URL in cameraUrl. Frames come back as messages to
 * MjpgStreamHandler on the main looper, and failures come through onError. Views are read through
 * delegates and null-checked at each use.
 */
package com.welvarel.ui.activities.addcamera;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.ButterknifeKt;

import com.welvarel.AppHelpersKt;
import com.welvarel.AppUtils;
import com.welvarel.R;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.views.EditTextExtensions;
import com.welvarel.ui.views.ProgressView;
import com.welvarel.video.ErrorCallback;
import com.welvarel.video.mjpeg.MjpegVideoSource;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import okhttp3.HttpUrl;

/**
* Controller for the addcamera activity.
*/
public final class AddCameraController extends ViewPresenter implements OnClickListener, ErrorCallback {

  /**
   * Property metadata passed to each view delegate; the index order must match the getters below:
   * 0 button, 1 input layout, 2 edit text, 3 progress view.
   */
  static final KProperty[] delegatedProperties = {
      (KProperty) Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(AddCameraController.class), "addCameraButton",
          "getAddCameraButton()Landroid/widget/Button;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(AddCameraController.class), "addCameraInputLayout",
          "getAddCameraInputLayout()Landroid/support/design/widget/TextInputLayout;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(AddCameraController.class), "addCameraEditText",
          "getAddCameraEditText()Landroid/widget/EditText;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(AddCameraController.class), "progressView",
          "getProgressView()Lcom/welvarel/ui/views/ProgressView;"))};

  /**
   * Source of the current probe, null before the first submit; startStream stops the previous
   * source before replacing it.
   */
  private MjpegVideoSource videoSource;
  /**
   * URL of the latest probe, read when the preview is opened after a frame arrives.
   */
  private String cameraUrl;
  private final Activity activity;
  private final ActivityNavigator navigationController;

  private final ClipboardManager clipboardManager;

  private final ReadOnlyProperty addCameraButtonDelegate;
  private final ReadOnlyProperty addCameraInputLayoutDelegate;
  private final ReadOnlyProperty addCameraEditTextDelegate;
  private final ReadOnlyProperty progressViewDelegate;

  public AddCameraController(Activity activity,
      ActivityNavigator navigationController,
      ClipboardManager clipboardManager) {
    this.activity = activity;
    this.navigationController = navigationController;
    this.clipboardManager = clipboardManager;
    addCameraButtonDelegate = ButterknifeKt.findOptionalView(this, R.id.add_camera_button);
    addCameraInputLayoutDelegate = ButterknifeKt.findOptionalView(this, R.id.add_camera_input);
    addCameraEditTextDelegate = ButterknifeKt.findOptionalView(this, R.id.add_camera_edit);
    progressViewDelegate = ButterknifeKt.findOptionalView(this, R.id.progressView);
  }

  @Override protected void onViewAttached() {
    ProgressView progressView = getProgressView();
    if (progressView != null) {
      progressView.setIcon(R.drawable.ic_camera_connecting);
    }

    Button addCameraButton = getAddCameraButton();
    if (addCameraButton != null) {
      addCameraButton.setOnClickListener(this);
    }
    EditTextExtensions.setupEditText(getAddCameraEditText());
    EditText addCameraEditText = getAddCameraEditText();
    if (addCameraEditText != null) {
      addCameraEditText.setOnEditorActionListener(new OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // The action id 233 is accepted as a done action as well
          if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 233) {
            submitUrl();
            return false;
          }
          return false;
        }
      });
    }

    // This runs on every attach, so re-attaching can overwrite typed text when the clipboard holds
    // a stream URL.
    pasteFromClipboard(clipboardManager);
  }

  @Override protected void onViewDetached() {
    // Stops a probe that is still running when the view goes away; the reference is kept and is
    // stopped again by the next startStream.
    if (videoSource != null) {
      videoSource.stop();
    }
  }

  private void pasteFromClipboard(ClipboardManager clipboardManager) {
    if (clipboardManager == null) return;

    String clipboardString = AppUtils.readClipboardText(clipboardManager);
    if (clipboardString != null) {
      // Text that AppUtils.isStreamUrl rejects is ignored, and the field keeps its current text.
      if (AppUtils.isStreamUrl(clipboardString)) {
        EditText addCameraEditText = getAddCameraEditText();
        if (addCameraEditText != null) {
          addCameraEditText.setText(clipboardString);
        }

        View view = getView();
        if (view != null) {
          Snackbar.make(view, R.string.add_camera_url_copied_from_clipboard,
              Snackbar.LENGTH_LONG)
              .setAction(R.string.add_camera_snackbar_clear, new OnClickListener() {
                @Override public void onClick(View v) {
                  EditText editText = getAddCameraEditText();
                  if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                      text.clear();
                    }
                  }
                }
              })
              .show();
        }
      }
    }
  }

  private void submitUrl() {
    EditText addCameraEditText = getAddCameraEditText();
    // When the edit text is absent, String.valueOf yields the text "null", so that case passes the
    // empty check and goes on to HttpUrl.
    String url = String.valueOf(addCameraEditText != null ? addCameraEditText.getText() : null);
    Resources resources = activity.getResources();
    if (TextUtils.isEmpty(url)) {
      TextInputLayout addCameraInputLayout = getAddCameraInputLayout();
      if (addCameraInputLayout != null) {
        addCameraInputLayout.setError(resources.getString(R.string.add_camera_error_no_url));
      }
      return;
    } else if (HttpUrl.parse(url) == null) {
      TextInputLayout addCameraInputLayout = getAddCameraInputLayout();
      if (addCameraInputLayout != null) {
        addCameraInputLayout.setError(resources.getString(R.string.add_camera_error_invalid_url));
      }
      return;
    }
    TextInputLayout addCameraInputLayout = getAddCameraInputLayout();
    if (addCameraInputLayout != null) {
      // An earlier error is cleared only after the URL passes both checks.
      addCameraInputLayout.setError(null);
    }

    showProgress(true);

    try {
      // Probes at 320 by 240. An IllegalArgumentException from creating or starting the source
      // shows the default connect error with a retry action.
      startStream(url, 320, 240);
    } catch (IllegalArgumentException ex) {
      showErrorWithDefaults(ex);
    }
  }

  /**
   * While loading, the button reads the connecting text and is disabled, which blocks taps during
   * a probe but not the keyboard done action.
   */
  private void showProgress(boolean showProgress) {
    ProgressView progressView = getProgressView();
    if (progressView != null) {
      progressView.setLoading(showProgress);
    }
    Button addCameraButton = getAddCameraButton();
    if (addCameraButton != null) {
      addCameraButton.setText(
          showProgress ? R.string.add_camera_connecting : R.string.add_camera);
    }
    Button button = getAddCameraButton();
    if (button != null) {
      button.setEnabled(!showProgress);
    }
  }

  @Override public void onClick(View v) {
    // Only clicks on the add button submit; equals is also false when the button getter returns
    // null.
    if (v.equals(getAddCameraButton())) {
      submitUrl();
    }
  }

  @Override public void onError(final Throwable throwable) {
    // The error display touches views, so it is posted to the UI worker instead of running on the
    // caller's thread.
    AppHelpersKt.getUiWorker().schedule(new rx.functions.Action0() {
      @Override public void call() {
        showErrorWithDefaults(throwable);
      }
    });
  }

  /**
   * Runs on the main looper, so its view updates happen on the UI thread; only what 1000 is
   * handled, and other codes are ignored.
   */
  private final class MjpgStreamHandler extends Handler {
    public MjpgStreamHandler() {
      super(Looper.getMainLooper());

      timber.log.Timber.i("StopStartCameraItemHandler");
    }

    @Override public void handleMessage(Message msg) {
      Object obj = msg.obj;

      // 1000 signals that the stream delivered a frame
      if (msg.what == 1000) {
        // The probe is stopped after the first frame message either way: a Bitmap counts as
        // success, and anything else is an invalid stream with a retry action.
        if (obj != null && obj instanceof Bitmap) {
          if (videoSource != null) {
            videoSource.stop();
          }
          onProgressComplete();
        } else {
          if (videoSource != null) {
            videoSource.stop();
          }
          showError(new RuntimeException("Invalid Stream"), true,
              R.string.camera_item_invalid_stream_mjpg);
        }
      }
    }
  }

  private void onProgressComplete() {
    ProgressView progressView = getProgressView();
    if (progressView != null) {
      // Navigation happens only in this callback, after the progress view's minimum display time.
      progressView.finishAfterMinimumDisplay(new Runnable() {
        @Override public void run() {
          navigateToCamera();
        }
      });
    }
  }

  private void navigateToCamera() {
    navigationController.openAddCameraPreview(cameraUrl);
    showProgress(false);
  }

  private void showErrorWithDefaults(Throwable error) {
    showError(error, true, R.string.camera_item_could_not_connect);
  }

  private void showError(final Throwable error, boolean showRetry, int messageRes) {
    showProgress(false);
    View view = getView();
    if (view != null) {
      // Retry reruns submitUrl, so it uses the field's current text rather than the URL that
      // failed.
      Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG);
      if (showRetry) {
        snackbar.setAction(R.string.add_camera_snackbar_error_retry,
            new OnClickListener() {
              @Override public void onClick(View v) {
                submitUrl();
              }
            });
      }
      snackbar.show();
    }
  }

  private MjpegVideoSource startStream(String url, int width, int height) {
    // Set before the source is created, so cameraUrl holds the new URL even if creation throws.
    cameraUrl = url;

    if (videoSource != null) {
      videoSource.stop();
    }

    MjpegVideoSource result = MjpegVideoSource.create(
        getView().getContext(), url);
    result.setHandler(new MjpgStreamHandler());
    result.setListener(this);
    result.start(width, height);

    // Assigned only after start returns, so a throwing start leaves the previous, already stopped
    // source in videoSource.
    videoSource = result;

    return result;
  }

  private Button getAddCameraButton() {
    return (Button) addCameraButtonDelegate.getValue(this, delegatedProperties[0]);
  }

  private TextInputLayout getAddCameraInputLayout() {
    return (TextInputLayout) addCameraInputLayoutDelegate.getValue(this, delegatedProperties[1]);
  }

  private EditText getAddCameraEditText() {
    return (EditText) addCameraEditTextDelegate.getValue(this, delegatedProperties[2]);
  }

  private ProgressView getProgressView() {
    return (ProgressView) progressViewDelegate.getValue(this, delegatedProperties[3]);
  }
}
