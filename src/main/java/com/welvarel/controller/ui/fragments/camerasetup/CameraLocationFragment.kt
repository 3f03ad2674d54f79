/*
 * Lets the user name where a camera sits during setup, by typing into a field or tapping a preset
 * button, and stores that name on the discovered camera. On attach, the field is pre-filled from
 * the camera's stored location and the listeners are wired. A save copies the camera with the
 * trimmed text, updates it through the camera service, reports the connection to analytics and
 * moves on once the update completes. All Rx work runs on the io scheduler and delivers on the
 * main thread, tracked in one composite that is cleared on detach.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText

import butterknife.findOptionalView

import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.activities.setup.ScreenNavigator
import com.welvarel.controller.ui.activities.setup.SetupSettings
import com.welvarel.data.Type
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.ui.EditTextHelper
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.RxDialogExt.showDialogOnSubscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

internal class CameraLocationFragment(private val callback: ScreenNavigator,
                                      cameraDataManager: CameraServiceApi,
                                      private val analyticsManager: AnalyticsTracker,
                                      private val toolbarController: ToolbarController,
                                      cameraIdCallbacks: SetupSettings) :
        BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks) {

    /**
     * Each of these views may be absent from the layout, so every use goes through a safe call and
     * does nothing when the view is missing.
     */
    internal val locationEdit: EditText? by findOptionalView(R.id.setup_camera_location_name_text)
    internal val button: Button? by findOptionalView(R.id.setup_camera_location_button)
    private val presetButtonSetupBedroom: Button? by findOptionalView(R.id.setup_camera_location_presets_bedroom)
    private val presetButtonSetupLiving_room: Button? by findOptionalView(R.id.setup_camera_location_presets_living_room)
    private val presetButtonSetupKitchen: Button? by findOptionalView(R.id.setup_camera_location_presets_kitchen)
    private val presetButtonSetupOffice: Button? by findOptionalView(R.id.setup_camera_location_presets_office)
    private val presetButtonSetupHallway: Button? by findOptionalView(R.id.setup_camera_location_presets_hallway)
    private val presetButtonSetupFront_door: Button? by findOptionalView(R.id.setup_camera_location_presets_front_door)
    private val presetButtonSetupBaby_room: Button? by findOptionalView(R.id.setup_camera_location_presets_baby_room)
    private val presetButtonSetupStorage: Button? by findOptionalView(R.id.setup_camera_location_presets_storage)
    private val presetButtonSetupLounge: Button? by findOptionalView(R.id.setup_camera_location_presets_lounge)
    /**
     * Holds the prefill and save subscriptions, and is cleared rather than unsubscribed on detach
     * so it can accept new ones after the view attaches again.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    override fun onViewAttached() {

        toolbarController.setTitleRes(R.string.setup_camera_location_title)

        // Pre-fill the field with the location already stored for the camera
        val prefillSubscription = discoveredCamera
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ camera -> locationEdit?.setText(camera.location) }, PrefillErrorHandler.instance)
        // Registered so that a lookup still pending at detach is dropped instead of writing into a
        // detached field; lookup errors are only logged.
        subscriptions.add(prefillSubscription)

        button?.setOnClickListener { saveLocation() }

        presetButtonSetupBedroom?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupLiving_room?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupKitchen?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupOffice?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupHallway?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupFront_door?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupBaby_room?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupStorage?.setOnClickListener(this::onPresetLocationClick)
        presetButtonSetupLounge?.setOnClickListener(this::onPresetLocationClick)


        locationEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Saving is allowed only for non-blank text: an empty field or one holding only
                // spaces disables the button, while "Den" enables it.
                button?.isEnabled = !editable.isBlank()
            }

        })

    }

    override fun onViewDetached() {
        EditTextHelper.hideKeyboard(locationEdit)
        subscriptions.clear()
    }

    // Copies the preset button's label into the location field and saves it
    fun onPresetLocationClick(view: View) {
        // Only a Button carries a label to copy, so any other view is ignored.
        if (view !is Button) {
            return
        }

        locationEdit?.let {
            // Replacing the text fires the watcher above, which enables the button before the save
            // disables it again; the cursor goes after the label so further typing appends to it.
            it.editableText.clear()
            it.editableText.append(view.text)
            Selection.setSelection(it.editableText, it.editableText.length)
            saveLocation()
        }
    }

    fun saveLocation() {
        // Trimmed, so "  Garage  " is stored as "Garage"; when the field is absent the result is
        // null, and that null is written into the camera copy.
        val location = locationEdit?.editableText?.toString()?.trim()

        val updateLocationObservable = discoveredCamera
                .flatMap { camera -> cameraDataManager.updateDiscoveredCamera(camera.copy(location = location)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The button stays disabled while the save runs and is re-enabled when the subscription
        // ends, whether by completion, error or the detach clearing it.
        val saveSubscription = showDialogOnSubscribe(updateLocationObservable, view, R.string.setup_camera_location_saving_dialog)
                .doOnSubscribe { button?.isEnabled = false }
                .doOnUnsubscribe { button?.isEnabled = true }
                .subscribe({ camera ->
                    val cameraManufacturer = camera.cameraManufacturer
                    val cameraModel = camera.cameraModel
                    val cameraVersion = camera.cameraVersion
                    // A missing version or location is sent to analytics as an empty string, a
                    // missing RTSP port as false, and only MANUAL cameras are flagged as manual.
                    val version = cameraVersion ?: ""
                    val hasRtspPort = camera.portRtsp != null
                    val uPnPEnabled = camera.isUPnPEnabled
                    val cameraLocation = camera.location
                    analyticsManager.trackCameraConnected(cameraManufacturer, cameraModel, version, hasRtspPort, uPnPEnabled, cameraLocation ?: "",
                            camera.type == Type.MANUAL)
                }, SaveErrorHandler.instance, { callback.nextScreen(0) })
        // Only the completion callback calls nextScreen(0), so a failed update is just logged by
        // SaveErrorHandler and the user stays on this screen.
        subscriptions.add(saveSubscription)
    }
}
