/*
 * Runs each discovered camera through a fixed chain of camera-script steps: refresh its state,
 * update it, look up its stored firmware entry, log in with that version, apply parameters, then
 * refresh state and status. The firmware step's two onErrorReturn fallbacks let a failed lookup or
 * login pass the camera on rather than end the stream.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.FireCameraFirmware
import com.welvarel.firebase.FirebaseCameraRepository
import com.welvarel.firebase.FirebaseRxKt.singleQueryValue
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.Logger
import com.squareup.moshi.Types
import rx.Observable
import rx.Single
import rx.functions.Func1

class CameraFirmwareFlow(
        val cameraScriptPlayer: CameraScriptPlayer,
        val firebase: FirebaseCameraRepository)
    : ScriptResultTransformer {

    /**
     * Each step uses flatMap, so several cameras can be in flight at once and their results may
     * not come out in input order.
     */
    override fun transform(up: Observable<DiscoveredCamera>, buildParams: (DiscoveredCamera) -> CameraParams):
            Observable<DiscoveredCamera> = up
            .flatMap({
                cameraScriptPlayer.refreshStateWith(it, buildParams(it))
            })
            .flatMap({
                cameraScriptPlayer.updateCamera2(it)
            })
            .flatMapSingle { discoveredCamera ->
                val listArrayTypeOfDatabase = Types.newParameterizedType(List::class.java, FireCameraFirmware::class.java)

                // Firmware entries are stored per upper-cased manufacturer and matched by upper-cased model
                singleQueryValue<List<FireCameraFirmware>?>(firebase.firmwareTable
                        .child(discoveredCamera.cameraManufacturer.uppercase())
                        .orderByChild("model")
                        .equalTo(discoveredCamera.cameraModel.uppercase()),
                        listArrayTypeOfDatabase)
                        .onErrorReturn(FirmwareListFallback)
                        .flatMap(FirmwareVersionLogger(discoveredCamera))
                        .onErrorReturn(CameraOnErrorFallback(discoveredCamera))
            }
            .flatMap({
                // buildParams runs a second time here, on the camera returned by login or by the
                // fallback.
                val cameraParams = buildParams(it)
                cameraScriptPlayer.applyParams(it, cameraParams)
            })
            .flatMap({ cameraScriptPlayer.refreshState(it) })
            .flatMap({ cameraScriptPlayer.updateStatus(it) })

    /**
     * Only the first matching entry is used, so a null or empty list gives loginCamera a null
     * version. On success, the camera's reported firmware is logged beside the stored version and
     * the upgrade flag.
     */
    inner class FirmwareVersionLogger(val discoverdCamera: DiscoveredCamera) : Func1<List<FireCameraFirmware>?, Single<DiscoveredCamera>> {
        override fun call(t: List<FireCameraFirmware>?): Single<DiscoveredCamera> {
            val firstFirmware = t?.firstOrNull()

            return cameraScriptPlayer.loginCamera(discoverdCamera, firstFirmware?.currentVersion)
                    .doOnSuccess({
                        Logger.logWarning("Firmware for: ${discoverdCamera.cameraManufacturer}:${discoverdCamera.cameraModel}, Camera: ${it.firmwareVersion}, Firebase: ${firstFirmware?.currentVersion} Upgrade: ${it.upgradeFirmware}")
                    })
        }
    }

    /**
     * Turns any query error into an empty list, so login still runs, with a null version.
     */
    private object FirmwareListFallback : Func1<Throwable, List<FireCameraFirmware>> {
        override fun call(e: Throwable): List<FireCameraFirmware> = listOf()
    }

    /**
     * Returns the camera as it was before login, so a failure skips only the login step.
     */
    private class CameraOnErrorFallback(val discoverdCamera: DiscoveredCamera) : Func1<Throwable, DiscoveredCamera> {
        override fun call(e: Throwable): DiscoveredCamera = discoverdCamera
    }
}
