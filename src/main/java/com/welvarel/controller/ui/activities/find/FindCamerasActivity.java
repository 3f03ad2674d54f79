package com.welvarel.controller.ui.activities.find;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.welvarel.controller.amcrest.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

/**
 * The find-cameras screen (owlr://cameras/find): shows the network the phone is on, and either
 * returns to the caller to search that network for cameras or opens the setup of a camera by its
 * address.
 */
public final class FindCamerasActivity extends InjectableActivity<FindCamerasComponent> {
    public FindCameraController controller;
    public ToolbarController toolbarController;

    @Override
    protected FindCamerasComponent createComponent(AppComponent2 appComponent2) {
        // The module gets this activity. The component is built before injection, so it cannot use
        // injected fields.
        return DaggerFindCamerasComponent.builder().appComponent(appComponent2).findCamerasModule(new FindCamerasModule(this)).build();
    }

    @Override
    protected int getLayoutResId() { return R.layout.find_cameras_activity; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The toolbar is set before the controller attaches, which sets its title.
        toolbarController.setToolbar((Toolbar) findViewById(R.id.toolbar));
        // Back navigation is shown on the toolbar that was just set.
        toolbarController.showBackNavigation();
        controller.attachView(getContentView());
    }

    @Override
    protected void onDestroy() {
        // Detach runs before super.onDestroy, while the view still exists.
        controller.detachView();
        super.onDestroy();
    }
}
