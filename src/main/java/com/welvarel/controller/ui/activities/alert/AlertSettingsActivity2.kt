/*
 * Runs a camera's motion-alert settings screen: it loads the notification channels, the alert
 * state and the stored camera settings together, then drives the switches, seek bar, email field
 * and banners from one AlertSettingsState. Turning the push or email switch validates input,
 * updates the remote channel, saves the matching CameraSettings field, then refetches and applies
 * the channels. The master switch, the sensitivity seek bar and the discovery result each lead to
 * enabling alerts, opening the subscription flow, or changing motion detection. All state changes
 * pass through updateState, which stores the state, applies it to this presenter and recomputes
 * the snooze banner from the last channel's mute time. onViewAttached starts the listeners and
 * chains, and onViewDetached ends them.
 */
package com.welvarel.controller.ui.activities.alert

import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v4.widget.ContentLoadingProgressBar
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import butterknife.bindView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.CameraSettings
import com.welvarel.data.NotificationChannel
import com.welvarel.data.getMotionSensitivityFromSeekbar
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.CameraSettingsRepository
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.ViewPresenter
import com.welvarel.ui.activities.result.ActivityResultListener
import com.welvarel.ui.activities.a.ActivityState
import com.welvarel.ui.views.EditTextExtensions
import com.welvarel.ui.views.OwlrSwitchCompat
import com.welvarel.app.preferences.UserPreferences
import com.welvarel.ui.AlertDialogExt
import com.welvarel.ui.events.CompoundButtonCheckedEvent
import com.welvarel.ui.events.SeekBarChangeEvents
import com.welvarel.ui.events.SwitchCheckedEvents
import com.welvarel.ui.events.SeekBarChangeEvent
import com.welvarel.TimeKt.currentTimeMillis as currentTimeUtc
import logging.util.Logger
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.Callable

/**
 * cameraId keys every camera, channel and settings lookup below, and implementing
 * ActivityResultListener lets activityResultController deliver results to onActivityResult while
 * attached.
 */
class AlertSettingsActivity2(
    private val cameraId: String,
    private val alertController: AlertInteractor,
    private val navigationController: ActivityNavigator,
    private val cameraDataManager: CameraServiceApi,
    private val owlrService: OwlrServiceManager,
    private val owlrPreferences: UserPreferences,
    private val cameraScriptPlayer: CameraScriptPlayer,
    private val activityResultController: ActivityState,
    private val cameraSettingsDataManager: CameraSettingsRepository
) : ViewPresenter(), ActivityResultListener {

    val statusText by bindView<TextView>(R.id.alert_setting_status_text)
    internal val alertConstraint by bindView<ConstraintLayout>(R.id.alert_constraint)
    val pushSwitch by bindView<OwlrSwitchCompat>(R.id.alert_setting_push_switch)
    val emailSwitch by bindView<OwlrSwitchCompat>(R.id.alert_setting_email_switch)
    val emailAddressEditText by bindView<EditText>(R.id.alert_setting_email_edit_text)
    val loadingView by bindView<ContentLoadingProgressBar>(R.id.alert_setting_loading)
    val bannerMotionDetectionArmed by bindView<TextView>(R.id.alert_setting_banner_armed)
    internal val bannerMotionDetectionMuted by bindView<TextView>(R.id.alert_setting_banner_muted)
    val motionSensitivitySeekBar by bindView<SeekBar>(R.id.alert_setting_motion_sen_seek)
    val enabledSwitch by bindView<OwlrSwitchCompat>(R.id.alert_setting_motion_detection_switch)
    internal val emailAddressInputLayout by bindView<TextInputLayout>(R.id.alert_setting_email_input_layout)
    internal val manageSubscriptionsText by bindView<TextView>(R.id.alert_setting_manage_subscriptions_text)

    /**
     * Holds the long-lived chains so onViewDetached can end them in one call; once a
     * CompositeSubscription is unsubscribed, anything added to it later is unsubscribed at once.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Starts as Loading until loadAlertSettings delivers; every later change goes through
     * updateState so the view and banner stay in step with it.
     */
    private var state: AlertSettingsState = AlertSettingsState.LoadingState.INSTANCE
    /**
     * The banner last applied; syncSnoozeState compares a newly computed banner against it and
     * only reapplies when they differ.
     */
    private var snoozeState: AlertSettingsBannerState = AlertSettingsBannerState.InactiveState
    /**
     * Latest channels from the server or the local defaults; syncSnoozeState reads only the last
     * entry's mute time.
     */
    private var channels = listOf<NotificationChannel>()

    /**
     * Reads an empty string when the field has no text; the setter edits the existing Editable in
     * place, clearing it and then appending, instead of replacing it.
     */
    var emailAddress: String
        get() = emailAddressEditText.text?.toString() ?: ""
        set(value) {
            val text = emailAddressEditText.text
            text.clear()
            text.append(value)
        }

    /**
     * Order matters: result listening is attached first, then loading starts, then each widget is
     * bound; every bind method drops the first event its source emits with skip(1).
     */
    override fun onViewAttached() {
        // Attach to get activity result events
        activityResultController.attach(this)

        EditTextExtensions.setupEditText(emailAddressEditText)
        manageSubscriptionsText.setOnClickListener {
            navigationController.openPlayAccount()
        }

        loadAlertSettings()
        bindEnabledSwitch()
        bindMotionSensitivity()
        bindEmailSwitch()
        bindPushSwitch()
    }

    /**
     * Detaches result listening, ends every chain held in subscriptions, and lets the current
     * banner state clear its own subscriptions.
     */
    override fun onViewDetached() {
        activityResultController.detach(this)

        subscriptions.unsubscribe()
        snoozeState.clearSubscriptions()
    }

    /**
     * Only discovery request codes are consumed (returning true); any other code returns false. A
     * non-OK result quietly unchecks the master switch, and an OK result runs the same validation
     * and save as turning the switch on in a valid subscription state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (ActivityNavigator.intents.isStartDiscoveryRequest(requestCode)) {
            if (resultCode != Activity.RESULT_OK) {
                enabledSwitch.setCheckedQuietly(false, true)
            } else {
                saveAlertSettings()
            }

            return true
        }

        return false
    }

    private fun loadAlertSettings() {
        // zip waits for one item from each of the three sources (channels, alert state, stored
        // settings) before building InitialState; work runs on the io scheduler and results arrive
        // on the main thread, and an error from any source goes to the error handler.
        val subscription = fetchNotificationChannels()
            .zipWith(alertController.observeAlertState(),
                Func2 { notificationChannels: List<NotificationChannel>, alertState: AlertInteractor.AlertState ->
                    Pair(notificationChannels, alertState)
                })
            .zipWith(cameraSettingsDataManager.getCameraSettings(cameraId).toObservable(),
                Func2 { data: Pair<List<NotificationChannel>, AlertInteractor.AlertState>, cameraSettings: CameraSettings ->
                    InitialState(cameraSettings, data.first, data.second)
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<InitialState> { data ->
                channels = data.channels
                // The stored address is set first, but applyNotificationChannels runs afterwards,
                // so an email channel's recipient overwrites it when one is present.
                emailAddress = data.cameraSettings.motionAlertsSetting?.emailAddress ?: ""
                // The state is set before the channels are applied so that setEmailAddressEnabled,
                // called from applyNotificationChannels, sees the new state in its armed check.
                updateState(AlertSettingsState.FACTORY.fromState(data.alertState))
                applyNotificationChannels(data.channels)
            }, Action1 { error ->

                Logger.d(error, "Failed to update Alert from cameras")

                // Retry puts the screen back into Loading and reruns the whole load, adding a new
                // subscription to subscriptions.
                val listener = View.OnClickListener {
                    updateState(AlertSettingsState.LoadingState.INSTANCE)
                    loadAlertSettings()
                }

                // The bar is indefinite, so it stays on screen until the user presses retry or it
                // is dismissed.
                val errorBar = Snackbar.make(
                    alertConstraint, R.string.alert_motion_detection_refreshed_failed, Snackbar.LENGTH_INDEFINITE
                )
                errorBar.setAction(R.string.alert_motion_detection_refreshed_failed_retry, listener)
                errorBar.show()

            })

        subscriptions.add(subscription)
    }

    /**
     * Channels are matched by their type string and any other type is ignored; if the list holds
     * two channels of the same type, the later one decides the switch and address. Switches are
     * set through setCheckedQuietly.
     */
    private fun applyNotificationChannels(it: List<NotificationChannel>) {
        for (channel in it) {
            when (channel.type) {
                "push" -> {
                    pushSwitch.setCheckedQuietly(channel.enabled, true)
                }
                "email" -> {
                    emailAddress = channel.recipient.toString()
                    emailSwitch.setCheckedQuietly(channel.enabled, true)
                    // Re-runs the email field setup with its current enabled flag, so the focus
                    // and tap behaviour follow the email switch state just applied.
                    setEmailAddressEnabled(emailAddressEditText.isEnabled)
                }
            }
        }
    }

    /**
     * For a camera with no remote id (null or 0), it returns two locally built enabled channels,
     * email first with the default notification address and push second, without a service call;
     * otherwise it asks cameraDataManager for that id's channels.
     */
    private fun fetchNotificationChannels(): Observable<List<NotificationChannel>> {
        return cameraDataManager.getDiscoveredCamera(cameraId)
            .flatMap { cam ->
                val owlrCameraId = cam.owlrCameraId
                if (owlrCameraId == null || owlrCameraId == 0L) {
                    return@flatMap Observable.fromCallable<List<NotificationChannel>>(
                        Callable {
                            listOf(
                                NotificationChannel(
                                    0L, 0L, true,
                                    owlrPreferences.defaultNotificationEmailAddress,
                                    null, null, "email"
                                ),
                                NotificationChannel(0L, 0L, true, null, null, null, "push")
                            )
                        }
                    )
                }
                else {
                    return@flatMap cameraDataManager.findNotificationChannels(owlrCameraId)
                }
            }
    }

    private fun saveAlertSettings() {
        var checks = pushSwitch.isChecked || emailSwitch.isChecked

        // Validate the settings - show warning dialogs if configuration is illegal
        if (!checks) {
            AlertDialogExt.`showAlertDialog$default`(
                alertConstraint,
                R.string.alert_settings_error_need_notification_title,
                R.string.alert_settings_error_need_notification_message,
                R.string.alert_settings_error_need_notification_positive, null, null, null, null, null, null, null, 2032, null
            )
        }

        if (emailSwitch.isChecked) {
            val emailpattern = Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
            checks = checks && emailpattern
            if (!emailpattern) {
                emailAddressInputLayout.error = getString(R.string.feedback_error_email)
            }
        }

        if (checks) {
            // Captured before doOnSubscribe switches to Loading, so a failure returns the screen
            // to the state it was in before the call rather than leaving it in Loading.
            val previousState = state

            // The interactor gets both switch values, the seek bar progress and the typed address;
            // because of onErrorReturn, failures reach the success handler as previousState and
            // the error callback is normally not reached.
            alertController.enableAlerts(pushSwitch.isChecked, emailSwitch.isChecked, motionSensitivitySeekBar.progress, emailAddress)
                .map { AlertSettingsState.FACTORY.fromState(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
                .onErrorReturn { previousState }
                .subscribe(Action1<AlertSettingsState> {
                    updateState(it)
                }, Action1 {
                    Logger.d(it, "Unable to enable motion detection")
                })
                .let { subscriptions.add(it) }
        } else {
            enabledSwitch.setCheckedQuietly(false, true)
        }
    }

    /**
     * Runs when the master switch is turned off while armed: it shows Loading, then applies the
     * state mapped from the interactor's result, or the state from before the call if it fails.
     */
    private fun disableMotionDetection() {

        val previousState = state

        alertController
            .updateMotionSensitivity(motionSensitivitySeekBar.progress)
            .map { AlertSettingsState.FACTORY.fromState(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
            .onErrorReturn { previousState }
            .subscribe(Action1<AlertSettingsState> {
                updateState(it)
            }, Action1 {
                Logger.d(it, "Unable to disable motion detection")
            })
            .let { subscriptions.add(it) }
    }

    /**
     * Allowed only while armed. When onNext runs, state is still Loading, so syncSnoozeState there
     * yields the inactive banner; the armed or muted banner comes when doOnUnsubscribe restores
     * prevState after the chain ends, rerunning syncSnoozeState with the refreshed channels. On
     * failure prevState is restored the same way.
     */
    fun unsnooze() {

        if (state !is AlertSettingsState.ArmedState) {
            // Only possible while armed
            return
        }

        val prevState = state

        alertController.snoozeNotifications()
            .flatMap { fetchNotificationChannels() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
            .doOnUnsubscribe(Action0 {
                updateState(prevState)
            })
            .subscribe(Action1<List<NotificationChannel>> {
                channels = it
                syncSnoozeState(state)

                Snackbar.make(alertConstraint, R.string.alert_unsnooze_successfully, Snackbar.LENGTH_LONG).show()

            }, Action1 {
                Snackbar.make(alertConstraint, R.string.alert_unsnooze_failed, Snackbar.LENGTH_LONG).show()
            })
    }

    /**
     * Same flow as unsnooze, but passes the chosen minutes to snoozeNotifications; the refetched
     * channels carry the new mute time that the restored armed state turns into the muted banner.
     */
    fun snooze(minutes: Int) {

        if (state !is AlertSettingsState.ArmedState) {
            // Only possible while armed
            return
        }

        val prevState = state

        alertController.snoozeNotifications(minutes)
            .flatMap { fetchNotificationChannels() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
            .doOnUnsubscribe(Action0 {
                updateState(prevState)
            })
            .subscribe(Action1<List<NotificationChannel>> {
                channels = it
                syncSnoozeState(state)

                Snackbar.make(alertConstraint, R.string.alert_snoozed_successfully, Snackbar.LENGTH_LONG).show()

            }, Action1 {
                Snackbar.make(alertConstraint, R.string.alert_snoozed_failed, Snackbar.LENGTH_LONG).show()
            })
    }

    /**
     * Only the turn-off error is cleared, so an invalid-address error set elsewhere stays. Focus
     * and click handling are reset to defaults each call; while armed with email on, the field is
     * made non-focusable and a tap shows the turn-off error instead of allowing edits.
     */
    fun setEmailAddressEnabled(enable: Boolean) {

        val emailError = getString(R.string.alert_settings_motion_email_error_turn_off)
        if (emailAddressInputLayout.error == emailError) {
            emailAddressInputLayout.error = null
        }

        emailAddressEditText.setOnClickListener(null)
        emailAddressEditText.isFocusable = true
        emailAddressEditText.isFocusableInTouchMode = true
        emailAddressEditText.isEnabled = enable

        if (state is AlertSettingsState.ArmedState && emailSwitch.isChecked) {
            emailAddressEditText.isFocusable = false
            emailAddressEditText.setOnClickListener {
                emailAddressInputLayout.error = emailError
            }
        }
    }

    /**
     * Binds IO click state push alert switch.
     */
    private fun bindPushSwitch() {
        // Path per toggle: validation in checkPushSwitchInput, which may revert and emit nothing,
        // then the remote channel update with Loading shown, then saving isPushEnabled, then
        // refetching and applying channels.
        SwitchCheckedEvents.switchCheckedChanges(pushSwitch)
            .skip(1)
            .flatMap { checkPushSwitchInput(it.checked) }
            .flatMap { checked ->
                val previousState = state

                // If the update completes without emitting (no positive remote id, or no push
                // token), flatMap passes nothing on, so nothing is saved or refetched. On error
                // the switch is quietly reverted, a snackbar shows, and the outer chain keeps
                // listening.
                pushChannelUpdate(checked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext {
                        // In case of failure revert switch transition
                        pushSwitch.setCheckedQuietly(!checked, true)

                        Snackbar.make(alertConstraint, R.string.alert_channel_push_update_failed, Snackbar.LENGTH_LONG).show()
                        Observable.empty<NotificationChannel>()
                    }
                    .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
                    .doOnUnsubscribe(Action0 { updateState(previousState) })
            }
            .flatMap { savePushAlertSettings(pushSwitch.isChecked).andThen(Observable.just(it)) }
            .flatMap { fetchNotificationChannels() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1<List<NotificationChannel>> {
                    channels = it
                    applyNotificationChannels(it)
                    syncSnoozeState(state)
                }, Action1 {
                    Logger.d(it, "Error on updating push channel")
                }
            )
            .let { subscriptions.add(it) }
    }

    /**
     * The state is stored before applyTo and the banner sync, so both read the new state.
     */
    private fun updateState(newState: AlertSettingsState) {
        state = newState

        state.applyTo(this)

        syncSnoozeState(newState)
    }

    /**
     * Maps the state to a banner. Armed with the last channel muted until a time later than now
     * gives ActiveMuted with that time. Armed with no channel, a zero time or a past time gives
     * the armed banner. Loading gives the inactive banner, and any other state hides it. Example:
     * muteUntilUTC = now + 600000 while armed gives ActiveMuted.
     */
    private fun syncSnoozeState(newState: AlertSettingsState) {
        // Run through all possible transitions or edge cases
        val notification = channels.lastOrNull()
        Logger.log("Notification $notification, $newState")

        val snoozeState = when (newState) {
            is AlertSettingsState.ArmedState -> {
                // Is the user muting notifications?
                val itemMuteUtc = notification?.muteUntilUTC ?: 0L
                if (itemMuteUtc != 0L && itemMuteUtc > currentTimeUtc()) {
                    // User still has active muting
                    AlertSettingsBannerState.ActiveMuted(itemMuteUtc)
                }
                else {
                    // Normal ARMED state
                    AlertSettingsBannerState.ArmedState
                }
            }
            is AlertSettingsState.LoadingState -> {
                AlertSettingsBannerState.InactiveState
            }
            else -> {
                AlertSettingsBannerState.HiddenState
            }
        }

        // Skips reapplying a banner equal to the one recorded; updateSnoozeIndicator records the
        // new banner before applying it.
        if (snoozeState != this.snoozeState) {
            updateSnoozeIndicator(snoozeState)
        }
    }

    /**
     * Binds IO click state motion detection master switch.
     */
    private fun bindEnabledSwitch() {
        // Acts by the state at the moment of the toggle. With no subscription, checking opens the
        // subscription flow. In any valid subscription state, checking validates and saves. While
        // armed, unchecking disables motion detection. Other combinations, including toggles
        // during Loading, do nothing.
        SwitchCheckedEvents.switchCheckedChanges(enabledSwitch)
            .skip(1)
            .subscribe(Action1<CompoundButtonCheckedEvent> {
                val prevState = state

                when (prevState) {

                // -- No subscription yet: open the subscription flow

                    AlertSettingsState.NoSubscriptionState.INSTANCE -> {
                        if (it.checked) {
                            navigationController.openAlertSubscription(cameraId)
                        }
                    }

                // -- Start loading all valid subscription states

                    is AlertSettingsState.ValidSubscriptionOverwriteOwlrState,
                    is AlertSettingsState.ValidSubscriptionOverwriteState,
                    is AlertSettingsState.ValidSubscriptionState -> {
                        if (it.checked) {
                            saveAlertSettings()
                        }
                    }

                // -- Disable when armed

                    is AlertSettingsState.ArmedState -> {
                        if (!it.checked) {
                            disableMotionDetection()
                        }
                    }
                }
            }, Action1 {
                Logger.d(it, "Could not query switch changes")
            })
            .let { subscriptions.add(it) }

    }

    /**
     * Binds IO change motion sensitivity level.
     */
    private fun bindMotionSensitivity() {

        // Changes are only applied while armed and once the user stops dragging

        SeekBarChangeEvents.seekBarChanges(motionSensitivitySeekBar)
            .skip(1)
            .filter { state is AlertSettingsState.ArmedState && it is SeekBarChangeEvent.StopTrackingEvent }
            .flatMap { fetchMotionSensitivityState(it.seekBar.progress) }
            .flatMap {
                val nextState = it
                // Saves the seek bar's current progress, read again here, then passes on the state
                // built by fetchMotionSensitivityState.
                saveMotionSensitivity(motionSensitivitySeekBar.progress)
                    .andThen(Observable.just(nextState))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<AlertSettingsState> {
                updateState(it)
            }, Action1 {
                Logger.d(it, "Error updating motion sensitivity")
            })
            .let { subscriptions.add(it) }
    }

    /**
     * Read, copy and save: if the stored settings have no motionAlertsSetting, the safe-call copy
     * leaves it null and the settings are saved without the new sensitivity. The two save methods
     * below follow the same pattern.
     */
    private fun saveMotionSensitivity(sensitivity: Int): Completable {
        return cameraSettingsDataManager.getCameraSettings(cameraId)
            .map { it.copy(motionAlertsSetting = it.motionAlertsSetting?.copy(motionSensitivity = sensitivity)) }
            .flatMapCompletable { cameraSettingsDataManager.saveCameraSettings(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Writes both the email flag and the address into motionAlertsSetting in one save.
     */
    private fun saveEmailAlertSettings(email: String, enabled: Boolean): Completable {
        return cameraSettingsDataManager.getCameraSettings(cameraId)
            .map {
                it.copy(
                    motionAlertsSetting = it.motionAlertsSetting?.copy(isEmailEnabled = enabled, emailAddress = email)
                )
            }
            .flatMapCompletable { cameraSettingsDataManager.saveCameraSettings(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Writes only the push flag; the email fields are left as stored.
     */
    private fun savePushAlertSettings(enabled: Boolean): Completable {
        return cameraSettingsDataManager.getCameraSettings(cameraId)
            .map { it.copy(motionAlertsSetting = it.motionAlertsSetting?.copy(isPushEnabled = enabled)) }
            .flatMapCompletable { cameraSettingsDataManager.saveCameraSettings(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * previousState is read when the stop-tracking event arrives. The camera converts the seek bar
     * value to its own sensitivity value, the script player applies detection with it turned on,
     * and the result and detection build a new ArmedState. Loading shows while it runs, and a
     * failure yields previousState.
     */
    private fun fetchMotionSensitivityState(
        sensitivity: Int
    ): Observable<AlertSettingsState> {

        val previousState = state

        return cameraDataManager
            .getDiscoveredCamera(cameraId)
            .flatMap { cam ->
                val sensitivityValue = cam.getMotionSensitivityFromSeekbar(sensitivity)
                val detection = CameraScriptPlayer.MotionDetection(
                    true,
                    sensitivityValue
                )
                cameraScriptPlayer
                    .applyMotionDetection(cam, detection)
                    .map { Pair(it, detection) }
            }
            .map { AlertSettingsState.ArmedState(it.second, it.first) as AlertSettingsState }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
            .onErrorReturn { previousState }
    }

    /**
     * Binds IO click state email switch and address configuration.
     */
    private fun bindEmailSwitch() {
        // Mirrors bindPushSwitch: validation in checkEmailSwitchInput, then the remote email
        // channel update with Loading shown, then saving the address and flag, then refetching and
        // applying channels. A failure reverts the switch quietly and shows a snackbar.
        SwitchCheckedEvents.switchCheckedChanges(emailSwitch)
            .skip(1)
            .flatMap { checkEmailSwitchInput(it.checked) }
            .flatMap { checked ->
                val previousState = state

                saveEmailSettings(checked)
                    .doOnSubscribe(Action0 { updateState(AlertSettingsState.LoadingState.INSTANCE) })
                    .doOnUnsubscribe(Action0 { updateState(previousState) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext {
                        // In case of failure revert switch transition
                        emailSwitch.setCheckedQuietly(!checked, true)

                        Snackbar.make(alertConstraint, R.string.alert_channel_email_update_failed, Snackbar.LENGTH_LONG).show()
                        Observable.empty<NotificationChannel>()
                    }
            }
            .flatMap { saveEmailAlertSettings(emailAddress, emailSwitch.isChecked).andThen(Observable.just(it)) }
            .flatMap { fetchNotificationChannels() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1<List<NotificationChannel>> {
                    channels = it
                    applyNotificationChannels(channels)
                    syncSnoozeState(state)
                }, Action1 {
                    Logger.d(it, "Error on updating e-mail channel")
                }
            )
            .let { subscriptions.add(it) }
    }

    /**
     * Only turning push off is validated; turning it on always passes. Because the switch already
     * reads off, checks reduces to the email switch. Example: push turned off while email is off
     * shows the dialog, quietly turns push back on, and emits nothing, so no save happens.
     */
    private fun checkPushSwitchInput(it: Boolean): Observable<Boolean> {
        if (!it) {
            var checks = pushSwitch.isChecked || emailSwitch.isChecked

            // Validate the settings - show warning dialogs if configuration is illegal
            if (!checks) {
                AlertDialogExt.`showAlertDialog$default`(
                    alertConstraint,
                    R.string.alert_settings_error_need_notification_title,
                    R.string.alert_settings_error_need_notification_message,
                    R.string.alert_settings_error_need_notification_positive, null, null, null, null, null, null, null, 2032, null
                )
            }

            if (emailSwitch.isChecked) {
                val pattern = Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
                if (!pattern) {
                    emailAddressInputLayout.error = getString(R.string.feedback_error_email)
                }
                checks = checks && pattern
            }

            // Willingly disable both notifications switches
            // Don't update state and revert switch
            if (!checks) {
                pushSwitch.setCheckedQuietly(true, true)
                return Observable.empty()
            }
        }

        // Push allowed to toggle
        return Observable.just(it)
    }

    /**
     * The address is checked before anything else, so an invalid address shows the error on any
     * toggle. Example: turning email on with "abc" while armed quietly unchecks it and emits
     * nothing; the same toggle when not armed passes through. Turning email off while push is off
     * shows the dialog and turns email back on.
     */
    private fun checkEmailSwitchInput(it: Boolean): Observable<Boolean> {

        val regexpattern = Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
        if (!regexpattern) {
            emailAddressInputLayout.error = getString(R.string.feedback_error_email)
        }

        var checks = pushSwitch.isChecked || emailSwitch.isChecked

        // Validate the settings - show warning dialogs if configuration is illegal
        if (!checks) {
            AlertDialogExt.`showAlertDialog$default`(
                alertConstraint,
                R.string.alert_settings_error_need_notification_title,
                R.string.alert_settings_error_need_notification_message,
                R.string.alert_settings_error_need_notification_positive, null, null, null, null, null, null, null, 2032, null
            )
        }

        if (emailSwitch.isChecked) {
            val pattern = Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
            if (!pattern) {
                emailAddressInputLayout.error = getString(R.string.feedback_error_email)
            }
            checks = checks && pattern
        }


        return when {
            // Email input does not have valid email address
            // and is being enabled
            // Don't update state and revert switch
            it && !regexpattern && state is AlertSettingsState.ArmedState -> {
                emailSwitch.setCheckedQuietly(false, true)
                Observable.empty()
            }
            // Willingly disable both notifications switches
            // Don't update state and revert switch
            !it && !checks -> {
                emailSwitch.setCheckedQuietly(true, true)
                Observable.empty()
            }
            // Email allowed to toggle
            else -> Observable.just(it)
        }
    }

    /**
     * Only a camera with a positive remote id gets an update, and only when a push token is
     * stored; otherwise it completes empty, with no revert or snackbar. The Boolean parameter is
     * the checked flag sent to the service.
     */
    private fun pushChannelUpdate(it: Boolean): Observable<NotificationChannel> {
        return cameraDataManager.getDiscoveredCamera(cameraId)
            .filter { it.owlrCameraId != null && it.owlrCameraId!! > 0L }
            .map { it.owlrCameraId as Long }
            .flatMap { id ->
                val securityToken = owlrPreferences.currentPushToken
                if (securityToken != null) {
                    owlrService
                        .createNotificationChannel(id, securityToken, it)
                        .subscribeOn(Schedulers.io())
                } else {
                    Observable.empty()
                }
            }
    }

    /**
     * Same remote-id filter as pushChannelUpdate; sends the field's current address with the
     * checked flag, and completes empty when the camera has no positive remote id.
     */
    private fun saveEmailSettings(it: Boolean): Observable<NotificationChannel> {
        return cameraDataManager.getDiscoveredCamera(cameraId)
            .filter { it.owlrCameraId != null && it.owlrCameraId!! > 0L }
            .map { it.owlrCameraId as Long }
            .flatMap { owlrCameraId ->
                owlrService
                    .updateNotificationChannel(owlrCameraId, this.emailAddress, it)
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     * Holds the three results zipped in loadAlertSettings so one handler can apply them together.
     */
    private data class InitialState(
        val cameraSettings: CameraSettings,
        val channels: List<NotificationChannel>,
        val alertState: AlertInteractor.AlertState
    )

    /**
     * Records the banner before applying it, so the next syncSnoozeState compares against this
     * one.
     */
    private fun updateSnoozeIndicator(state: AlertSettingsBannerState) {
        this.snoozeState = state
        state.applyTo(this)
    }
}
