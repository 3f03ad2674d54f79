/*
 * Hosts the add-camera screen: it builds its own component from the app component, hands the
 * toolbar to the toolbar controller in onCreate, and binds the add-camera controller to the
 * content view until onDestroy unbinds it. AddCameraActivity_MembersInjector fills the three
 * public fields, and they must be set before onCreate runs, since it dereferences them. When a
 * screen opened from here returns RESULT_OK, this screen finishes with that same result and data.
 */
package com.welvarel.ui.activities.addcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.welvarel.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

public final class AddCameraActivity extends InjectableActivity {

  public ToolbarController toolbarController;
  public AddCameraController controller;
  public ActivityNavigator navigationController;
  private final int layoutResId = R.layout.addcamera_activity;

  public AppExposedComponent buildComponent(AppComponent2 component) {
    // The cast succeeds only if the built AddCameraComponent also implements AppExposedComponent;
    // otherwise it throws ClassCastException.
    return (AppExposedComponent) createComponent(component);
  }

  @Override protected int getLayoutResId() {
    return layoutResId;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolbarController.setToolbar((Toolbar) findViewById(R.id.toolbar));
    controller.attachView(getContentView());
  }

  @Override protected void onStart() {
    super.onStart();
    toolbarController.setTitleRes(R.string.add_camera_title);
    toolbarController.showBackNavigation();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    controller.detachView();
  }

  protected AddCameraComponent createComponent(AppComponent2 component) {
    return AddCameraComponentImpl.builder()
        .appComponent(component)
        .addCameraModule(new AddCameraModule(this))
        .build();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    timber.log.Timber.d("onActivityResult");
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result code, including a cancel, leaves this screen open.
    if (resultCode == Activity.RESULT_OK) {
      navigationController.finishWithResult(Activity.RESULT_OK, data);
    }
  }
}
