/*
 * Collects hook processors and per-hook camera actions from HookModule classes named in the app
 * manifest, then serves them to callers. registerHooks must run first: it builds each module and
 * hands it to registerModule, which fills two maps keyed by Hook. After that, getProcessor looks
 * up the single processor for a hook, and processCamera runs every action registered for a hook
 * against one discovered camera.
 */
package com.welvarel.camera

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.welvarel.app.OwlrApplication
import com.welvarel.data.DiscoveredCamera
import rx.Completable
import rx.Single

class HookRegistry {

    /**
     * Holds one processor per hook; registerModule rejects a second registration for the same key.
     */
    private val steps: MutableMap<Hook, HookProcessor> by lazy { mutableMapOf<Hook, HookProcessor>() }

    /**
     * Holds the actions for each hook, appended across modules in registration order.
     */
    private val cameraProcessors: MutableMap<Hook, MutableList<HookAction>> by lazy { mutableMapOf<Hook, MutableList<HookAction>>() }

    /**
     * Scans manifest meta-data for keys with the "com.welvarel.hookregister" prefix. Each value names
     * a HookModule class, which is built through its first public constructor with the app
     * component.
     */
    fun registerHooks(application: Application) {
        val appInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        val bundle = appInfo.metaData
        if (bundle != null) {
            val keys = bundle.keySet()
            if (keys != null) {
                for (key in keys) {
                    if (key.startsWith("com.welvarel.hookregister")) {
                        val clazzName = bundle.getString(key)
                        if (clazzName != null) {
                            try {
                                val clazz = Class.forName(clazzName)
                                val modulesClass = HookModule::class.java
                                if (modulesClass.isAssignableFrom(clazz)) {
                                    // The application must be an OwlrApplication, or this cast
                                    // throws. Only ClassNotFoundException is caught below, so
                                    // failures from the constructor call reach the caller.
                                    val component = (application as OwlrApplication).component
                                    val constructor = clazz.constructors[0]
                                    val instance = constructor.newInstance(component)
                                    if (instance is HookModule) {
                                        registerModule(instance)
                                    }
                                }
                            } catch (e: ClassNotFoundException) {
                                Log.e("ContentValues", "Invalid declared class for a module", e)
                            }

                        }
                    }
                }
            }
        }
    }

    fun getProcessor(hook: Hook): HookProcessor {
        // A hook with no processor gets NoOpProcessor instead of null.
        return steps.get(hook) ?: NoOpProcessor
    }

    fun processCamera(hook: Hook, camera: DiscoveredCamera): Completable {
        val processors = cameraProcessors
        // This checks the whole map, so an empty registry completes at once. A hook with no
        // actions reaches the merge with an empty list, which also completes.
        if (processors.isEmpty()) {
            return Completable.complete()
        } else {
            // Each action's Completable runs in one merge. An error from any of them is logged and
            // replaced by completion, so this method never signals failure.
            return Completable.merge(cameraProcessors.get(hook)?.map {
                it.getAction(camera)
            } ?: emptyList()).onErrorResumeNext { error ->
                timber.log.Timber.e(error, "Hook processor error")
                Completable.complete()
            }
        }
    }

    private fun registerModule(module: HookModule) {
        module.getProcessors().forEach {
            // A duplicate throws, and entries already put by this module or earlier ones stay in
            // place.
            if (steps.containsKey(it.key)) {
                throw IllegalStateException("Hook ${it.key} can't be registered twice")
            }
            steps.put(it.key, it.value)
        }
        module.getActions().forEach {
            if (!cameraProcessors.containsKey(it.key)) {
                cameraProcessors.put(it.key, mutableListOf<HookAction>())
            }
            cameraProcessors.get(it.key)?.addAll(it.value)
        }
    }

    /**
     * Serves as the default for hooks without a processor: process emits false, and
     * getActivityClass throws.
     */
    object NoOpProcessor : HookProcessor {
        override fun getActivityClass(): Class<out android.support.v7.app.AppCompatActivity> {
            throw NotImplementedError("Something is trying")
        }

        override fun process(camera: DiscoveredCamera): Single<Boolean> {
            return Single.just(false)
        }
    }

}
