/*
 * Base presenter for camera setup steps that holds the camera service and the setup settings,
 * exposing them through CameraIdHost. Its three query methods delegate to CameraQueries, which
 * reads the label from the settings on every call. Subclasses therefore look up whichever camera
 * the settings name at the moment of the call, not at construction.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ViewPresenter;

import rx.Observable;

public abstract class BaseCameraSetupFragment extends ViewPresenter implements CameraIdHost {
    private final CameraServiceApi cameraDataManager;
    private final SetupSettings cameraIdCallback;


    public BaseCameraSetupFragment(CameraServiceApi cameraDataManager, SetupSettings cameraIdCallback) {
        super();
        // Both dependencies are checked before assignment, so a null argument fails here with an
        // exception rather than later inside a camera query.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraDataManager, "cameraDataManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraIdCallback, "cameraIdCallback");
        this.cameraDataManager = cameraDataManager;
        this.cameraIdCallback = cameraIdCallback;
    }

    public Observable<DiscoveredCamera> getDiscoveredCamera() {
        return CameraQueries.getDiscoveredCamera(this);
    }

    public Observable<CameraServiceApi.CameraAndFeaturesResult> getCameraStatus() {
        return CameraQueries.getCameraStatus(this);
    }

    public rx.Completable getCameraCompletion() {
        return CameraQueries.getCameraCompletion(this);
    }

    @Override
    public CameraServiceApi getCameraDataManager() {
        return cameraDataManager;
    }

    @Override
    public SetupSettings getCameraIdCallback() {
        return cameraIdCallback;
    }
}
