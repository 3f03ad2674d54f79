/*
 * Runs a multi-screen motion alert setup for one camera, then turns the alerts on and saves them.
 * The activity builds its Dagger component from intent extras. It then shows the injected screen
 * classes one after another in the container, moving on each time onSetupFinished is called, and
 * advances a progress bar. When no screen is left, or when previous settings are reused, it
 * enables alerts on the camera, saves the settings, and shows a success or failure dialog.
 */
package com.welvarel.controller.ui.activities.alert

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar
import butterknife.bindView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.AlertSetupBuilder
import com.welvarel.data.CameraSettings
import com.welvarel.data.MotionAlertsSettings
import com.welvarel.di.AppComponent2 as AppComponent
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.CameraSettingsRepository
import com.welvarel.ActivityUtilsKt.observeDecorMeasure
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.InjectableActivity
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.base.ComponentFragment
import com.welvarel.ui.AlertDialogExt.`showAlertDialog$default`
import com.welvarel.ui.RxDialogExt.showDialogUntilDismissed
import com.welvarel.AppUtils.Size
import com.welvarel.controller.ui.activities.alert.AlertSetupComponent as AlertSetupActivityComponent
import javax.inject.Inject

class AlertSetupActivity : InjectableActivity<AlertSetupActivityComponent>(), AlertSetupCallback {

    /**
     * Error handler for the layout wait in showLastScreen; it only logs the failure.
     */
    object LayoutWaitErrorHandler : rx.functions.Action1<Throwable> {
        override public fun call(throwable: Throwable?) {
            timber.log.Timber.e(throwable, "Could not wait for layout")
        }
    }

    @Inject lateinit var toolbarController: ToolbarController

    @Inject lateinit var cameraSettingsDataManager: CameraSettingsRepository
    @Inject lateinit var cameraDataManager: CameraServiceApi
    @Inject lateinit var alertController: AlertInteractor
    @Inject lateinit var navigationController: dagger.Lazy<ActivityNavigator>

    @Inject lateinit var cameraId: String
    /**
     * The ordered screen classes from AlertSetupModule; the list size is the progress bar maximum,
     * and list positions drive currentScreenIndex.
     */
    @Inject lateinit var screens: List<@JvmSuppressWildcards Class<ComponentFragment<*, AlertSetupActivityComponent>>>
    /**
     * Builder shared by all screens; enableMotionAlerts and buildSaveObservable read the user's
     * choices from it.
     */
    @Inject lateinit var alertSetupBuilder: AlertSetupBuilder

    private val layoutId = R.layout.alert_setup_activity

    @get:JvmName("getRootContentView") private val contentView by bindView<View>(android.R.id.content)
    private val progressBar by bindView<ProgressBar>(R.id.alert_setup_progress)

    private val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * The camera id extra is required, and a missing one throws; the builder extra is optional and
     * falls back to a new AlertSetupBuilder.
     */
    override fun createComponent(component: AppComponent): AlertSetupActivityComponent {
        val cameraId = intent.getStringExtra("extra_camera_id")
                ?: throw IllegalStateException("Camera Id was not provided")

        this.cameraId = cameraId

        val alertSetupBuilder = intent.getParcelableExtra<AlertSetupBuilder?>("extra_alert_setup_builder")

        return AlertSetupDagger.builder().appComponent(component).alertSetupModule(
                AlertSetupModule(
                        this,
                        cameraId,
                        alertSetupBuilder ?: AlertSetupBuilder())
        ).build()
    }

    override val layoutResId get() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarController.setToolbar(findViewById(R.id.toolbar) as Toolbar?)
        toolbarController.setTitleRes(R.string.alert_setup_title)
        toolbarController.showBackNavigation()

        progressBar.max = screens.size

        // Only a fresh start begins the flow, because after recreation the fragment manager
        // restores the screen that was showing.
        if (savedInstanceState == null) {
            startSetup()
        }
    }

    override fun onDestroy() {
        subscriptions.clear()

        super.onDestroy()
    }

    /**
     * With previous settings the flow jumps to the last screen; otherwise onSetupFinished, called
     * with an empty container, shows the first screen.
     */
    private fun startSetup() {
        // Check if we have settings to start on the last page
        if (alertSetupBuilder.usingPreviousSettings) {
            showLastScreen()
        } else {
            onSetupFinished()
        }
    }

    private fun showLastScreen() {
        // Waits until the window decor is measured before adding the fragment, then fills the
        // progress bar, shows the final screen and starts enabling alerts with the reused
        // settings.
        observeDecorMeasure(this).subscribe(object : rx.functions.Action1<Size> {
            override fun call(size: Size?) {
                progressBar.setProgress(screens.size)

                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container, createScreen(screens.size - 1)!!)
                        .commit()

                enableMotionAlerts()
            }
        }, LayoutWaitErrorHandler)
    }

    /**
     * Called by startSetup and by each screen through AlertSetupCallback. Example with three
     * screens: an empty container gives index 0, so progress becomes 1 and screen 0 is added.
     * After the last screen the index is 3, so the progress would be 4, which is over the maximum
     * of 3 and is left at 3. createScreen(3) returns null and alerts are enabled.
     */
    override fun onSetupFinished() {
        val manager: android.support.v4.app.FragmentManager = supportFragmentManager
        val transaction = manager.beginTransaction()

        with(currentScreenIndex()) {
            val doneScreenIndex = this + 1

            if (doneScreenIndex <= progressBar.max) {
                progressBar.progress = doneScreenIndex
            }

            val screen = createScreen(this)

            // There is no next screen so enable alert control
            if (screen == null) {
                enableMotionAlerts()
                return
            }

            // The first screen is added without a back stack entry; later screens replace it and
            // are pushed so Back returns to the previous screen.
            val hasNotShown = manager.findFragmentById(R.id.container) == null
            if (hasNotShown) {
                transaction.add(R.id.container, screen).commit()
            } else {
                transaction.addToBackStack(null as String?)
                        .replace(R.id.container, screen)
                        .commit()
            }
        }
    }

    /**
     * Sends the builder's push, email and sensitivity choices to the camera, then saves the same
     * choices, working on the io scheduler behind a loading dialog. Success offers to open the
     * camera, and dismissing that dialog finishes the activity. Failure logs the error and offers
     * retry, contact or cancel; retry calls this method again and adds another subscription.
     */
    fun enableMotionAlerts() {
        val pushEnabled = alertSetupBuilder.isPushEnabled
        val emailEnabled = alertSetupBuilder.isEmailEnabled
        val sensitivity = alertSetupBuilder.seekBarMotionSensitivity

        val observable = alertController.enableAlerts(
                pushEnabled, emailEnabled,
                sensitivity, alertSetupBuilder.emailAddress)
                .toCompletable()
                .andThen(buildSaveObservable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

        subscriptions.add(showDialogUntilDismissed(
                observable,
                contentView,
                R.string.alert_setup_loading_configuring_dialog
        ).subscribe(object : rx.functions.Action0 {
            override fun call() {
                `showAlertDialog$default`(
                        contentView,

                        R.string.alert_setup_success_title,

                        R.string.alert_setup_success_description,

                        android.R.string.ok,
                        {
                            navigationController.get().openCamera(cameraId, null).finish()
                        },
                        null, null,

                        R.string.onboarding_later_btn,
                        null,

                        DialogInterface.OnDismissListener { navigationController.get().finish() },
                        null, 1376, null
                )
            }
        }, rx.functions.Action1<Throwable> { throwable ->
            timber.log.Timber.e(throwable, "Failed setting up motion alerts.")
            `showAlertDialog$default`(
                    contentView,

                    R.string.alert_setup_failed_title,

                    R.string.alert_setup_failed_description,

                    R.string.alert_setup_failed_try_again_button,
                    {
                        enableMotionAlerts()
                    },

                    R.string.alert_setup_failed_contact_us_button,
                    {
                        navigationController.get().openFeedback()
                    },

                    R.string.alert_setup_failed_cancel_button,
                    null, null, null, 1792, null
            )
        }))
    }

    /**
     * Loads the discovered camera, then reads its stored settings and replaces only the motion
     * alert part. If the read fails, it builds new settings from the camera's id, manufacturer and
     * version. onErrorComplete turns any error in this chain into completion, so a failed save
     * does not fail enableMotionAlerts.
     */
    private fun buildSaveObservable(): rx.Completable {
        val pushEnabled = alertSetupBuilder.isPushEnabled
        val emailEnabled = alertSetupBuilder.isEmailEnabled
        val sensitivity = alertSetupBuilder.seekBarMotionSensitivity

        val motionAlertsSettings =
                MotionAlertsSettings(pushEnabled, emailEnabled,
                        alertSetupBuilder.emailAddress, sensitivity)

        return cameraDataManager.getDiscoveredCamera(cameraId)
                .flatMapSingle {
                    camera ->
                    cameraSettingsDataManager.getCameraSettings(cameraId)
                            .map { settings ->
                                settings.copy(motionAlertsSetting = motionAlertsSettings)
                            }
                            .onErrorReturn {
                                CameraSettings(camera.cameraId, camera.cameraManufacturer,
                                        camera.cameraVersion, motionAlertsSettings)
                            }
                }.flatMapCompletable { cameraSettingsDataManager.saveCameraSettings(it) }
                .toCompletable().onErrorComplete()
    }

    /**
     * Returns the position just after the shown screen's class, which is the next screen to show.
     * indexOf gives -1 for an empty container or an unlisted class, so the result is 0; with
     * screen 1 shown the result is 2.
     */
    private fun currentScreenIndex(): Int {
        val current = supportFragmentManager.findFragmentById(R.id.container)

        return (screens as List<Any?>).indexOf(current?.javaClass) + 1
    }

    private fun createScreen(index: Int): Fragment? {
        // An out-of-range index gives null, which onSetupFinished treats as the end of the flow.
        return screens.getOrNull(index)?.newInstance()
    }
}
