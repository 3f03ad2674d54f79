/*
 * Extends the base application for the controller build. It registers four extra SQL tables and
 * reloads camera scripts after a version upgrade. Before any instance exists, a static initializer
 * configures three config holders. The dependency graph is built lazily on first getComponent call
 * and then shared by injection, upgrade handling and getSystemService. getSystemService hands out
 * the discovery client for the discovery service name, so code holding only a Context can reach
 * it.
 */
package com.welvarel.controller.app

import android.content.Context
import com.welvarel.OwlrConfigHolder
import com.welvarel.app.OwlrApplication
import com.welvarel.di.AppModule
import com.welvarel.di.DaggerAppComponent
import com.welvarel.di.OwlrComponent
import com.welvarel.di.OwlrControllerComponent
import com.welvarel.di.serviceMatches
import com.welvarel.discovery.OwlrConfig2
import com.welvarel.discovery.di.DiscoveryComponent
import com.welvarel.firebase.OwlrConfig2 as FirebaseConfig
import com.welvarel.io.db.SqlStatementHelper
import util.log.Logger

open class OwlrControllerApplication : OwlrApplication() {

    /**
     * The base tables are registered first, then the four controller tables.
     */
    override fun registerSqlTables(sqlStatementHelper: SqlStatementHelper) {
        super.registerSqlTables(sqlStatementHelper)
        sqlStatementHelper.registerTable("discovered_camera")
        sqlStatementHelper.registerTable("notification")
        sqlStatementHelper.registerTable("camera_script")
        sqlStatementHelper.registerTable("camera_feature")
    }


    override fun handleVersionUpgrade(fromVersion: Int, fromVersionName: String, toVersion: Int, toVersionName: String) {
        super.handleVersionUpgrade(fromVersion, fromVersionName, toVersion, toVersionName)
        // Refresh the camera scripts on an upgrade or when an upgrade is forced.
        if (fromVersion >= toVersion && !OwlrConfigHolder.isForceUpgrade) return
        Logger.info("Upgrade Scripts as they might of changed.")
        // Runs when the version rose, for example 12 to 13, or when a forced upgrade is
        // configured. The returned Observable is subscribed with no handlers, so its emissions and
        // errors are not observed here.
        component.cameraStore.loadScripts(true).subscribe()
    }

    companion object {
        /**
         * A companion init block runs in the class's static initializer, so these values are set
         * before the first application instance is constructed.
         */
        init {
            OwlrConfigHolder.initialize(false, "release", "partnerProd", "partner", true, "com.welvarel.controller.partner")
            OwlrConfig2.initialize(false, "release", "partnerProd")
            FirebaseConfig.companion.init(false, "release", "partnerProd")
        }
    }

    /**
     * Uses the lazily built graph, so this call is what first creates it unless getComponent was
     * called earlier.
     */
    override fun injectComponent() {
        component.injectApp(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Subclasses get this hook only after the base context is attached.
        onBaseContextAttached()
    }

    protected open fun onBaseContextAttached() {

    }

    override fun getSystemService(name: String): Any? {
        // For the discovery name this relies on the component being an OwlrControllerComponent;
        // every other name falls through to the platform lookup.
        if (serviceMatches(DiscoveryComponent.SERVICE_NAME, name)) {
            return (component as OwlrControllerComponent).discoveryClient
        } else return super.getSystemService(name)
    }

    override fun getComponent(): OwlrComponent = controllerComponent

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single graph.
     */
    private val controllerComponent: OwlrComponent by lazy {
        DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }
}
