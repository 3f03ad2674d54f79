/*
 * Lets the user view and rename one camera, identified by cameraId. On attach it loads the camera
 * on an IO thread and fills the name field through CameraNameUpdater. On detach it cancels that
 * load and saves. Saving reloads the camera, writes a copy with the trimmed name and, if the
 * camera has an owlrCameraId, passes the result to discoverCamera, all behind a dialog shown until
 * the work ends.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import butterknife.findView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.ui.EditTextHelper
import com.welvarel.ui.RxDialogExt
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.activities.ViewPresenter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CameraNameFragment(private val cameraId: String,
                         private val cameraDataManager: CameraServiceApi,
                         private val toolbarController: ToolbarController,
                         private val owlrServiceManager: OwlrServiceManager) : ViewPresenter() {

    internal val nameEditText: EditText by findView(R.id.setup_camera_name_text)
    internal val nextButton: Button by findView(R.id.setup_camera_name_button)
    /**
     * Holds only the load subscription, so clearing it at detach does not cancel the save started
     * right after, which lives in saveSubscription.
     */
    val subscriptions = CompositeSubscription()
    private var saveSubscription: Subscription? = null

    override fun onViewAttached() {
        toolbarController.setTitleRes(R.string.camera_settings_camera_name)
        nextButton.visibility = View.GONE

        val subscription = cameraDataManager.getDiscoveredCamera(cameraId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CameraNameUpdater(this), LoadErrorLogger)

        subscriptions.add(subscription)

        nextButton.setOnClickListener { saveCameraName() }
    }

    override fun onViewDetached() {
        subscriptions.clear()

        // Detaching saves whatever is in the field, so leaving the screen keeps edits; a blank
        // field shows the error toast here too.
        saveCameraName()
        EditTextHelper.hideKeyboard(nameEditText)
    }

    fun saveCameraName() {
        // Cancels any earlier save still running, so two saves never race to write different
        // names.
        saveSubscription?.unsubscribe()

        // isBlank is true for empty or whitespace-only text, so "   " is rejected before any call
        // is made.
        if (nameEditText.editableText.isBlank()) {
            Toast.makeText(view?.context, R.string.setup_camera_name_error, Toast.LENGTH_LONG).show()
            return
        }

        // Trimming stores "  Porch  " as "Porch".
        val name = nameEditText.editableText?.toString()?.trim() ?: ""

        // The camera is fetched again rather than reused from the load, and toCompletable drops
        // the resolved camera, keeping only success or failure.
        val saveObservable = cameraDataManager.getDiscoveredCamera(cameraId, false)
                .flatMap { cameraDataManager.updateDiscoveredCamera(it.copy(name = name)) }
                .flatMap { resolveCamera(it) }
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        saveSubscription = RxDialogExt.showDialogUntilDismissed(
                saveObservable,
                view,
                R.string.setup_camera_location_saving_dialog)
                .subscribe(
                        { view?.let { Toast.makeText(it.context, R.string.camera_settings_camera_name_saved_toast, Toast.LENGTH_SHORT).show() } },
                        SaveErrorLogger)
    }

    private fun resolveCamera(camera: DiscoveredCamera): Observable<DiscoveredCamera> {
        // Without an owlrCameraId the camera passes straight through; otherwise a null location or
        // name is replaced before discoverCamera, which gets this fragment's cameraId.
        return when (camera.owlrCameraId) {
            null -> Observable.just(camera)
            else -> {
                val location = camera.location ?: ""
                val name = camera.name ?: ""
                owlrServiceManager.discoverCamera(
                        cameraId,
                        location,
                        name,
                        camera.cameraModel,
                        camera.cameraManufacturer)
            }
        }
    }
}
