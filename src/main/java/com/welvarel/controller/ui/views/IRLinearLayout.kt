/*
 * Shows a picker for a camera's infrared mode and sends the chosen mode to that camera. On attach
 * it subscribes to the injected camera observable. Each result decides from its features string
 * whether the layout is shown and which IR states may be offered, and it rebinds the three mode
 * buttons to that result's camera. Tapping the picker toggles the offered mode buttons. Tapping a
 * mode runs sendIrCommand on the io scheduler, and progress, result and error are handled on the
 * main thread. All Rx work shares one CompositeSubscription, which is cleared on detach.
 */
package com.welvarel.controller.ui.views

import android.content.Context
import android.support.design.widget.Snackbar
import android.support.v4.widget.ContentLoadingProgressBar
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.bindView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.IRState
import com.welvarel.di.ViewInjector as ViewInjector2
import com.welvarel.AppHelpersKt.getViewUtils
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.cameras.IRStateParser
import com.welvarel.io.managers.CameraServiceApi
import rx.Observable
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class IRLinearLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    interface IRLinearLayoutInjector { fun inject(view: IRLinearLayout) }

    /**
     * Read in onAttachedToWindow; being lateinit, it must be set by injection before the view is
     * attached, or that read throws.
     */
    lateinit var cameraObservable: Observable<CameraServiceApi.CameraAndFeaturesResult>

    /**
     * Built on first access, which happens inside a mode button's click handler.
     */
    val cameraScriptPlayer: CameraScriptPlayer by lazy(CameraScriptPlayerProvider::create)
    /**
     * clear() on detach unsubscribes everything but leaves the composite usable, so a later attach
     * can add to it again.
     */
    private val subscriptions: CompositeSubscription by lazy(SubscriptionsProvider::create)
    /**
     * Stays empty until the first camera result arrives; while empty, toggleIrButtons changes no
     * mode button's visibility and only flips the picker's selected state.
     */
    private var irStates: Set<IRState> = emptySet()

    init {
        // Injection is skipped in edit mode, so cameraObservable stays unset; onAttachedToWindow
        // returns early in that case.
        if (!isInEditMode) {
            // The activity exposes its injector as a system service.
            (this.context.getSystemService("dagger_service_activity") as IRLinearLayoutInjector).inject(this)
        }
    }

    /**
     * Each view is looked up by id on first access, so none of these may be read before the child
     * views exist.
     */
    val irOnBtn: Button by bindView(R.id.player_controller_btn_ir_on)
    val irAutoBtn: Button by bindView(R.id.player_controller_btn_ir_auto)
    val irOffBtn: Button by bindView(R.id.player_controller_btn_ir_off)
    val irPickerBtn: Button by bindView(R.id.player_controller_btn_ir_picker)
    val irPickerProgress: ContentLoadingProgressBar by bindView(R.id.player_controller_btn_ir_picker_progress)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode)
            return

        // Every emission re-runs applyIrStates and replaces all four click listeners, so the mode
        // buttons always target the latest discoveredCamera.
        subscriptions.add(cameraObservable
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result ->
                /* Extract the IR states from the check camera features result. */
                val cameraFeaturesString = result.camerasFeatures.features
                val discoveredCamera = result.discoveredCamera
                // The visibility flag is a plain substring test: a features string without "IR"
                // hides the whole layout and clears irStates, even though the parsed set is still
                // computed.
                applyIrStates(cameraFeaturesString.contains("IR"),
                    IRStateParser.parseFeatures(cameraFeaturesString))

                // Each tap adds a new subscription and does not cancel an earlier one.
                // doOnSubscribe runs at subscribe time on the main thread, because it sits below
                // subscribeOn; the toggle inside ShowProgressAction then collapses the open mode
                // buttons.
                irAutoBtn.setOnClickListener {
                    val irState = IRState.AUTO
                    subscriptions.add(cameraScriptPlayer
                        .sendIrCommand(discoveredCamera, irState)
                        .toCompletable()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(ShowProgressAction(this))
                        .doOnTerminate(HideProgressAction(this))
                        .subscribe(ShowResultSnackbarAction(this, irState), ShowErrorToastAction(this)))
                }

                irOffBtn.setOnClickListener {
                    val irState = IRState.OFF
                    subscriptions.add(cameraScriptPlayer
                        .sendIrCommand(discoveredCamera, irState)
                        .toCompletable()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(ShowProgressAction(this))
                        .doOnTerminate(HideProgressAction(this))
                        .subscribe(ShowResultSnackbarAction(this, irState), ShowErrorToastAction(this)))
                }

                irOnBtn.setOnClickListener {
                    val irState = IRState.ON
                    subscriptions.add(cameraScriptPlayer
                        .sendIrCommand(discoveredCamera, irState)
                        .toCompletable()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(ShowProgressAction(this))
                        .doOnTerminate(HideProgressAction(this))
                        .subscribe(ShowResultSnackbarAction(this, irState), ShowErrorToastAction(this)))
                }

                // Only this button expands or collapses the mode buttons; the mode buttons
                // themselves collapse through ShowProgressAction.
                irPickerBtn.setOnClickListener { toggleIrButtons() }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    /**
     * When shown, the mode buttons and progress bar are reset to hidden, so the picker always
     * starts collapsed after a new camera result.
     */
    fun applyIrStates(visible: Boolean, states: Set<IRState>) {
        if (!visible) {
            visibility = View.GONE
            irStates = emptySet()
        } else {
            irStates = states
            irPickerProgress.hide()
            irOffBtn.visibility = View.GONE
            irOnBtn.visibility = View.GONE
            irAutoBtn.visibility = View.GONE
            visibility = View.VISIBLE
        }
    }

    /**
     * Selected means the mode buttons are showing. For example, with irStates {ON, AUTO} and the
     * picker unselected, ON and AUTO become visible, OFF is untouched, and the picker turns
     * selected. The local visibility shadows the view's own property.
     */
    fun toggleIrButtons() {
        val isSelected = irPickerBtn.isSelected
        val visibility = if (isSelected) View.GONE else View.VISIBLE

        for (state in irStates) when (state) {
            IRState.ON -> irOnBtn.setVisibility(visibility)
            IRState.OFF -> irOffBtn.setVisibility(visibility)
            IRState.AUTO -> irAutoBtn.setVisibility(visibility)
            else -> {
            }
        }

        irPickerBtn.isSelected = !isSelected
    }


    private object CameraScriptPlayerProvider {
        fun create(): CameraScriptPlayer {
            return getViewUtils().getScriptPlayer()
        }
    }
    private object SubscriptionsProvider {
        fun create(): CompositeSubscription {
            return CompositeSubscription()
        }
    }

    /**
     * Disables the picker so it cannot be toggled mid-request, and collapses the mode buttons,
     * which are open when a mode is tapped.
     */
    private class ShowProgressAction(private val layout: IRLinearLayout) : Action1<Subscription> {
        override fun call(subscription: Subscription) {
            layout.irPickerProgress.show()
            layout.irPickerBtn.isEnabled = false
            layout.toggleIrButtons()
        }
    }
    /**
     * Used with doOnTerminate, so it runs on both success and error. It re-enables the picker but
     * leaves the mode buttons collapsed.
     */
    private class HideProgressAction(private val layout: IRLinearLayout) : Action0 {
        override fun call() {
            layout.irPickerProgress.hide()
            layout.irPickerBtn.isEnabled = true
        }
    }
    /**
     * A state with no matching string yields 0, and no snackbar is shown. The layout's parent is
     * passed as the anchor view, so the layout must be attached to a parent.
     */
    private class ShowResultSnackbarAction(private val layout: IRLinearLayout, private val state: IRState) : Action0 {
        override fun call() {
            val message = when (state) {
                IRState.OFF -> R.string.camera_player_set_ir_off_success_snackbar
                IRState.ON -> R.string.camera_player_set_ir_on_success_snackbar
                IRState.AUTO -> R.string.camera_player_set_ir_auto_success_snackbar
                else -> 0
            }

            if (message != 0) {
                Snackbar.make(layout.parent as View,
                           message,
                           Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }
    /**
     * Logs the failure to Crashlytics, then shows a fixed toast that names no IR state.
     */
    private class ShowErrorToastAction(private val layout: IRLinearLayout) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            com.crashlytics.android.Crashlytics.logException(throwable)
            Toast.makeText(layout.context, "Failed to change IR", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
