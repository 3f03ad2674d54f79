/*
 * Lets the user name a camera during setup: the text field is prefilled from the discovered
 * camera, and submitting writes the name to the database, then re-reads the camera, records an
 * analytics setup step, advances its setup state, queues a configuration task and moves to the
 * next screen. Database and service work runs on the io scheduler, and results come back on the
 * main thread. The prefill is kept in the composite subscriptions and the save in the single
 * subscription field. Both are dropped when the view detaches, so no callback touches the views
 * after that.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.content.ContentValues
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import butterknife.findView
import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.activities.setup.ScreenNavigator
import com.welvarel.controller.ui.activities.setup.SetupSettings
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.Type
import com.welvarel.io.cameras.ConfigureCameraQueue
import com.welvarel.io.db.Database
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.ui.EditTextHelper
import com.welvarel.ui.activities.ToolbarController
import dagger.Lazy
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.concurrent.Callable

class CameraNameFragment(cameraDataManager: CameraServiceApi,
                         private val cameraIdCallbacks: SetupSettings,
                         private val nextCallback: ScreenNavigator,
                         private val databaseManager: Database,
                         private val toolbarController: ToolbarController,
                         private val configureQueue: Lazy<ConfigureCameraQueue>,
                         private val analyticsManager: AnalyticsTracker
) : BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks) {

    internal val nameEditText by findView<EditText>(R.id.setup_camera_name_text)
    internal val nextButton by findView<Button>(R.id.setup_camera_name_button)
    /**
     * Holds subscriptions tied to the attached view; clear() in onViewDetached unsubscribes them
     * but leaves the composite usable for the next attach.
     */
    val subscriptions = CompositeSubscription()
    /**
     * The save chain started by submitName, kept so that a second tap or a detach can cancel it.
     */
    private var subscription: Subscription? = null

    override fun onViewAttached() {

        toolbarController.setTitleRes(R.string.setup_camera_name_title)

        // prefill the name field with the camera's current name or its model
        subscriptions.add(getDiscoveredCamera().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NameTextPopulator(this)))

        nextButton.setOnClickListener { submitName() }
    }

    override fun onViewDetached() {
        subscriptions.clear()
        subscription?.unsubscribe()
        EditTextHelper.hideKeyboard(nameEditText)
    }

    fun submitName() {

        // Cancelling the previous save first means at most one save chain runs at a time, even
        // after quick repeated taps.
        subscription?.unsubscribe()

        if (nameEditText.editableText.isBlank()) {
            Toast.makeText(view?.context, R.string.setup_camera_name_error, Toast.LENGTH_LONG).show()
            return
        }

        // The label is assumed non-null here, and !! throws a NullPointerException if it is not.
        // The name goes through NameUpdater, and andThen subscribes to prepareNameUpdate only
        // after that database update completes, so the camera is read after the name is written.
        subscription = cameraIdCallbacks.label!!.let { id ->
            (nameEditText.editableText?.toString() ?: "").let { name ->
                if (name.isBlank()) {
                    getDiscoveredCamera().map(ModelSelector)
                } else {
                    Observable.fromCallable(NameProvider(name))
                }
            }.flatMapCompletable(NameUpdater(this, id))
        }.toCompletable()
            .andThen(prepareNameUpdate())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action0 {
                nextCallback.nextScreen(0)
            }, ErrorLogger)
    }

    private fun prepareNameUpdate(): Completable {
        // doOnNext logs each emitted camera before flatMap advances its state, so analytics sees
        // the state as it was fetched.
        return getDiscoveredCamera().doOnNext {
            logCameraAnalytics(it)
        }.flatMap {
            initConfiguration(it)
        }.toCompletable()
    }

    internal fun initConfiguration(it: DiscoveredCamera): Observable<DiscoveredCamera> {
        // Saves a copy whose state is state.next(), with all other fields as read. Each camera the
        // update emits is then queued for configuration through AnalyticsCallback.
        return it.copy(state = it.state.next())
            .let { camera ->
                cameraDataManager.updateDiscoveredCamera(camera)
            }
            .doOnNext(AnalyticsCallback(this))
    }

    private fun logCameraAnalytics(camera: DiscoveredCamera) {
        // RTSP support is reported as whether portRtsp is set, and the last flag as whether the
        // camera's type is MANUAL.
        analyticsManager.trackCameraSetupStep(camera.cameraManufacturer,
            camera.cameraModel,
            camera.cameraVersion,
            camera.portRtsp != null,
            camera.isUPnPEnabled,
            camera.location,
            camera.name,
            camera.type == Type.MANUAL)
    }

    private object ModelSelector : Func1<DiscoveredCamera, String> {
        override fun call(t: DiscoveredCamera): String {
            return t.cameraModel
        }
    }

    private object ErrorLogger : Action1<Throwable> {
        override fun call(p1: Throwable?) {
            Timber.e(p1, "Error updating the camera name")
        }
    }

    private class NameUpdater(private val fragment: CameraNameFragment, private val cameraId: String) : Func1<String, Completable> {
        override fun call(t: String): Completable {
            // The ContentValues has a single column, so only name changes, in the
            // discovered_camera row whose camera_id equals the label; toCompletable drops the
            // update's result.
            return ContentValues(1).also {
                it.put("name", t)
            }
            .let {
                fragment.databaseManager.update("discovered_camera",
                    it,
                    "camera_id = ?",
                    cameraId)
            }.toCompletable()
        }
    }

    private class NameProvider(private val name: String) : Callable<String> {
        override fun call(): String {
            return name
        }
    }

    private class NameTextPopulator(private val fragment: CameraNameFragment): Action1<DiscoveredCamera> {
        override fun call(t: DiscoveredCamera) {
            // A null or blank stored name falls back to the model, so an unnamed camera shows its
            // model text.
            if (t?.name.isNullOrBlank()) {
                fragment.nameEditText.setText(t.cameraModel)
            } else {
                fragment.nameEditText.setText(t.name)
            }
        }
    }

    private class AnalyticsCallback(private val fragment: CameraNameFragment) : Action1<DiscoveredCamera> {
        override fun call(t: DiscoveredCamera) {
            fragment.queueConfiguration(t)
        }
    }

    private fun queueConfiguration(camera: DiscoveredCamera) {
        // Lazy.get() creates the queue on first use and returns that same instance afterwards; the
        // task carries only the camera id.
        configureQueue.get().enqueue(ConfigureCameraQueue.ConfigureCameraTask(camera.cameraId))
    }
}
