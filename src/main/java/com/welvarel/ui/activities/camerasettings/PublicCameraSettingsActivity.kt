/*
 * Shows the settings screen for one camera, which is passed in through the launching intent.
 * createIntent stores the camera as an extra, and buildComponent reads it back and passes it with
 * the activity into a settings module, so the injected controller works on that camera. onCreate
 * sets up the toolbar and attaches the controller to the content view, onDestroy detaches it, and
 * back presses go to the controller first.
 */
package com.welvarel.ui.activities.camerasettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.widget.Toolbar
import com.welvarel.R
import com.welvarel.data.WorldCamera
import com.welvarel.di.AppComponent2
import com.welvarel.di.AppExposedComponent
import com.welvarel.ui.activities.InjectableActivity
import com.welvarel.ui.activities.ToolbarController
import javax.inject.Inject

class PublicCameraSettingsActivity : InjectableActivity<AppExposedComponent>() {

    @Inject
    lateinit var toolbarController: ToolbarController

    @Inject
    lateinit var controller: CameraSettingsController

    @LayoutRes
    private val layoutId: Int = R.layout.public_camera_settings_activity

    public override fun createComponent(parent: AppComponent2): AppExposedComponent {
        return buildComponent(parent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarController.setToolbar(findViewById<Toolbar>(R.id.toolbar))
        controller.attachView(getContentView())
    }

    override fun onStart() {
        super.onStart()
        toolbarController.setTitleRes(R.string.camera_settings_title)
        toolbarController.showBackNavigation()
    }

    override fun onDestroy() {
        // Detaches the controller before the activity's own teardown, the reverse of the attach
        // order in onCreate.
        controller.detachView()
        super.onDestroy()
    }

    protected fun buildComponent(component: AppComponent2): CameraSettingsComponent {
        // A non-null cast, so an intent without this extra, not built by createIntent, throws
        // here.
        val camera = intent.getSerializableExtra(EXTRA_VIDEO_CAMERA) as WorldCamera
        return CameraSettingsComponentImpl.builder()
                .appComponent(component)
                .cameraSettingsModule(CameraSettingsModule(this, camera))
                .build()
    }

    override val layoutResId: Int
        get() {
            return layoutId
        }

    override fun onBackPressed() {
        // The activity only closes when the controller returns false, meaning it did not handle
        // the back press itself.
        if (!controller.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun setTitle(textId: Int) {
        toolbarController.setTitleRes(textId)
    }

    companion object {
        /**
         * Key shared by createIntent and buildComponent.
         */
        private val EXTRA_VIDEO_CAMERA = "extra_video_camera"

        fun createIntent(context: Context, camera: WorldCamera): Intent {
            val intent = Intent(context, PublicCameraSettingsActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_CAMERA, camera)
            return intent
        }
    }
}
