/*
 * Supplies the setup activity's Dagger bindings from values the activity passes in. These are the
 * activity itself as Activity and as AlertSetupCallback, the camera id, the single builder, the
 * interactor implementation and the screen class list.
 */
package com.welvarel.controller.ui.activities.alert

import android.app.Activity
import com.welvarel.controller.ui.fragments.alert.AlertSetupPages
import com.welvarel.data.AlertSetupBuilder
import com.welvarel.di.ActivityScope
import com.welvarel.ui.base.ComponentFragment
import com.welvarel.controller.ui.activities.alert.AlertSetupComponent as AlertSetupActivityComponent
import dagger.Module
import dagger.Provides

@Module
class AlertSetupModule(
        private val activity: AlertSetupActivity,
        private val cameraId: String,
        private val alertSetupBuilder: AlertSetupBuilder
) {

    @Provides fun getActivity(): Activity = activity

    @Provides fun getAlertSetupView(): AlertSetupCallback = activity

    @Provides fun getCameraId(): String = cameraId

    // We use a single builder across all the screens
    @Provides @ActivityScope fun getAlertSetupBuilder(): AlertSetupBuilder = alertSetupBuilder

    @Provides @ActivityScope
    fun toController(controller: AlertInteractor.AlertInteractorImpl): AlertInteractor = controller

    @Provides @ActivityScope
    @Suppress("UNCHECKED_CAST")
    fun getScreenClasses(): List<Class<ComponentFragment<*, AlertSetupActivityComponent>>> {
        // The order from AlertSetupPages sets the order in which screens are shown; only the first
        // element of each pair is kept, with an unchecked cast.
        return AlertSetupPages.getPages().map { it.first as Class<ComponentFragment<*, AlertSetupActivityComponent>> }
    }
}
