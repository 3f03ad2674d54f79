/*
 * Dependency component for one camera setup activity, exposing the setup objects that
 * CameraSetupModule binds for its fragments and views.
 */
package com.welvarel.controller.ui.activities.setup;

import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.ui.fragments.camerasetup.CompletionCallback;
import com.welvarel.controller.ui.fragments.camerasetup.ScriptResultTransformer;
import com.welvarel.controller.ui.views.NetworkStateLayout;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface CameraSetupComponent extends
        ActivityComponent,
        ActivityListener<CameraSetupActivity>,
        NetworkStateLayout.NetworkStateLayoutInjector {

    /**
     * The active setup flow, seen as a ScreenNavigator.
     */
    ScreenNavigator setupState();

    /**
     * The activity itself, seen as SetupSettings.
     */
    SetupSettings setupCamera();

    ScriptResultTransformer fragmentState();

    CompletionCallback fragmentCamera();

    HookRegistry settings();
}
