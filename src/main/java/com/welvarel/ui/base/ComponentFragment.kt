/*
 * Base fragment that builds its own dependency component from the hosting activity's component in
 * onCreate and injects itself with it. It can also inflate a layout named by a subclass without
 * overriding onCreateView.
 */
package com.welvarel.ui.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarel.di.ActivityComponent
import com.welvarel.di.ComponentMarker
import com.welvarel.di.DaggerServiceUtils as DaggerService
import com.welvarel.di.FragmentInjector as FragmentComponentInjector

abstract class ComponentFragment<C : ComponentMarker, A : ActivityComponent> : Fragment() {

    /**
     * -1 means no layout, and onCreateView then defers to the default Fragment behaviour.
     */
    protected open val layoutResId: Int = -1
    var component: C? = null
        private set

    protected abstract fun createComponent(activityComponent: A): C

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent = DaggerService.getActivityService<A>(activity)
        component = createComponent(activityComponent)
        component?.let {
            // The cast is unchecked, so a component that does not implement the fragment injector
            // fails here with a ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (it as FragmentComponentInjector<Fragment>).inject(this)
        }
    }

    override fun onDestroyView() {
        // From here, component stays null until onCreate runs again.
        component = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutResId != -1) {
            inflater.inflate(layoutResId, container, false)
        } else super.onCreateView(inflater, container, savedInstanceState)
    }
}
