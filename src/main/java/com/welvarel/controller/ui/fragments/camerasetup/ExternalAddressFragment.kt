/*
 * Lets the user enter an external host, a control port and an optional streaming port for the
 * camera being set up, then save them or skip ahead. On attach, the fields are prefilled from
 * discoveredCamera without overwriting any typed text. The streaming port field is revealed only
 * when the stored ports differ. connect validates the fields and writes a copy of the discovered
 * camera through cameraDataManager.updateDiscoveredCamera; on success it clears the inputs and
 * calls nextScreen(0). The button stays disabled until the save ends either way, and both the save
 * subscription and the prefill subscriptions are cancelled in onViewDetached.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.support.design.widget.TextInputLayout
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import butterknife.findView
import com.welvarel.InputValidator
import com.welvarel.StringUtils
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.activities.setup.ScreenNavigator
import com.welvarel.controller.ui.activities.setup.SetupSettings
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.clear
import com.welvarel.ui.events.EditorActionEvents.editorActions
import com.welvarel.ui.views.EditTextExtensions.setupEditText
import timber.log.Timber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ExternalAddressFragment(
        cameraDataManager: CameraServiceApi,
        cameraIdCallbacks: SetupSettings,
        private val cameraSetupNextCallback: ScreenNavigator,
        private val toolbarController: ToolbarController) : BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks) {

    internal val hostInputLayout: TextInputLayout by findView(R.id.camera_setup_ip_host_input_layout)

    internal val hostEditText: EditText by findView(R.id.camera_setup_ip_host_edit_text)

    internal val portInputLayout: TextInputLayout by findView(R.id.camera_setup_port_input_layout)

    internal val streamPortInputLayout: TextInputLayout by findView(R.id.camera_setup_streaming_port_input_layout)

    internal val portEditText: EditText by findView(R.id.camera_setup_port_edit_text)

    internal val streamPortEditText: EditText by findView(R.id.camera_setup_streaming_port_edit_text)

    @Transient
    private var subscription: Subscription? = null

    internal val remoteSkipButton: Button by findView(R.id.camera_setup_address_remote_skip_button)

    internal val connectButton: Button by findView(R.id.camera_setup_address_button)

    @Transient
    private val subscriptions = CompositeSubscription()

    override fun onViewAttached() {
        toolbarController.setTitleRes(R.string.camera_setup_address_remote_title)

        setupEditText(hostEditText)
        setupEditText(portEditText)
        setupEditText(streamPortEditText)


        // Pressing Go, Send or Done on the keyboard in the port field does the same as tapping the
        // connect button.
        editorActions(portEditText) { id -> id == EditorInfo.IME_ACTION_GO || id == EditorInfo.IME_ACTION_SEND || id == EditorInfo.IME_ACTION_DONE }
                .subscribe { connect(connectButton) }

        remoteSkipButton.setOnClickListener {
            cameraSetupNextCallback.nextScreen(0)
        }

        connectButton.setOnClickListener {
            connect(connectButton)
        }

        // The prefill subscription is held in the composite so onViewDetached can cancel it.
        subscriptions.add(discoveredCamera
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val existingIp = hostEditText.editableText
                    val existingPort = portEditText.editableText
                    val existingStreamPort = streamPortEditText.editableText

                    // The streaming port field is shown and enabled only when
                    // StringUtils.isNotEqualIgnoreCase reports port and portMedia as different,
                    // and validateInput checks that field only while it is enabled.
                    if (StringUtils.isNotEqualIgnoreCase(it.port, it.portMedia, false)) {
                        streamPortInputLayout.visibility = View.VISIBLE
                        streamPortEditText.isEnabled = true
                    }

                    // Each field is filled only while empty, so text the user has typed survives a
                    // later emission of the camera.
                    if (TextUtils.isEmpty(existingIp.toString())) {
                        hostEditText.setText(it.ipAddressExternal)
                    }

                    if (TextUtils.isEmpty(existingPort.toString())) {
                        portEditText.setText(it.port)
                    }

                    if (TextUtils.isEmpty(existingStreamPort.toString())) {
                        existingStreamPort.replace(0, existingStreamPort.length, it.portMedia)
                    }
                })
    }

    override fun onViewDetached() {
        subscription?.unsubscribe()
        // Unlike unsubscribe, clear cancels the members but leaves the CompositeSubscription
        // usable, so a later onViewAttached can add to it again.
        subscriptions.clear()
        clearInputs()
    }

    fun connect(button: View) {
        // Cancelling any earlier save first keeps two updates from running side by side when
        // connect fires twice.
        subscription?.unsubscribe()

        // With invalid input nothing is saved, the button stays enabled, and only the field errors
        // set by validateInput appear.
        validateInput()?.let { hostPort ->
            button.isEnabled = false

            // When no streaming port was given, portMedia falls back to the control port; for
            // example, port "8080" with an empty streaming field saves portMedia "8080".
            subscription = discoveredCamera
                    .flatMap { camera -> cameraDataManager.updateDiscoveredCamera(camera.copy(ipAddressExternal = hostPort.host, port = hostPort.port, portMedia = hostPort.streamPort ?: hostPort.port)) }
                    .toCompletable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(EnableViewAction(button))
                    .subscribe(Action0 {
                        // doOnTerminate has already re-enabled the button before this callback or
                        // the error callback runs.
                        Timber.d("Script Player finished")
                        clearInputs()
                        cameraSetupNextCallback.nextScreen(0)
                    }, Action1<Throwable> { error ->
                        ExternalAddressErrorLogger.call(error)
                        // The inputs are left as they are on failure, so the user can correct them
                        // and retry.
                        hostInputLayout.error = "Failed to save the address."
                    })
        }
    }

    /**
     * Every check runs rather than stopping at the first, so each bad field shows its own error at
     * once; the result is null if any check fails, and otherwise holds the raw field texts.
     */
    private fun validateInput(): ExternalHostPort? {
        portInputLayout.error = null
        hostInputLayout.error = null
        val ip = hostEditText.editableText.toString()
        val port = portEditText.editableText.toString()
        // An empty streaming port field becomes null, which connect later replaces with the
        // control port.
        val streamPort = streamPortEditText.editableText.toString().let { if (TextUtils.isEmpty(it)) null else it }

        var isError = false

        if (!InputValidator.isValidIp(ip)) {
            hostInputLayout.error = "Please enter a valid host address."
            isError = true
        }

        if (!InputValidator.isValidPortField(port)) {
            portInputLayout.error = "Please enter a port between 0 - 65535"
            isError = true
        }

        // The streaming port is checked only when the prefill enabled its field, that is, when the
        // camera's two ports differ.
        if (streamPortEditText.isEnabled && !InputValidator.isValidPortField(streamPort)) {
            streamPortInputLayout.error = "Please enter a port between 0 - 65535"
            isError = true
        }

        if (isError) {
            return null
        } else {
            return ExternalHostPort(ip, port, streamPort)
        }
    }

    private fun clearInputs() {
        hostEditText.clear()
        portEditText.clear()
        streamPortEditText.clear()
    }

    /**
     * streamPort is null when its field was left empty.
     */
    private data class ExternalHostPort(val host: String, val port: String, val streamPort: String?)

    private object ExternalAddressErrorLogger : Action1<Throwable> {
        override fun call(error: Throwable) {
            Timber.e(error, "Failed to set external address: %s", error.message)
        }
    }

    /**
     * Passed to doOnTerminate so that the button given to connect is re-enabled however the save
     * ends.
     */
    private class EnableViewAction(private val view: View) : Action0 {
        override fun call() {
            view.isEnabled = true
        }
    }
}
