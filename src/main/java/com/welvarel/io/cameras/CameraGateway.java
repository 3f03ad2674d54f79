/*
 * Defines a camera gateway whose only abstract member is the repository accessor; the default
 * updateCamera goes through the static helper addCamera, which forwards to the repository's
 * updateDiscoveredCamera and returns that observable as is.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.CameraServiceApi;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public interface CameraGateway {

    /**
     * Called afresh on every helper call, so the helpers always act on whatever repository the
     * implementer returns at that moment.
     */
    CameraServiceApi getCameraRepository();

    default Observable<DiscoveredCamera> updateCamera(DiscoveredCamera newCamera) { return CameraGatewayHelpers.addCamera(this, newCamera); }

    final class CameraGatewayHelpers {

        /**
         * Rejects a null camera before the repository is reached.
         */
        public static Observable<DiscoveredCamera> addCamera(CameraGateway $this, DiscoveredCamera newCamera) {
            Intrinsics.checkParameterIsNotNull(newCamera, "newCamera");

            return $this.getCameraRepository().updateDiscoveredCamera(newCamera);
        }

        /**
         * Default body for creating a camera; it hands the camera on to the repository's
         * insert-or-replace and returns its observable unchanged.
         */
        public static Observable<DiscoveredCamera> createCamera(CameraGateway $this, DiscoveredCamera createCamera) {
            Intrinsics.checkParameterIsNotNull(createCamera, "createCamera");
            return $this.getCameraRepository().insertOrReplaceCamera(createCamera);
        }
    }
}
