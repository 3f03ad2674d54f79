/*
 * Runs a camera's settings screen: a ViewFlipper shows a main page of preview rows plus one editor
 * page each for name, location and URL, and each editor is driven by its own sub-controller
 * attached to that page's root. Tapping a preview row flips to the matching page, and handleBack
 * flips back to the main page. Each sub-controller is given this controller as its listener.
 * updateCamera merges edited values into the held WorldCamera, rebinds every view, then saves
 * through WorldCameraManager off the main thread. Delete asks for confirmation and finishes the
 * screen once the camera is removed.
 */
package com.welvarel.ui.activities.camerasettings

import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import butterknife.findOptionalView
import butterknife.findView
import com.welvarel.R
import com.welvarel.data.WorldCamera
import com.welvarel.io.managers.WorldCameraManager
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.activities.ViewPresenter
import com.welvarel.ui.AlertDialogExt.showAlertDialog
import com.welvarel.ui.RxDialogExt
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CameraSettingsController(
    private var worldCamera: WorldCamera,
    private val navigationController: ActivityNavigator,
    private val toolbarController: ToolbarController,
    private val cameraDataManager: WorldCameraManager,
    private val nameController: CameraNameController,
    private val urlController: VideoUrlController,
    private val locationController: LocationSettingsActivity
) : ViewPresenter(), View.OnClickListener {

    /**
     * Each ordinal is used directly as the ViewFlipper child index (MAIN 0, NAME 1, LOCATION 2,
     * URL 3), so the constant order must match the order of the flipper's children in the layout.
     */
    enum class Field {
        MAIN, NAME, LOCATION, URL;
    }

    /**
     * Optional bindings are null when the layout lacks the view, and every use goes through ?., so
     * a missing row is simply neither clickable nor previewed.
     */
    private val deleteButton: View? by findOptionalView(R.id.camera_settings_delete)
    private val locationLayout: View? by findOptionalView(R.id.camera_location_layout)
    private val nameLayout: View? by findOptionalView(R.id.camera_name_layout)
    private val urlLayout: View? by findOptionalView(R.id.camera_url_layout)
    private val viewFlipper: ViewFlipper by findView(R.id.camera_settings_view_flipper)

    private val namePreviewText: TextView? by findOptionalView(R.id.camera_name_preview)
    private val locationPreviewText: TextView? by findOptionalView(R.id.camera_location_preview)
    private val urlPreviewText: TextView? by findOptionalView(R.id.camera_url_preview)

    override fun onViewAttached() {
        deleteButton?.setOnClickListener(this)
        nameLayout?.setOnClickListener(this)
        urlLayout?.setOnClickListener(this)
        locationLayout?.setOnClickListener(this)
        // Each sub-controller receives only its own page root, which is null if no view is
        // attached.
        nameController.attachView(view?.findViewById(R.id.add_camera_root_page1))
        locationController.attachView(view?.findViewById(R.id.add_camera_root_page2))
        urlController.attachView(view?.findViewById(R.id.add_camera_root_page3))

        nameController.setListener(this)
        locationController.setListener(this)
        urlController.setListener(this)

        // Fills both the previews and the editor fields from the held camera on every attach.
        bindCamera(worldCamera)
    }

    override fun onViewDetached() {
        nameController.detachView()
        locationController.detachView()
        urlController.detachView()
    }

    /**
     * Views are matched by reference against the bound fields, and a click from any other view
     * does nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            deleteButton -> showDeleteDialog()
            nameLayout -> showPage(Field.NAME)
            locationLayout -> showPage(Field.LOCATION)
            urlLayout -> showPage(Field.URL)
        }
    }

    /**
     * A null argument keeps the current value, so updateCamera(null, "Garden", null) replaces only
     * the location. Location falls back to an empty string when both the argument and the stored
     * value are null, so the saved location is never null. Views and the field are updated before
     * the save finishes. If the save fails, the edits stay on screen and only a snackbar is shown.
     */
    fun updateCamera(name: String?, location: String?, url: String?) {
        val newName = name ?: worldCamera.name
        val newLocation = location ?: worldCamera.location ?: ""
        val newUrl = url ?: worldCamera.streamUri

        val newCamera = worldCamera.copy(name = newName, location = newLocation, streamUri = newUrl)
        bindCamera(newCamera)
        worldCamera = newCamera

        // The manager call is subscribed on the IO scheduler and observed on the main thread,
        // because both callbacks touch views.
        cameraDataManager.updateCamera(worldCamera.key, newName, newLocation, newUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { RxDialogExt.showDialogUntilDismissed(it, view, R.string.camera_settings_updating) }
            .subscribe(
                { showPage(Field.MAIN) },
                { showSnackbar(it, R.string.camera_settings_updating_error) }
            )
    }

    /**
     * Nothing is deleted until the dialog invokes the lambda passed to it.
     */
    private fun showDeleteDialog() {
        showAlertDialog(
            view,
            R.string.camera_settings_delete,
            R.string.camera_settings_delete_sure,
            R.string.camera_settings_delete,
            {
                cameraDataManager.deleteCamera(worldCamera.key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .let { RxDialogExt.showDialogUntilDismissed(it, view, R.string.camera_settings_deleting) }
                    .subscribe({
                        // The camera no longer exists, so the whole screen is closed.
                        navigationController.finish()
                    }, {
                        // On failure the user stays on this screen with the camera unchanged.
                        showSnackbar(it, R.string.camera_settings_delete_error)
                    })
            },
            null, null, android.R.string.cancel, null, null, null
        )
    }

    /**
     * The throwable is ignored and only the message resource is shown; when no view is attached
     * nothing appears.
     */
    private fun showSnackbar(e: Throwable, @StringRes messageRes: Int) {
        view?.let {
            Snackbar.make(it, messageRes, Snackbar.LENGTH_LONG).show()
        }
    }

    @StringRes
    private fun getPageTitleRes(page: Field): Int {
        return when (page) {
            Field.NAME -> R.string.camera_settings_camera_name
            Field.LOCATION -> R.string.camera_settings_location
            Field.URL -> R.string.camera_settings_url
            else -> R.string.camera_settings_title
        }
    }

    private fun showPage(page: Field) {
        val context = view?.context
        // Returning to MAIN slides in from the left to read as "back", while editor pages slide in
        // from the right.
        if (page == Field.MAIN) {
            viewFlipper.setInAnimation(context, R.anim.in_from_left)
            viewFlipper.setOutAnimation(context, R.anim.out_to_right)
        } else {
            viewFlipper.setInAnimation(context, R.anim.in_from_right)
            viewFlipper.setOutAnimation(context, R.anim.out_to_left)
        }
        toolbarController.setTitleRes(getPageTitleRes(page))
        viewFlipper.displayedChild = page.ordinal

        // The stream preview runs only while the URL page is visible, and switching to any other
        // page stops it.
        if (page == Field.URL) {
            urlController.startVideo(worldCamera.streamUri)
        } else {
            urlController.stopVideo()
        }
    }

    fun handleBack(): Boolean {
        // Child 0 is MAIN. Returning false there lets the caller apply default back handling;
        // otherwise the press is consumed by going back to the main page.
        return if (viewFlipper.displayedChild == 0) {
            false
        } else {
            showPage(Field.MAIN)
            true
        }
    }

    private fun bindCamera(camera: WorldCamera) {
        showCameraDetails(camera)
        nameController.setText(camera.name)
        locationController.setText(camera.location)
        urlController.setText(camera.streamUri)
    }

    /**
     * Updates only the main-page preview rows, while bindCamera also pushes the values into the
     * three editors.
     */
    private fun showCameraDetails(camera: WorldCamera) {
        namePreviewText?.setText(camera.name)
        locationPreviewText?.setText(camera.location)
        urlPreviewText?.setText(camera.streamUri)
    }
}
