/*
 * Hosts the camera settings screens for one camera, whose DiscoveredCamera arrives as a serialized
 * intent extra and seeds the activity's dependency-injection component. The first screen is
 * CameraSettingsFragment2, and later screens are swapped in through showFragment with back-stack
 * entries. Activities launched from these screens return under one request code, and an OK result
 * pops the current fragment. Every other activity result goes to the billing controller, which
 * restores purchases on each resume and is released on destroy.
 */
package com.welvarel.controller.ui.activities.camerasettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import com.welvarel.di.ActivityComponent
import com.welvarel.di.AppComponent2 as AppComponent
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling
import com.welvarel.controller.ui.activities.setup.ScreenNavigator
import com.welvarel.controller.ui.activities.setup.SetupSettings
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsFragment2
import com.welvarel.data.DiscoveredCamera
import com.welvarel.ui.activities.InjectableActivity
import com.welvarel.ui.activities.ToolbarController
import javax.inject.Inject

class CameraSettingsActivity : InjectableActivity<ActivityComponent>(),
        FragmentNavigator,
        SetupSettings,
        ScreenNavigator {

    @Inject
    lateinit var toolbarController: ToolbarController

    private var cameraId: String? = null

    @Inject
    lateinit var billingController: SubscriptionBilling

    override val layoutResId = R.layout.camera_settings_activity

    /**
     * Delegates to buildComponent, which also records cameraId for getLabel.
     */
    override fun createComponent(appComponent: AppComponent): ActivityComponent = buildComponent(appComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarController.setToolbar(findViewById<Toolbar>(R.id.toolbar))
        toolbarController.showBackNavigation()

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, CameraSettingsFragment2(), null)
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        billingController.restorePurchases()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_MANAGE_CAMERAS) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK pops the top fragment; any other result code from these launches
                // is ignored.
                supportFragmentManager.popBackStackImmediate()
            }
        } else {
            // All other request codes are assumed to belong to billing flows.
            billingController.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        billingController.releaseBilling()
        super.onDestroy()
    }

    /**
     * Returns the camera id captured in buildComponent, or null if no component has been built
     * yet.
     */
    override fun getLabel(): String? {
        return cameraId
    }

    override fun setLabel(cameraId: String) {
        // no-op
    }

    protected fun buildComponent(component: AppComponent): CameraSettingsComponent {
        // The cast throws if the extra is absent or is not a DiscoveredCamera.
        val camera = intent.getSerializableExtra(EXTRA_DISCOVERED_CAMERA) as DiscoveredCamera
        cameraId = camera.cameraId
        return CameraSettingsComponentImpl2.builder()
                .setAppComponent(component)
                .setCameraSettingsModule(CameraSettingsModule(this, camera.cameraId))
                .build()
    }

    /**
     * Reflection needs a public no-argument constructor; if instantiation fails, the call returns
     * silently and nothing is shown.
     */
    override fun showFragment(fragmentClazz: Class<out Fragment>) {
        val fragment: Fragment
        try {
            fragment = fragmentClazz.newInstance()
        } catch (e: InstantiationException) {
            return
        } catch (e: IllegalAccessException) {
            return
        }

        // The back-stack entry lets Back return to the previous fragment; the four animations are
        // enter, exit, pop-enter and pop-exit.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commit()
    }

    override fun nextScreen(requestCode: Int) {
        // no-op
    }

    override fun launchActivity(activity: Class<out AppCompatActivity>, bundle: Bundle) {
        // Every activity launched here shares one request code, so onActivityResult treats all of
        // their results alike.
        startActivityForResult(Intent(this, activity).putExtras(bundle), REQUEST_CODE_MANAGE_CAMERAS)
    }

    companion object {

        private const val REQUEST_CODE_MANAGE_CAMERAS = 104

        /**
         * Callers must put the DiscoveredCamera under this key before starting the activity.
         */
        private val EXTRA_DISCOVERED_CAMERA = "extra_camera_settings_discovered_camera"
    }
}
