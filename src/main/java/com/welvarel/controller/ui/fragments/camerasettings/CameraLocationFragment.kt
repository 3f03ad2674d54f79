/*
 * Shows an editable location for one camera and saves it back. On attach, the stored camera is
 * loaded off the main thread and its location is put into the text field. A preset button replaces
 * the field with its own label and saves at once, and leaving the screen saves again. A save
 * fetches the camera, writes a copy with the trimmed text through the camera service, and repeats
 * the write to the Owlr service when the camera has an Owlr id. The locationLoaded flag is set
 * only after a successful load and gates the save on detach, and one CompositeSubscription
 * collects every load and save.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import butterknife.findOptionalView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.ui.EditTextHelper
import com.welvarel.ui.RxDialogExt
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.activities.ViewPresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Lets the user set the camera's location, either as free text or from a preset button.
 * The location is saved when a preset is picked and when the view is detached.
 */
class CameraLocationFragment (
    private val cameraId: String,
    private val cameraDataManager: CameraServiceApi,
    private val toolbarController: ToolbarController,
    private val owlrServiceManager: OwlrServiceManager
) : ViewPresenter() {
    /**
     * The lookup is optional, so this is null when the layout has no such view, which is why every
     * use goes through a safe call.
     */
    internal val locationEdit: EditText? by findOptionalView(R.id.setup_camera_location_name_text)

    /**
     * This button is hidden on attach, and the text listener keeps it enabled only while the field
     * holds non-blank text.
     */
    internal val button: Button? by findOptionalView(R.id.setup_camera_location_button)


    /**
     * Each preset's visible label is the exact text it writes into the field, and all of them
     * share onPresetLocationClick.
     */
    private val presetButtonSetupBedroom: Button? by findOptionalView(R.id.setup_camera_location_presets_bedroom)
    private val presetButtonSetupLiving_room: Button? by findOptionalView(R.id.setup_camera_location_presets_living_room)
    private val presetButtonSetupKitchen: Button? by findOptionalView(R.id.setup_camera_location_presets_kitchen)
    private val presetButtonSetupOffice: Button? by findOptionalView(R.id.setup_camera_location_presets_office)
    private val presetButtonSetupHallway: Button? by findOptionalView(R.id.setup_camera_location_presets_hallway)
    private val presetButtonSetupFront_door: Button? by findOptionalView(R.id.setup_camera_location_presets_front_door)
    private val presetButtonSetupBaby_room: Button? by findOptionalView(R.id.setup_camera_location_presets_baby_room)
    private val presetButtonSetupStorage: Button? by findOptionalView(R.id.setup_camera_location_presets_storage)
    private val presetButtonSetupLounge: Button? by findOptionalView(R.id.setup_camera_location_presets_lounge)


    private val subscriptions = CompositeSubscription()

    /**
     * This flag is true only once the load in the current attach has delivered a camera, and it
     * stays false if the load fails.
     */
    private var locationLoaded = false

    /**
     * Sets the toolbar title, pre-fills the current location and wires the preset buttons
     * and the text listener.
     */
    override fun onViewAttached() {
        toolbarController.setTitleRes(R.string.camera_settings_location_title)
        button?.visibility = View.GONE

        // The flag is reset before loading, so a detach that comes before the load finishes skips
        // the save and does not overwrite the stored location with an unfilled field.
        locationLoaded = false
        // The load runs on the io scheduler and delivers on the main thread, where setText may
        // touch the view, and failures go to LoadErrorHandler.
        val subscription = cameraDataManager.getDiscoveredCamera(cameraId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ camera -> locationEdit?.setText(camera.location); locationLoaded = true }, LoadErrorHandler)
        subscriptions.add(subscription)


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
            override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // This runs for typed text, preset text and the loaded value alike; for example, "   "
            // is blank, so the button is disabled.
            override fun afterTextChanged(editable: Editable) {
                button?.isEnabled = !editable.isBlank()
            }
        })
    }


    /**
     * Runs on every detach; once the current location has loaded, leaving the screen issues a
     * save, even if nothing changed.
     */
    override fun onViewDetached() {
        EditTextHelper.hideKeyboard(locationEdit)
        // A preset click followed by leaving the screen therefore saves the same text twice.
        if (locationLoaded) saveLocation()
    }


        fun onPresetLocationClick(view: View) {
            // Clicks from any view that is not a Button are ignored, since the location comes from
            // the button's text.
            if(view !is Button) return

            locationEdit?.let {
                // The editable is cleared and appended in place, so the text listener sees the new
                // value before the save reads it.
                it.editableText.clear()
                it.editableText.append(view.text)
                Selection.setSelection(it.editableText, it.editableText.length)
                saveLocation()
            }
        }

    fun saveLocation() {
        // The text is trimmed, so " Kitchen " is stored as "Kitchen", and a missing field yields
        // "".
        val trimmedLocation = locationEdit?.editableText?.toString()?.trim() ?: ""

        // The camera is fetched again, copied with only the location changed, and written. The
        // stored result then goes to buildUpdateObservable. Converting to a Completable means only
        // completion or failure reaches the subscriber.
        val obs = cameraDataManager.getDiscoveredCamera(cameraId)
            .flatMap(Func1<DiscoveredCamera, Observable<DiscoveredCamera>> { camera -> cameraDataManager.updateDiscoveredCamera(camera.copy(location=trimmedLocation)) })
            .flatMap(Func1<DiscoveredCamera, Observable<DiscoveredCamera>> { camera -> buildUpdateObservable(camera) })
            .toCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The saving dialog stays up until the chain ends, and the toast is shown only if the view
        // still exists when the chain completes.
        val subscription = RxDialogExt.showDialogUntilDismissed(obs, view, R.string.setup_camera_location_saving_dialog)
            .subscribe({ view?.let { Toast.makeText(it.context, R.string.camera_settings_camera_location_saved_toast, Toast.LENGTH_SHORT).show() } }, SaveErrorHandler)
        subscriptions.add(subscription)
    }

    // Cameras known to the Owlr service are updated there too; others are passed through.
    private fun buildUpdateObservable(camera: DiscoveredCamera): Observable<DiscoveredCamera> {
        if (camera.owlrCameraId == null) {
            return Observable.just(camera)
        } else {
            // The fragment's cameraId is passed here, with a null location or name sent as "".
            return owlrServiceManager.discoverCamera(
                cameraId,
                camera.location ?: "",
                camera.name ?: "",
                camera.cameraModel,
                camera.cameraManufacturer
            )
        }
    }
}
