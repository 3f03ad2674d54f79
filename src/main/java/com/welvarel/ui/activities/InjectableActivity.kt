/*
 * Base activity that builds a component for each activity, injects itself through it, and saves
 * and restores state through an injected controller. onCreate creates the component from the
 * parent service before super.onCreate and sets the layout. It then asks getSystemService for the
 * injector, passes this activity to it, and restores state. getSystemService returns the component
 * for activity service names, so these lookups only find it between onCreate and onDestroy.
 */
package com.welvarel.ui.activities

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.welvarel.di.ActivityListener as ActivityComponentInjector
import com.welvarel.di.AppComponent2
import com.welvarel.di.AppExposedComponent
import com.welvarel.di.DaggerServiceUtils as DaggerService
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class InjectableActivity<C : AppExposedComponent> : AppCompatActivity() {
    private var component: C? = null

    /**
     * This class never assigns it, so it must be set by injection before restoreState and
     * onSaveInstanceState run; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bundleController: ActivityExtras

    @get:LayoutRes
    protected open val layoutResId = -1

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val parent = DaggerService.getParentService(this)
        // Created before super.onCreate so that getSystemService can return it from that point on,
        // including during the superclass call.
        component = createComponent(parent)
        super.onCreate(savedInstanceState)
        setContentView()

        val component = getSystemService("dagger_service_activity") as ActivityComponentInjector<InjectableActivity<*>>
        component.accept(this)

        // Must come after injection, because it reads bundleController.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        bundleController.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        bundleController.restoreState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, getSystemService returns null for activity service names.
        component = null
    }

    override fun getSystemService(name: String): Any? {
        if (DaggerService.isActivityService(name)) {
            return component
        }
        return super.getSystemService(name)
    }

    protected abstract fun createComponent(parent: AppComponent2): C

    protected fun getContentView(): View {
        return findViewById<View>(android.R.id.content)!!
    }

    private fun setContentView() {
        val layoutId = layoutResId
        if (layoutId != -1) {
            setContentView(layoutId)
        }
    }

    protected fun enableTranslucentStatus() {
        // The flag is only added on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
