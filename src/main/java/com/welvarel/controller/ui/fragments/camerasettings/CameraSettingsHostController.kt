/*
 * Runs a camera address settings screen that edits either the camera's internal (local network) or
 * external host and ports, chosen by isInternal. On attach it loads the stored camera into the
 * fields and wires up error clearing. Save validates the fields, then runs one chain: it takes the
 * current network state, requires Wi-Fi for internal edits, checks whether the host is local,
 * tests the ports and stores the new values. Any failure in that chain opens a dialog, and most
 * dialogs offer saveHost, which stores the values without testing. The test run is held in
 * subscription, and the load and save runs in subscriptions; both are released on detach.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import android.support.design.widget.TextInputLayout
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import butterknife.findView
import com.welvarel.InputValidator
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.owlrControllerComponent
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NetworkState
import com.welvarel.data.State
import com.welvarel.discovery.NetworkMonitor
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.ui.AlertDialogExt
import com.welvarel.ui.RxDialogExt
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.ViewPresenter
import com.welvarel.ui.views.EditTextExtensions
import timber.log.Timber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * isInternal decides which set of camera fields is shown, tested and written, and which dialogs
 * and toasts appear; every step below branches on it.
 */
abstract class CameraSettingsHostController(
    private val cameraId: String,
    private val isInternal: Boolean,
    private val networkStateManager: NetworkMonitor,
    private val navigationController: ActivityNavigator,
    private val dataManager: CameraServiceApi,
    private val cameraScriptPlayer: CameraScriptPlayer
) : ViewPresenter() {
    @Transient
    private var subscription: Subscription? = null
    /**
     * Collects the load and saveHost runs; clear() on detach unsubscribes them and still leaves
     * the composite usable for the next attach.
     */
    private val subscriptions = CompositeSubscription()

    internal val hostInputLayout: TextInputLayout by findView(R.id.camera_settings_ip_host_input_layout)
    internal val hostEditText: EditText by findView(R.id.camera_settings_ip_host_edit_text)
    internal val portInputLayout: TextInputLayout by findView(R.id.camera_settings_port_input_layout)
    internal val portEditText: EditText by findView(R.id.camera_settings_port_edit_text)
    /**
     * The HTTPS and streaming rows stay hidden unless CameraDetailsLoader shows them, and
     * validateInputs skips them while they are hidden.
     */
    internal val httpsPortInputLayout: TextInputLayout by findView(R.id.camera_settings_https_port_input_layout)
    internal val httpsPortEditText: EditText by findView(R.id.camera_settings_https_port_edit_text)
    internal val streamingPortInputLayout: TextInputLayout by findView(R.id.camera_settings_streaming_port_input_layout)
    internal val streamingPortEditText: EditText by findView(R.id.camera_settings_streaming_port_edit_text)
    internal val saveButton: Button by findView(R.id.camera_settings_save_button)

    protected val extractHost: String
        get() = hostEditText.editableText?.toString()
            ?.takeIf { it.isNotBlank() }
            ?.let { Patterns.DOMAIN_NAME.toRegex().find(it)?.value } ?: ""

    /**
     * Unlike the optional ports, this keeps blank text as is, so an empty field reaches the
     * validator as "".
     */
    protected val portText: String
            get() = portEditText.editableText?.toString() ?: ""

    /**
     * Blank text becomes null, which later tells checkPorts and saveHost to keep the stored HTTPS
     * port.
     */
    protected val httpsPortText: String?
        get() = httpsPortEditText.editableText?.toString()?.takeIf { it.isNotBlank() }

    protected val streamingPortText: String?
        get() = streamingPortEditText.editableText?.toString()?.takeIf { it.isNotBlank() }

    /**
     * Checks every field without stopping at the first failure, so each bad field shows its own
     * error at once. Errors are set here but cleared only by the click and focus listeners set up
     * in onViewAttached.
     */
    protected fun validateInputs(): Boolean {
        var res = true
        if (!InputValidator.isValidHost(extractHost)) {
            hostInputLayout.error = getString(R.string.address_error_not_valid_host)
            res = false
        }
        if (!InputValidator.isValidPort(portText)) {
            portInputLayout.error = getString(R.string.address_error_not_valid_port)
            res = false
        }
        if (httpsPortInputLayout.visibility == View.VISIBLE && !InputValidator.isValidPort(httpsPortText)) {
            httpsPortInputLayout.error = getString(R.string.address_error_not_valid_port)
            res = false
        }
        if (streamingPortInputLayout.visibility == View.VISIBLE && !InputValidator.isValidPort(streamingPortText)) {
            streamingPortInputLayout.error = getString(R.string.address_error_not_valid_port)
            res = false
        }
        return res
    }

    override fun onViewAttached() {
        // Loads the stored camera off the main thread and hands it to CameraDetailsLoader on the
        // main thread; keeping it in subscriptions lets detach cancel a load still in flight.
        val subscription = dataManager.getDiscoveredCamera(cameraId, false)
            .subscribeOn(Schedulers.io())
            // After the camera info is received, switch to the Main UI thread.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CameraDetailsLoader(this))
        subscriptions.add(subscription)

        EditTextExtensions.setupEditText(hostEditText)
        // Clearing on click as well as on focus covers a tap on a field that already has focus,
        // since that fires no focus change.
        hostEditText.setOnClickListener { hostInputLayout.error = null }
        hostEditText.setOnFocusChangeListener { view, hasFocus -> clearErrorOnFocus(view, hasFocus) }

        EditTextExtensions.setupEditText(portEditText)
        portEditText.setOnClickListener { portInputLayout.error = null }
        portEditText.setOnFocusChangeListener { view, hasFocus -> clearErrorOnFocus(view, hasFocus) }

        EditTextExtensions.setupEditText(httpsPortEditText)
        httpsPortEditText.setOnClickListener { httpsPortInputLayout.error = null }
        httpsPortEditText.setOnFocusChangeListener { view, hasFocus -> clearErrorOnFocus(view, hasFocus) }

        EditTextExtensions.setupEditText(streamingPortEditText)
        streamingPortEditText.setOnClickListener { streamingPortInputLayout.error = null }
        streamingPortEditText.setOnFocusChangeListener { view, hasFocus -> clearErrorOnFocus(view, hasFocus) }

        saveButton.setOnClickListener {
            if (validateInputs()) {
                // Get new values to persist
                val newHost = extractHost
                val newPort = portText
                val newStreamingPort = streamingPortText
                val newHttpsPort = httpsPortText

                val dialogTitle = if (isInternal) {
                    R.string.camera_settings_internal_testing_progress_dialog_title
                } else {
                    R.string.camera_settings_external_testing_progress_dialog_title
                }

                // first() takes a single network state, so the chain completes after one pass.
                // WifiConnectionChecker may fail it, LocalAddressChecker turns the host into a
                // local or remote flag, and AddressTestSelector turns that flag into a port test
                // or an error.
                val testObservable = networkStateManager.observeNetworkState()
                    .first()
                    .doOnNext(WifiConnectionChecker(this))
                    .flatMap(LocalAddressChecker(newHost))
                    .flatMap(AddressTestSelector(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The dialog title tells apart the internal and external test. Emitted cameras are
                // ignored, errors go to TestErrorHandler and completion goes to
                // UpdatedToastAction.
                this.subscription = RxDialogExt.showDialogOnSubscribe(testObservable, view, dialogTitle)
                    .subscribe(
                        EmptyCameraConsumer,
                        TestErrorHandler(this, newHost, newPort, newStreamingPort, newHttpsPort),
                        UpdatedToastAction(this)
                    )
            }
        }
    }

    override fun onViewDetached() {
        // Only the latest test run is held here, and clear() drops the load and save runs.
        subscription?.unsubscribe()
        subscriptions.clear()
    }

    /**
     * Acts only when a field gains focus; views other than the four fields are ignored.
     */
    fun clearErrorOnFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            when (view) {
                hostEditText -> hostInputLayout.error = null
                portEditText -> portInputLayout.error = null
                httpsPortEditText -> httpsPortInputLayout.error = null
                streamingPortEditText -> streamingPortInputLayout.error = null
            }
        }
    }

    /**
     * Loads the stored camera and tests the new address against it. Internal edits go through the
     * camera script player with the stored credentials, the new host and the main port only.
     * External edits go through testCameraPorts. Only a successful test reaches the update step.
     */
    protected fun checkPorts(
        newHost: String,
        port: String,
        streamingPort: String?,
        httpsPort: String?
    ): Observable<DiscoveredCamera> = dataManager.getDiscoveredCamera(cameraId).flatMap {
        if (isInternal) {
            Timber.d("Testing new Host Port Rtsp Https $newHost $port $streamingPort $httpsPort")
            val cameraParams = CameraParams.create(it.username, it.password, newHost, port)
            cameraScriptPlayer.refreshStateWith(it, cameraParams)
        } else {
            testCameraPorts(it, newHost, port, streamingPort)
        }
    }.flatMap {
        // The main port also becomes the media port, and a blank optional port keeps the stored
        // one. For example, port "80" with a null streaming port stores port=80 and portMedia=80
        // and leaves portRtsp as it was.
        Timber.d("Updating camera: %s", it)
        // For an internal camera the address and the ports the script checked are stored, as in
        // saveHost.
        val updated = if (isInternal) {
            it.copy(
                ipAddress = newHost,
                port = port,
                portMedia = port,
                portRtsp = if (streamingPort.isNullOrBlank()) it.portRtsp else streamingPort,
                portHttps = if (httpsPort.isNullOrBlank()) it.portHttps else httpsPort
            )
        } else {
            it.copy(
                ipAddressExternal = newHost,
                portExternal = port,
                portMediaExternal = port,
                portRtspExternal = if (streamingPort.isNullOrBlank()) it.portRtspExternal else streamingPort,
                portHttpsExternal = if (httpsPort.isNullOrBlank()) it.portHttpsExternal else httpsPort,
            )
        }
        // The camera this chain emits is whatever updateDiscoveredCamera returns, which the Save
        // subscriber then ignores.
        dataManager.updateDiscoveredCamera(updated)
    }

    /**
     * Sends the main port and any streaming port to the service port check. The HTTPS port is not
     * tested here.
     */
    private fun testCameraPorts(
        camera: DiscoveredCamera,
        newHost: String,
        port: String,
        streamingPort: String?
    ): Observable<DiscoveredCamera> {
        // Use hashset to avoid adding duplicate values
        val portSet = LinkedHashSet<Int>()
        // The LinkedHashSet keeps insertion order and drops repeats. Port "80" with streaming
        // "554" sends [80, 554], while "554" with "554" sends [554]. Integer.parseInt throws on
        // text that is not a number.
        portSet.add(Integer.parseInt(port))
        if (!streamingPort.isNullOrBlank()) {
            portSet.add(Integer.parseInt(streamingPort!!))
        }

        // The camera version goes as stored: only some brands have one, and the service takes none.
        return owlrControllerComponent().getServiceManager()
            .checkCameraPorts(camera.cameraVersion, newHost, portSet.toIntArray())
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                throw ExternalTestFailedException(it)
            }
            .flatMap {
                // A result without networkSuccess becomes ExternalTestFailedException carrying the
                // result's errorThrowable. On success the stored camera given to this method is
                // passed on, not the service result.
                when {
                    !it.networkSuccess -> Observable.error(ExternalTestFailedException(it.errorThrowable))
                    else -> Observable.just(camera)
                }
            }
    }

    /**
     * The positive button opens the system Wi-Fi settings, and the undo button gets no action of
     * its own.
     */
    protected fun showNoWifiDialog() =
        with(view) {
            AlertDialogExt.`showAlertDialog$default`(view,
                R.string.camera_settings_internal_no_wifi_title,
                R.string.camera_settings_internal_no_wifi_message,
                R.string.find_cameras_dialog_no_wifi_settings,
                { navigationController.openWifiSettings() }, null, null,
                R.string.camera_settings_internal_no_wifi_undo_btn, null, null, null, 1888, null
            )
        }

    /**
     * Shown for an internal host that is not local; its save button stores the values untested
     * through saveHost.
     */
    protected fun showHostErrorDialog(newHost: String, newPort: String, newStreamingPort: String?, newHttpsPort: String?) =
        with(view) {
            AlertDialogExt.`showAlertDialog$default`(view,
                R.string.camera_settings_internal_host_error_dialog_title,
                R.string.camera_settings_internal_host_error_dialog_message,
                R.string.camera_settings_internal_host_error_dialog_save_btn,
                { saveHost(newHost, newPort, newStreamingPort, newHttpsPort) }, null, null,
                R.string.camera_settings_internal_host_error_dialog_undo_btn, null, null, null, 1888, null
            )
        }

    /**
     * The external counterpart of showHostErrorDialog, shown for a host that tested as local; it
     * also saves untested.
     */
    protected fun showExternalHostErrorDialog(newHost: String, newPort: String, newStreamingPort: String?, newHttpsPort: String?) =
        with(view) {
            AlertDialogExt.`showAlertDialog$default`(view,
                R.string.camera_settings_external_host_error_dialog_title,
                R.string.camera_settings_external_host_error_dialog_message,
                R.string.camera_settings_external_host_error_dialog_save_btn,
                { saveHost(newHost, newPort, newStreamingPort, newHttpsPort) }, null, null,
                R.string.camera_settings_external_host_error_dialog_undo_btn, null, null, null, 1888, null
            )
        }

    /**
     * Stores the given values with no network test. A blank optional port keeps the stored one,
     * and only the external branch also sets state to COMPLETE. On success it shows a toast if a
     * view is still attached and always calls goBack. On failure it only logs, and the screen
     * stays open.
     */
    protected fun saveHost(newHost: String, newPort: String, streamingPort: String?, httpsPort: String?) {
        val subscription = dataManager.getDiscoveredCamera(cameraId, false).flatMap {
            val currentCamera = it
            val updated = if (isInternal) {
                it.copy(
                    ipAddress = newHost,
                    port = newPort,
                    portMedia = newPort,
                    portRtsp = if (streamingPort.isNullOrBlank()) currentCamera.portRtsp else streamingPort,
                    portHttps = if (httpsPort.isNullOrBlank()) currentCamera.portHttps else httpsPort
                )
            } else {
                it.copy(
                    ipAddressExternal = newHost,
                    portExternal = newPort,
                    portMediaExternal = newPort,
                    portRtspExternal = if (streamingPort.isNullOrBlank()) currentCamera.portRtspExternal else streamingPort,
                    portHttpsExternal = if (httpsPort.isNullOrBlank()) currentCamera.portHttpsExternal else httpsPort,
                    state = State.COMPLETE
                )
            }
            dataManager.updateDiscoveredCamera(updated)
        }.toCompletable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.context?.let {
                    val toastText = if (isInternal) {
                        R.string.camera_settings_internal_host_updated_toast
                    } else {
                        R.string.camera_settings_external_host_updated_toast
                    }
                    Toast.makeText(it, toastText, Toast.LENGTH_SHORT).show()
                }
                navigationController.goBack()
            }, SaveErrorLogger)

        subscriptions.add(subscription)
    }

    companion object {
        /**
         * Fills the fields from the stored camera. In external mode each value falls back to its
         * internal counterpart only when the external one is null, so an empty external string
         * shows as empty. The HTTPS row needs both a port and a certificate SHA.
         */
        class CameraDetailsLoader(private val controller: CameraSettingsHostController) : Action1<DiscoveredCamera> {
            override fun call(camera: DiscoveredCamera): Unit = with(controller) {
                // Set data in views
                if (isInternal) {
                    hostEditText.setText(camera.ipAddress)
                    portEditText.setText(camera.port)
                    if (!camera.portRtsp.isNullOrBlank()) {
                        // Rows are only ever made visible here and never hidden again, so a later
                        // load cannot hide a row that an earlier load showed.
                        streamingPortInputLayout.visibility = View.VISIBLE
                        streamingPortEditText.setText(camera.portRtsp)
                    }
                    if (!camera.portHttps.isNullOrBlank() && !camera.httpsCertificateSha.isNullOrBlank()) {
                        httpsPortInputLayout.visibility = View.VISIBLE
                        httpsPortEditText.setText(camera.portHttps)
                    }
                } else {
                    hostEditText.setText(camera.ipAddressExternal ?: camera.ipAddress)
                    portEditText.setText(camera.portExternal ?: camera.port)
                    if (!(camera.portRtspExternal ?: camera.portRtsp).isNullOrBlank()) {
                        streamingPortInputLayout.visibility = View.VISIBLE
                        streamingPortEditText.setText(camera.portRtspExternal ?: camera.portRtsp)
                    }
                    if (!(camera.portHttpsExternal ?: camera.portHttps).isNullOrBlank() && !camera.httpsCertificateSha.isNullOrBlank()) {
                        httpsPortInputLayout.visibility = View.VISIBLE
                        httpsPortEditText.setText(camera.portHttpsExternal ?: camera.portHttps)
                    }
                }
            }
        }

        /**
         * Errors from saveHost end here; the user gets no message and the screen does not close.
         */
        object SaveErrorLogger : Action1<Throwable> {
            override fun call(t: Throwable) {
                Timber.e(t, "Error saving camera")
            }
        }
    }

    /**
     * The test chain's emitted camera is not needed, because the follow-up work runs on completion
     * in UpdatedToastAction.
     */
    object EmptyCameraConsumer : Action1<DiscoveredCamera> {
        override fun call(t: DiscoveredCamera?) {}
    }

    /**
     * Runs when the test chain completes after a successful store. It shows the same mode-specific
     * toast as saveHost and then goes back; the toast is skipped if the view is gone, but goBack
     * always runs.
     */
    private inner class UpdatedToastAction(private val controller: CameraSettingsHostController) : Action0 {
        override fun call() {
            val res = if (controller.isInternal) {
                R.string.camera_settings_internal_host_updated_toast
            } else {
                R.string.camera_settings_external_host_updated_toast
            }

            view?.run {
                Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
            }
            navigationController.goBack()
        }
    }

    /**
     * Turns a failed test chain into a dialog. The Wi-Fi error shows the Wi-Fi prompt. Each
     * address mismatch shows its own host dialog. A failed port check shows the port-checking
     * dialog. Any other error falls back to the mode's host dialog. Every branch except the Wi-Fi
     * one offers saveHost with the snapshots taken at Save time.
     */
    private inner class TestErrorHandler(private val controller: CameraSettingsHostController,
                                         private val newHost: String,
                                         private val newPort: String,
                                         private val newStreamingPort: String?,
                                         private val newHttpsPort: String?) : Action1<Throwable> {
        override fun call(t: Throwable) {
            when (t) {
                is NoWifiConnectionException -> controller.showNoWifiDialog()
                is NotLocalAddressException -> controller.showHostErrorDialog(newHost, newPort, newStreamingPort, newHttpsPort)
                is NotRemoteAddressException -> controller.showExternalHostErrorDialog(newHost, newPort, newStreamingPort, newHttpsPort)
                is ExternalTestFailedException -> {
                    AlertDialogExt.`showAlertDialog$default`(view,
                        R.string.camera_settings_external_port_checking_failed_dialog_title,
                        R.string.camera_settings_external_port_checking_failed_dialog_message,
                        R.string.camera_settings_external_host_error_dialog_save_btn,
                        { controller.saveHost(newHost, newPort, newStreamingPort, newHttpsPort) }, null, null,
                        R.string.camera_settings_external_host_error_dialog_undo_btn, null, null, null, 1888, null
                    )
                }
                else -> {
                    // isInternal is either true or false, so exactly one of these two dialogs
                    // appears.
                    if (controller.isInternal) {
                        controller.showHostErrorDialog(newHost, newPort, newStreamingPort, newHttpsPort)
                    }
                    if (!controller.isInternal) {
                        controller.showExternalHostErrorDialog(newHost, newPort, newStreamingPort, newHttpsPort)
                    }
                }
            }
            // Every error is logged, whichever dialog was shown.
            Timber.e(t, "Error trying to get port.")
        }
    }

    /**
     * A port test runs only when the mode and the address agree: internal with a local host, or
     * external with a non-local host. A mismatch becomes the matching exception, which
     * TestErrorHandler turns into a save-anyway dialog.
     */
    private inner class AddressTestSelector(private val controller: CameraSettingsHostController) : Func1<Boolean, Observable<DiscoveredCamera>> {
        override fun call(isLocalAddress: Boolean): Observable<DiscoveredCamera> {
            return when {
                controller.isInternal && isLocalAddress ->
                    controller.checkPorts(controller.extractHost, controller.portText,
                        controller.streamingPortText, controller.httpsPortText)

                !controller.isInternal && !isLocalAddress ->
                    controller.checkPorts(controller.extractHost, controller.portText,
                        controller.streamingPortText, controller.httpsPortText)

                controller.isInternal && !isLocalAddress ->
                    Observable.error(controller.NotLocalAddressException())

                else -> // !isInternal && isLocalAddress
                    Observable.error(controller.NotRemoteAddressException())
            }
        }
    }

    /**
     * Ignores the network state it receives; it sits after the Wi-Fi check only so that the
     * local-address lookup runs after it.
     */
    private class LocalAddressChecker(private val host: String) : Func1<NetworkState, Observable<Boolean>> {
        override fun call(t: NetworkState?): Observable<Boolean> {
            return InputValidator.isLocalAddress(host)
        }
    }

    private inner class WifiConnectionChecker(private val controller: CameraSettingsHostController) : Action1<NetworkState> {
        override fun call(networkState: NetworkState?) {
            // External edits pass on any network; an internal edit without Wi-Fi throws, which
            // ends the chain with an error before any address check runs.
            if (networkState !is NetworkState.Connected.Wifi && controller.isInternal) {
                throw controller.NoWifiConnectionException()
            }
        }
    }

    /**
     * These carry no message; TestErrorHandler tells them apart only by type. Being inner, they
     * are created through a controller instance.
     */
    protected inner class NoWifiConnectionException : RuntimeException()
    protected inner class NotLocalAddressException : RuntimeException()
    protected inner class NotRemoteAddressException : RuntimeException()
    protected inner class ExternalTestFailedException(e: Throwable?) : RuntimeException(e)
}
