/*
 * Connects the toolbar's save action to a password change for the current camera. On save, the
 * first emitted camera is checked against the two input fields. A valid password is applied to the
 * camera by script, the updated camera is saved and then reported to analytics, with a progress
 * dialog shown throughout. Success finishes the activity with OK. Validation failures appear on
 * the input layout, while other errors are logged and shown as a toast. The menu listener is
 * registered on attach and removed on detach, so these two calls must stay paired.
 */
package com.welvarel.controller.ui.activities.camerasettings

import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import butterknife.bindView
import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.controller.amcrest.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.activities.ViewPresenter
import com.welvarel.ui.RxDialogExt
import timber.log.Timber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Allows the user to change the password of a given camera
 */
class ChangePasswordController(private val toolbarController: ToolbarController, private val navigationController: ActivityNavigator, private val cameraObservable: Observable<DiscoveredCamera>, private val cameraDataManager: CameraServiceApi, private val cameraScriptPlayer: CameraScriptPlayer, private val analyticsManager: AnalyticsTracker) : ViewPresenter(), Toolbar.OnMenuItemClickListener {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val newPasswordInputLayout: TextInputLayout by bindView(R.id.change_default_password_input_layout)

    private val newPasswordEditText: EditText by bindView(R.id.change_default_password_edit_text)

    private val newPasswordConfirmationEditText: EditText by bindView(R.id.change_default_password_confirmation_edit_text)

    override fun onViewAttached() {

        toolbarController.setToolbar(toolbar)
        toolbarController.showBackNavigation()
        toolbarController.setTitleRes(R.string.setup_camera_change_password_title)
        toolbarController.inflateMenu(R.menu.alert_camera_change_password_menu)
        toolbarController.addMenuItemClickListener(this)
    }

    override fun onViewDetached() {
        // Undoes the addMenuItemClickListener call from onViewAttached so a detached view no
        // longer receives saves.
        toolbarController.removeMenuItemClickListener(this)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_save -> {
                submitPassword()
                // Returning true marks the click as handled.
                return true
            }
            else -> {
                // no-op
                return false
            }
        }
    }

    fun submitPassword() {
        // Clears the error from a previous attempt before validating again.
        newPasswordInputLayout.error = null
        // take(1) uses only the current camera and lets the chain complete instead of re-running
        // for later emissions.
        cameraObservable
                .take(1)
                .flatMap({ camera ->
                    val password = newPasswordEditText.text.toString()
                    val confirmation = newPasswordConfirmationEditText.text.toString()
                    // Reusing the camera's current password is rejected before the mismatch check,
                    // so "abc"/"abd" with a stored "abc" reports the same-password error.
                    if (password == camera.password) {
                        return@flatMap Observable.error(ValidationException(R.string.setup_camera_change_password_validation_same_password))
                    } else if (password != confirmation) {
                        return@flatMap Observable.error(ValidationException(R.string.setup_camera_change_password_validation_confirmation_dont_match))
                    } else {
                        val cameraToSave = camera.copy(password = password)
                        // The camera is changed first, and andThen subscribes to the save only
                        // after that completes, so a failed script stores nothing.
                        return@flatMap cameraScriptPlayer.changePassword(camera, password).andThen<DiscoveredCamera>(cameraDataManager.updateDiscoveredCamera(cameraToSave)).flatMapCompletable(analyticsManager::checkCamera)
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .let { RxDialogExt.showDialogOnSubscribe(it, getView(), R.string.setup_camera_default_password_change_progress) }
                .toCompletable()
                .subscribe(navigationController::finishOk, { e ->
                    if (e is ValidationException) {
                        // The message is the already resolved string from the string-resource
                        // constructor.
                        newPasswordInputLayout.error = e.message
                        newPasswordInputLayout.requestFocus()
                    } else {
                        Timber.e(e, "Unable to update password")
                        // Non-validation failures from the script, storage or analytics steps all
                        // end up here.
                        Toast.makeText(getView()?.context, R.string.setup_camera_change_password_update_unknown_error, Toast.LENGTH_LONG).show()
                    }
                })
    }

    /**
     * Inner so the resource constructor can resolve text through the presenter's getString.
     */
    private inner class ValidationException : Exception {
        constructor(message: String) : super(message)

        constructor(stringRes: Int) : this(getString(stringRes))
    }

}
