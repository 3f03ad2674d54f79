/*
 * Widens AppComponent2 with accessors for the job dispatcher, the discovery component and the
 * CameraControllerFactory, so one component serves all of them.
 */
package com.welvarel.di;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.welvarel.controller.video.brand.CameraControllerFactory;
import com.welvarel.discovery.di.DiscoveryComponent;

public interface FullAppComponent extends AppComponent2 {

    FirebaseJobDispatcher getJobDispatcher();
    DiscoveryComponent getDiscoveryClient();
    CameraControllerFactory getVideoSessionManager();
}
