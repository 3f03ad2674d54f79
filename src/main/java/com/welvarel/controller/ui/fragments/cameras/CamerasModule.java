/*
 * Supplies the camera discoverer for the cameras screen, taken from the DiscoveryComponent given
 * at construction, and a LinearLayoutManager built on the activity, which is vertical by default.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView.LayoutManager;
import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.di.DiscoveryComponent;

public class CamerasModule {
    private final DiscoveryComponent appComponent;

    public CamerasModule(DiscoveryComponent appComponent) {
        this.appComponent = appComponent;
    }

    CameraDiscoverer provideAppDependencies() {
        return appComponent.cameraDiscovery();
    }

    /**
     * Returns a new manager on each call; a layout manager cannot be shared between two
     * RecyclerViews.
     */
    LayoutManager provideLayoutManager(Activity activity) {
        return new LinearLayoutManager(activity);
    }
}
