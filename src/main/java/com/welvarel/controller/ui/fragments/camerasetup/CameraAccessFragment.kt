/*
 * Lets the user enter credentials for a discovered camera, optionally prefilled with the camera's
 * default login from its loaded config, and runs an access script to check them before moving to
 * the next setup screen. Attaching the view wires the button and keyboard submit actions to
 * runAccessScript and starts the config load. runAccessScript cancels any earlier run and pushes
 * the camera through the delegated transform, which builds CameraParams from the fields. The
 * result drives analytics, error dialogs or navigation. Every subscription is collected in one
 * composite so detaching stops all of it.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import butterknife.findView
import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.controller.amcrest.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.Type
import com.welvarel.data.getHostPortSecure
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraConfigLoader
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.controller.ui.activities.setup.ScreenNavigator
import com.welvarel.controller.ui.activities.setup.SetupSettings
import com.welvarel.Logger.logDebug
import com.welvarel.Logger.logError
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.clearText
import com.welvarel.ui.events.EditorActionEvents.editorActions
import com.welvarel.ui.AlertDialogExt.showAlertDialog
import com.welvarel.ui.RxDialogExt.showDialogOnSubscribe
import com.welvarel.ui.views.EditTextExtensions.setupEditText
import timber.log.Timber
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CameraAccessFragment(
        cameraDataManager: CameraServiceApi,
        cameraIdCallbacks: SetupSettings,
        private val cameraSetupNextCallback: ScreenNavigator,
        private val toolbarController: ToolbarController,
        private val analyticsManager: AnalyticsTracker,
        private val cameraFinderManager: CameraConfigLoader,
        private val bootstrapDelegate: ScriptResultTransformer
) : BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks),
        ScriptResultTransformer by bootstrapDelegate {

    internal val loginEditText: EditText by findView(R.id.setup_camera_access_login_edit_text)
    internal val passwordEditText: EditText by findView(R.id.setup_camera_access_password_edit_text)
    internal val button: Button by findView(R.id.setup_camera_access_button)

    /**
     * Read on each access, so the value is whatever the field holds when the getter runs; null
     * when the field has no editable.
     */
    private val loginText: String? get() = loginEditText.editableText?.toString()
    private val passwordText: String? get() = passwordEditText.editableText?.toString()

    /**
     * Keeps a handle to the latest script run so the next run or detach can cancel it, and also
     * adds it to the composite so clearing that stops it too.
     */
    private fun setScriptSubscription(o: Subscription?) {
        scriptSubscription = o
        subscriptions.add(scriptSubscription)
    }

    private var scriptSubscription: Subscription? = null

    /**
     * Holds the listener, config-load and script subscriptions of one attach; cleared, not
     * unsubscribed, on detach so it can be reused on the next attach.
     */
    private val subscriptions = CompositeSubscription()

    override fun onViewAttached() {
        toolbarController.setTitleRes(R.string.setup_camera_access_camera_title)

        setupEditText(loginEditText)
        setupEditText(passwordEditText)
        button.setOnClickListener {
            runAccessScript()
        }
        subscriptions.add(
                editorActions(passwordEditText) {
                            // Only Go, Send and Done from the password keyboard submit; any other
                            // IME action is ignored.
                            it == EditorInfo.IME_ACTION_GO || it == EditorInfo.IME_ACTION_SEND || it == EditorInfo.IME_ACTION_DONE
                        }
                        .subscribe { runAccessScript() }
        )

        // Loads the config of each discovered camera off the main thread. Load errors are
        // swallowed into an empty stream, so the fields are simply left as they are. The inputs
        // stay disabled from subscribe until the chain terminates or is cleared.
        subscriptions.add(
                getDiscoveredCamera()
                        .flatMapSingle { camera -> cameraFinderManager.loadCameraConfig(camera) }
                        .onErrorResumeNext(Observable.empty())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            passwordEditText.isEnabled = false
                            loginEditText.isEnabled = false
                            button.isEnabled = false
                        }
                        .doOnUnsubscribe {
                            passwordEditText.isEnabled = true
                            loginEditText.isEnabled = true
                            button.isEnabled = true
                        }
                        .subscribe(
                                { config ->
                                    val password = passwordEditText.editableText
                                    // Defaults fill only blank fields, so text the user already
                                    // typed is kept.
                                    if (password.isBlank())
                                        passwordEditText.editableText.append(config.defPassword)
                                    val username = loginEditText.editableText
                                    // Auto-submit happens only when the username was blank. A
                                    // username typed before the config arrived suppresses it.
                                    // caSubmit marks the run as automatic.
                                    if (username.isBlank()) {
                                        loginEditText.editableText.append(config.defUsername)
                                        runAccessScript(caSubmit = true)
                                    }
                                },
                                { e -> Timber.e(e, "Error while getting camera config for access setup") }
                        )
        )
    }

    override fun onViewDetached() {
        // Cancelling the script first also dismisses its progress state through its
        // doOnUnsubscribe before the composite is cleared.
        scriptSubscription?.unsubscribe()
        subscriptions.clear()
        loginEditText.clearText()
        passwordEditText.clearText()
    }

    /**
     * caSubmit is true only for the automatic run after defaults are filled. In that case,
     * rejected credentials just clear the password instead of showing a dialog.
     */
    private fun runAccessScript(caSubmit: Boolean = false) {
        // Ensures at most one script run is active; a second tap cancels the first.
        scriptSubscription?.unsubscribe()
        loginEditText.clearText()
        passwordEditText.clearText()

        // For each discovered camera, transform receives the camera and a factory that turns it
        // into CameraParams. The factory uses the field text and the camera's host, port and
        // secure flag. A failure is reported to analytics with the failure flag set to true and
        // the error message, then still propagates to the subscriber below.
        val completedSuccessfullyObservable = getDiscoveredCamera()
                .flatMap { camera ->
                    transform(Observable.just(camera)) { discovered: DiscoveredCamera ->
                                val (host, port, secure) = discovered.getHostPortSecure()
                                CameraParams.create(
                                        loginText,
                                        passwordText,
                                        host,
                                        port,
                                        secure)
                            }
                            .doOnError({ e ->
                                analyticsManager.trackSetupCameraAccess(
                                        camera.cameraManufacturer,
                                        camera.cameraModel,
                                        camera.cameraVersion,
                                        camera.portRtsp != null,
                                        camera.type == Type.MANUAL,
                                        true,
                                        e.message)
                            })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The progress dialog is tied to this subscription. The button is disabled for the run and
        // re-enabled when it ends or is cancelled.
        setScriptSubscription(
                showDialogOnSubscribe(completedSuccessfullyObservable, view, R.string.setup_camera_access_progress_title)
                        .doOnSubscribe { button.isEnabled = false }
                        .doOnUnsubscribe { button.isEnabled = true }
                        .subscribe(object : Subscriber<DiscoveredCamera>() {
                            // Remembers the last camera emitted, because the outcome is decided
                            // only in onCompleted.
                            private var camera: DiscoveredCamera? = null

                            override fun onNext(c: DiscoveredCamera) {
                                camera = c
                            }

                            override fun onError(e: Throwable) {
                                logDebug("Failed to play script: " + e.message)
                                // The two specific ScriptPlayerException subtypes must be matched
                                // before the general ScriptPlayerException branch, or they would
                                // never be reached. Any other throwable is shown as a network
                                // error. Every "try again" button restarts with caSubmit false, so
                                // a retried bad login shows the password dialog.
                                when (e) {
                                    is CameraScriptPlayer.ScriptPlayerException.InvalidLoginDetails ->
                                        if (!caSubmit) showPasswordErrorDialog()
                                        else passwordEditText.editableText.clear()

                                    is CameraScriptPlayer.ScriptPlayerException.InvalidLoginPermissions ->
                                        showAlertDialog(view,
                                                R.string.setup_camera_access_error_permissions_title,
                                                R.string.setup_camera_access_error_permissions_message,
                                                R.string.setup_camera_access_error_try_again, { runAccessScript() },
                                                null, null, android.R.string.ok, {}, null, null
                                        )

                                    is CameraScriptPlayer.ScriptPlayerException ->
                                        showAlertDialog(view,
                                                R.string.setup_camera_access_error_title,
                                                R.string.setup_camera_access_error_incompatible_message,
                                                R.string.setup_camera_access_error_try_again, { runAccessScript() },
                                                null, null, android.R.string.ok, {}, null, null
                                        )

                                    else ->
                                        showAlertDialog(view,
                                                R.string.setup_camera_access_error_title,
                                                R.string.setup_camera_access_error_network_message,
                                                R.string.setup_camera_access_error_try_again, { runAccessScript() },
                                                null, null, android.R.string.ok, {}, null, null
                                        )
                                }
                            }

                            override fun onCompleted() {
                                Timber.d("Access Camera: $camera")
                                Timber.d("Access Camera Script Completed")
                                val c = camera
                                // A stream that completes without emitting a camera is logged as
                                // an error, and the user stays on this screen.
                                if (c != null) {
                                    // When the camera asks for a firmware upgrade, "continue
                                    // anyway" moves to the next screen without recording the
                                    // success event, while the OK button just dismisses the dialog
                                    // and keeps the user here.
                                    if (c.upgradeFirmware) {
                                        showAlertDialog(view,
                                                R.string.setup_camera_access_firmware_update_title,
                                                R.string.setup_camera_access_firmware_update_message,
                                                null, null, R.string.setup_camera_access_firmware_update_continue_anyway_btn, { cameraSetupNextCallback.nextScreen(0) },
                                                R.string.setup_camera_access_firmware_update_ok_btn, {}, null, null
                                        )
                                    } else {
                                        // Success event with the failure flag set to false and no
                                        // message; a null camera version is sent as an empty
                                        // string.
                                        analyticsManager.trackSetupCameraAccess(
                                                c.cameraManufacturer,
                                                c.cameraModel,
                                                c.cameraVersion ?: "",
                                                c.portRtsp != null,
                                                c.type == Type.MANUAL, false, null
                                        )

                                        cameraSetupNextCallback.nextScreen(0)
                                    }
                                } else {
                                    logError("Completed prematurely")
                                }
                            }
                        })
        )
    }

    /**
     * Informational only: a single OK button with no retry action.
     */
    private fun showPasswordErrorDialog() {
        showAlertDialog(view,
                R.string.setup_camera_access_error_password_title,
                R.string.setup_camera_access_error_password_message,
                null, null, null, null, android.R.string.ok, {}, null, null
        )
    }
}
