/*
 * Binds one camera setup activity and its mode into the dependency graph. The activity is exposed
 * as Activity, SetupNavigator and SetupSettings. The discoveringMode flag picks one of two
 * implementations for each of three bindings: the setup flow, the script result transformer and
 * the completion callback.
 */
package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;

import com.welvarel.controller.ui.fragments.camerasetup.ActivityCameraPresenter;
import com.welvarel.controller.ui.fragments.camerasetup.CameraFirmwareFlow;
import com.welvarel.controller.ui.fragments.camerasetup.CameraIdLookupPresenter;
import com.welvarel.controller.ui.fragments.camerasetup.CameraMirrorFlipOperator;
import com.welvarel.controller.ui.fragments.camerasetup.CompletionCallback;
import com.welvarel.controller.ui.fragments.camerasetup.ScriptResultTransformer;
import com.welvarel.data.AlertSetupBuilder;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

@Module
public class CameraSetupModule {
    private final CameraSetupActivity activity;
    private final SetupSettings callbacks;

    private final boolean discoveringMode;

    /**
     * Created with the module, so every request in this module's graph shares one builder.
     */
    private final AlertSetupBuilder alertSetupBuilder = new AlertSetupBuilder();

    @Provides
    Activity provideActivity() {
        return (Activity)this.activity;
    }

    @Provides
    SetupNavigator provideSetupNavigator() {
        return (SetupNavigator)this.activity;
    }

    @Provides
    SetupSettings provideSetupSettings() {
        return this.callbacks;
    }

    @Provides
    AlertSetupBuilder provideAlertSetupBuilder() {
        return this.alertSetupBuilder;
    }



    @Provides
    ScreenNavigator provideScreenNavigator(AbstractSetupFlow presenter) {
        return (ScreenNavigator)presenter;
    }

    @Provides
    AbstractSetupFlow provideSetupFlow(Lazy<DefaultSetupFlow> defaultFlowProvider, Lazy<SetupFlow> setupFlowProvider) {
        // True selects SetupFlow and false selects DefaultSetupFlow. CameraSetupActivity passes
        // its manual flag here, which is true when no discovered camera was given. The Lazy
        // wrappers mean only the chosen implementation is constructed.
        return ((this.discoveringMode)? setupFlowProvider.get():defaultFlowProvider.get());
    }

    @Provides
    ScriptResultTransformer provideScriptResultTransformer(Lazy<CameraFirmwareFlow> cameraFirmwareFlowProvider, Lazy<CameraMirrorFlipOperator> cameraMirrorFlipProvider) {
        // Same flag: true gives CameraMirrorFlipOperator, false gives CameraFirmwareFlow.
        return ((this.discoveringMode) ? (ScriptResultTransformer)cameraMirrorFlipProvider.get() : (ScriptResultTransformer)cameraFirmwareFlowProvider.get());
    }

    @Provides
    CompletionCallback provideCompletionCallback(Lazy<ActivityCameraPresenter> activityPresenterProvider, Lazy<CameraIdLookupPresenter> cameraIdLookupPresenterProvider) {
        // Same flag: true gives CameraIdLookupPresenter, false gives ActivityCameraPresenter.
        return ((this.discoveringMode)?(CompletionCallback)cameraIdLookupPresenterProvider.get() : (CompletionCallback)activityPresenterProvider.get());
    }

    public CameraSetupModule(CameraSetupActivity activity, boolean discoveringMode) {
        this.activity = activity;
        // The activity must implement SetupSettings; CameraSetupActivity does, so the cast holds
        // for it.
        this.callbacks = (SetupSettings)activity;
        this.discoveringMode = discoveringMode;
    }
}
