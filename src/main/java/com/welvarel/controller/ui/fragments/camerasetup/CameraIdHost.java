/*
 * Lets any class that can supply a camera service and setup settings run camera lookups keyed by
 * the label in those settings. The static helpers in CameraQueries read the label and call the
 * service. When the label or the service result is null, they fall back to an empty Observable or
 * an already-completed Completable, so callers never receive null.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;

import rx.Observable;

public interface CameraIdHost {
    CameraServiceApi getCameraDataManager();
    SetupSettings getCameraIdCallback();

    /**
     * Holds the shared lookup logic, so implementers only have to provide the two getters.
     */
    final class CameraQueries {
        public static Observable<DiscoveredCamera> getDiscoveredCamera(CameraIdHost host) {
            String label = host.getCameraIdCallback().getLabel();
            Observable<DiscoveredCamera> discoveredCamera;
            // A null label and a null service result both lead to Observable.empty(), so a
            // subscriber sees onCompleted with no items.
            if (label != null) {
                discoveredCamera = host.getCameraDataManager().getDiscoveredCamera(label, false);
                if (discoveredCamera != null) return discoveredCamera;
            }
            discoveredCamera = Observable.empty();
            return discoveredCamera;
        }

        public static Observable<CameraServiceApi.CameraAndFeaturesResult> getCameraStatus(CameraIdHost host) {
            String label = host.getCameraIdCallback().getLabel();
            Observable<CameraServiceApi.CameraAndFeaturesResult> discoveredCamera;
            if (label != null) {
                discoveredCamera = host.getCameraDataManager().getDiscoveredCameraWithFeatures(label, false);
                if (discoveredCamera != null) return discoveredCamera;
            }
            discoveredCamera = Observable.empty();
            return discoveredCamera;
        }

        /**
         * Refreshes the snapshot URI for the labelled camera. With no label, or a null Completable
         * from the service, it returns one that has already completed, so chained steps still
         * proceed.
         */
        public static rx.Completable getCameraCompletion(CameraIdHost host) {
            String label = host.getCameraIdCallback().getLabel();
            rx.Completable completable;
            if (label != null) {
                completable = host.getCameraDataManager().updateSnapshotUri(label);
                if (completable != null) return completable;
            }
            completable = rx.Completable.complete();
            return completable;
        }
    }
}
