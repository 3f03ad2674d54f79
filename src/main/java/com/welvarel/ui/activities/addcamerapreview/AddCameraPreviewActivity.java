/*
 * Previews a camera stream from a URL passed in the intent and lets the user add that camera.
 * buildComponent reads the URL extra and builds the screen's component around it. The activity
 * then drives the injected preview controller through its lifecycle: attachView in onCreate,
 * startVideo in onResume, stopVideo in onPause and detachView in onDestroy.
 */
package com.welvarel.ui.activities.addcamerapreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.welvarel.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

public class AddCameraPreviewActivity extends InjectableActivity {

  /**
   * Package-private so the members injector in this package can assign it; both fields stay null
   * until injection has run.
   */
  ToolbarController toolbarController;
  AddCameraPreviewController previewController;

  @Override
  protected AppExposedComponent createComponent(AppComponent2 component) {
    return buildComponent(component);
  }

  /**
   * The extra key here must match the key read in buildComponent, or the screen gets no URL.
   */
  public static Intent createIntent(Context context, String cameraUrl) {
    Intent intent = new Intent(context, AddCameraPreviewActivity.class);
    intent.putExtra("extra_camera_url", cameraUrl);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    toolbarController.setToolbar((Toolbar) findViewById(R.id.toolbar));

    previewController.attachView(getWindow().getDecorView().getRootView());
  }

  @Override
  protected void onStart() {
    super.onStart();
    toolbarController.setTitleRes(R.string.add_camera_title);
    toolbarController.showBackNavigation();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    previewController.detachView();
  }

  protected AddCameraPreviewComponent buildComponent(AppComponent2 appComponent) {
    // getStringExtra returns null when the extra is absent, and that null is passed to the module
    // as is.
    String stringExtra = getIntent().getStringExtra("extra_camera_url");
    AddCameraPreviewModule module = new AddCameraPreviewModule(this, stringExtra);
    AddCameraPreviewComponent component = AddCameraPreviewComponentImpl.builder()
        .setComponent(appComponent)
        .setModule(module)
        .build();

    return component;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.addcamera_preview_activity;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with startVideo in onResume, so the stream runs only while the screen is in the
    // foreground.
    previewController.stopVideo();
  }

  @Override
  public void onResume() {
    super.onResume();
    previewController.startVideo();
  }
}
