/*
 * Forwards app events to two analytics back ends, Amplitude and Firebase Analytics, as an
 * AnalyticsTracker. Both clients are created lazily on first use, and trackScreen touches both to
 * force that setup and attach a user id. Most methods build a JSONObject of camera fields,
 * uppercased with the device locale, and log it to Amplitude. Some also set Amplitude user
 * properties through Identify, and some send Firebase a bare event, a single value or a string
 * user property. The class keeps mutable timing state: viewOpen and listViewStartMillis pair
 * trackSessionEnd with trackDiscoveredCameras, and cameraViewStartMillis is reset by release and
 * read by the two camera-viewed methods.
 */
package com.welvarel.analytics

import android.app.Application
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.amplitude.api.Revenue
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.State
import com.welvarel.data.Type
import com.welvarel.data.WorldCamera
import com.welvarel.ManifestUtilsKt.getMetaString
import com.welvarel.BundleKt.putAny
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONObject
import rx.Completable
import rx.functions.Action0
import java.util.Locale
import java.util.concurrent.TimeUnit

class AmplitudeFirebaseAnalytics(application: Application
) : AnalyticsTracker {

    /**
     * Kotlin's default lazy is synchronized, so the instance is fetched and collection is enabled
     * once, on the first access from any thread.
     */
    private val firebase by lazy {
        FirebaseAnalytics.getInstance(application).apply {
            setAnalyticsCollectionEnabled(true)
        }
    }

    private val amplitude by lazy {
        // The token comes from the manifest meta-data through getMetaString, and is read only when
        // amplitude is first touched.
        val amplitudeToken = getMetaString(application, "com.welvarel.amplitude.token")
        // The chained result is what every later amplitude call goes through, so initialization,
        // foreground tracking and the device id are applied once, before the first logged event or
        // identify.
        Amplitude.getInstance()
            .initialize(application, amplitudeToken)
            .enableForegroundTracking(application)
            .setDeviceId(OwlrConfig2.getFlavor())
    }

    override fun trackError(token: String) = Unit

    // --- INIT ----------------------
    override fun trackScreen(userId: String?) {
        // A bare reference forces the lazy setup. Amplitude is initialized before setUserId runs,
        // and a null or blank userId leaves any existing id as it is.
        amplitude
        Timber.d("Amplitude Init")
        if (!userId.isNullOrBlank()) {
            amplitude.setUserId(userId)
        }
        // Forces Firebase creation here too, so collection is enabled before any event method
        // logs.
        firebase
        Timber.d("Firebase Analytics Init")
    }

    // --- WHEN ON-BOARDING STARTS ----------------------
    override fun flushEvents() {
        amplitude.logEvent("OnBoarding Started")
        // Firebase gets the event with no parameters.
        firebase.logEvent("OnBoarding Started", null as Bundle?)
    }

    // --- WHEN ON-BOARDING FINISHES ----------------------
    override fun setTrackingEnabled(skipped: Boolean) {
        // The user property is sent before the event, so the event that follows is logged with the
        // property already set.
        amplitude.identify(Identify().set("Has Completed OnBoarding", true))
        amplitude.logEvent("OnBoarding Finished", JSONObject()
            .put("Skipped", skipped)
        )
        // An empty Bundle is sent, so the Skipped flag reaches Amplitude only.
        firebase.logEvent("OnBoarding Finished", Bundle())
    }

    // --- WHEN FIND CAMERAS START ----------------------
    override fun clear() {
        // Logged to both services under the same name, with no properties.
        amplitude.logEvent("Find Cameras Started")
        firebase.logEvent("Find Cameras Started", null as Bundle?)
    }

    // --- WHEN FIND CAMERAS FAILS ----------------------
    override fun trackFindCamerasFailed(failedMessage: String, failedUserHasCamera: Boolean) {
        amplitude.logEvent("Find Cameras Failed", JSONObject()
            .put("Failed Message", failedMessage)
            .put("Failed User Has Camera", failedUserHasCamera)
        )
        // Firebase gets only the message; the has-camera flag goes to Amplitude alone.
        val bundle = Bundle()
        putAny(bundle, "Failed Message", failedMessage)
        firebase.logEvent("Find Cameras Failed", bundle)
    }

    // --- WHEN FIND CAMERAS COMPLETE ----------------------
    override fun trackScanResults(foundCount: Int, foundManufacturers: List<String>, foundModels: List<String>) {
        amplitude.identify(Identify().set("Has Found Cameras", true))
        // JSONObject.accumulate stores the first value as a plain string and turns the key into an
        // array on the second. For ["acme"] the key holds "ACME", for ["acme","zeta"] it holds
        // ["ACME","ZETA"], and for an empty list the key is absent.
        val event = JSONObject().put("Found Count",  foundCount)
        foundManufacturers.forEach {
            // uppercase uses the device's default locale, so the stored text can differ by locale;
            // in a Turkish locale, "i" becomes "İ".
            event.accumulate("Found Manufacturers", it.uppercase(Locale.getDefault()))
        }
        foundModels.forEach {
            event.accumulate("Found Models", it.uppercase(Locale.getDefault()))
        }
        amplitude.logEvent("Find Cameras Success", event)
        // Firebase user properties take strings, so the flag is sent as "true".
        firebase.setUserProperty("Has Found Cameras", true.toString())
        firebase.logEvent("Find Cameras Success", null as Bundle?)
    }

    // --- WHEN SETUP CAMERAS STARTED ----------------------
    override fun trackEvent(cameraManufacturer: String, cameraModel: String) {
        // Sent to Amplitude only.
        amplitude.logEvent("Setup Camera Start", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
        )
    }

    // --- WHEN SETUP CAMERAS ACCESS STARTED ----------------------
    override fun trackSetupCameraAccess(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean?,
        setupManual: Boolean,
        failed: Boolean,
        failedMessage: String?
    ) {
        // In Android's org.json, put with a null value removes the key, so a null cameraVersion
        // leaves "Camera Version" out of the event rather than storing null.
        val event = JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Setup Manual", setupManual)
            .put("Failed", failed)
        // The RTSP and message keys appear only when their values are non-null.
        if (cameraHasRtsp != null) {
            event.put("Camera Has RTSP", cameraHasRtsp)
        }
        if (failedMessage != null) {
            event.put("Failed Message", failedMessage)
        }
        amplitude.logEvent("Setup Camera Access", event)
    }

    // --- WHEN SETUP CAMERAS CONNECTED STARTED ----------------------
    override fun trackCameraSetupStarted(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        setupManual: Boolean
    ) {
        // Amplitude only. A null version is dropped from the event, as with every optional field
        // passed through put.
        amplitude.logEvent("Setup Camera Connected", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Has RTSP", cameraHasRtsp)
            .put("Setup Manual", setupManual)
        )
    }

    // --- WHEN SETUP CAMERAS HAS EXTERNAL ACCESS STARTED ----------------------
    override fun trackSetupCameraExternalAccess(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        cameraIsExternal: Boolean,
        suggestedPortChange: Boolean?,
        userPortChange: Boolean?
    ) {
        // Sent to Amplitude only. A null version is omitted.
        val event = JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Has RTSP", cameraHasRtsp)
            .put("Camera Is External", cameraIsExternal)
        // Only external cameras carry the port-change keys, and a null value still leaves the key
        // out.
        if (cameraIsExternal) {
            event.put("Suggested Port Change", suggestedPortChange)
            event.put("User Port Change", userPortChange)
        }
        amplitude.logEvent("Setup Camera External", event)
    }

    // --- WHEN SETUP CAMERAS LOCATION STARTED ----------------------
    override fun trackCameraConnected(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        cameraIsExternal: Boolean,
        cameraLocation: String?,
        setupManual: Boolean
    ) {
        // Location is uppercased when present and omitted when null.
        amplitude.logEvent("Setup Camera Location", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Has RTSP", cameraHasRtsp)
            .put("Camera Is External", cameraIsExternal)
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Setup Manual", setupManual)
        )
    }

    // --- WHEN SETUP CAMERAS NAME STARTED ----------------------
    override fun trackCameraSetupStep(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        cameraIsExternal: Boolean,
        cameraLocation: String?,
        cameraName: String?,
        setupManual: Boolean
    ) {
        // Location and name are each uppercased when present and left out when null.
        amplitude.logEvent("Setup Camera Name", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Has RTSP", cameraHasRtsp)
            .put("Camera Is External", cameraIsExternal)
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Camera Name", cameraName?.uppercase(Locale.getDefault()))
            .put("Setup Manual", setupManual)
        )
    }

    // --- WHEN A PORT CHECK ERROR IS DISMISSED ----------------------
    override fun reportPortCheckError(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        cameraUPnPEnabled: Boolean,
        cameraLocation: String?,
        cameraName: String?,
        fromHelp: Boolean
    ) {
        // Reports the UPnP flag and whether the dismissal came from help, instead of the external
        // flag used by the setup events.
        amplitude.logEvent("Port Check Error Dismissed", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Has RTSP", cameraHasRtsp)
            .put("Camera UPnP Enabled", cameraUPnPEnabled)
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Camera Name", cameraName?.uppercase(Locale.getDefault()))
            .put("From Help", fromHelp)
        )
    }

    // --- WHEN SETUP CAMERAS COMPLETE ----------------------
    override fun trackSetupCameraCompleted(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        cameraIsExternal: Boolean,
        cameraLocation: String?,
        cameraName: String?,
        setupManual: Boolean,
        failed: Boolean,
        failedReason: String?,
        failedMessage: String?
    ) {

        // The setup user property is set only on success; a failed attempt never sets it to false.
        if (!failed) {
            amplitude.identify(Identify().set("Has Setup Cameras", true))
        }

        // A null version, location or name drops that key.
        val event = JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Has RTSP", cameraHasRtsp)
            .put("Camera Is External", cameraIsExternal)
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Camera Name", cameraName?.uppercase(Locale.getDefault()))
            .put("Setup Manual", setupManual)
            .put("Failed", failed)
        // The reason and message are added only for failures, and either is omitted when null.
        if (failed) {
            event.put("Failed Reason", failedReason)
            event.put("Failed Message", failedMessage)
        }
        amplitude.logEvent("Setup Camera Completed", event)
        // The Firebase user property is updated only on success, while the Firebase event below is
        // sent in both cases.
        if (!failed) {
            firebase.setUserProperty("Has Found Cameras", true.toString())
        }
        firebase.logEvent("Setup Camera Completed", null as Bundle?)
    }

    // --- WHEN SETUP CAMERAS ERROR DISMISSED ----------------------
    override fun trackCameraSetupFinished(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraHasRtsp: Boolean,
        cameraIsExternal: Boolean,
        cameraLocation: String?,
        cameraName: String?,
        selectedHelp: Boolean
    ) {
        // Unlike the other setup events, this one carries no RTSP key.
        amplitude.logEvent("Setup Camera Error Dismissed", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Is External", cameraIsExternal)
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Camera Name", cameraName?.uppercase(Locale.getDefault()))
            .put("Selected Help", selectedHelp)
        )
        // Firebase receives only the event name.
        firebase.logEvent("Setup Camera Error Dismissed", null as Bundle?)
    }

    // --- WHEN ALERT ON BOARDING STARTS ----------------------
    override fun trackCameraSetupDetails(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraLocation: String?,
        cameraName: String?,
        productId: String,
        currency: String,
        value: String,
        period: String,
        origin: String
    ) {
        // Sent to Amplitude only. Here the subscription value arrives as a String and is stored
        // unchanged, not uppercased.
        amplitude.logEvent("Alerts OnBoarding Started", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Camera Name", cameraName?.uppercase(Locale.getDefault()))
            .put("Sub Payment ID", productId)
            .put("Sub Currency", currency)
            .put("Sub Value", value)
            .put("Sub Period", period)
            .put("Started From", origin)
        )
    }

    // --- WHEN MOTION ALERTS AVAILABLE SEEN ----------------------
    override fun trackSetupCameraStep(
        cameraManufacturer: String,
        cameraModel: String,
        cameraVersion: String?,
        cameraLocation: String?,
        cameraName: String?,
        seenCount: Int
    ) {
        // The user property is set before the event; seenCount travels only in the event.
        amplitude.identify(Identify().set("Has Seen Alerts Available", true))
        amplitude.logEvent("Motion Alerts Available Seen", JSONObject()
            .put("Camera Manufacturer", cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Location", cameraLocation?.uppercase(Locale.getDefault()))
            .put("Camera Name", cameraName?.uppercase(Locale.getDefault()))
            .put("Seen Count", seenCount)
        )
        // Firebase mirrors the user property as the string "true" and logs a bare event.
        firebase.setUserProperty("Has Seen Alerts Available", true.toString())
        firebase.logEvent("Motion Alerts Available Seen", null as Bundle?)
    }

    // --- WHEN Alert ON BOARDING ENDED ----------------------
    override fun trackAlertOnBoardingFinished(
        productId: String,
        currency: String,
        value: String,
        period: String,
        quitOnBoarding: Boolean,
        wouldPayForSub: Boolean
    ) {
        // Amplitude only. The subscription fields are stored as given, not uppercased.
        amplitude.logEvent("Alerts OnBoarding Finished", JSONObject()
            .put("Sub Payment ID", productId)
            .put("Sub Currency", currency)
            .put("Sub Value", value)
            .put("Sub Period", period)
            .put("Quit OnBoarding", quitOnBoarding)
            .put("Would Pay For Sub", wouldPayForSub)
        )
    }

    // --- WHEN ALERT SUBSCRIPTION PURCHASED ----------------------
    override fun trackAlertOnBoardingPurchase(productId: String, currency: String, value: Double, period: String, failed: Boolean, failedMessage: String?) {

        // The four subscription fields are shared by the revenue record and the purchase event.
        // Each use builds its own JSONObject from this map, so adding "Failed" below does not
        // change the revenue properties.
        val sharedValues = mapOf(
            "Sub Payment ID" to productId,
            "Sub Currency" to currency,
            "Sub Value" to value,
            "Sub Period" to period
        )

        // Only a successful purchase sets the user property and records revenue.
        if (!failed) {
            amplitude.identify(Identify().set("Has Alerts Subscription", true))
            // Revenue is recorded as one "subscription" unit priced at value. For value 4.99,
            // Amplitude gets price 4.99 × quantity 1.
            amplitude.logRevenueV2(Revenue().setProductId(productId).setQuantity(1).setRevenueType("subscription").setPrice(value).setEventProperties(JSONObject(sharedValues)))
        }

        // The purchase event is logged on both outcomes; "Failed" tells them apart.
        val event = JSONObject(sharedValues).put("Failed", failed)
        if (failed) {
            event.put("Failed Message", failedMessage)
        }
        amplitude.logEvent("Alert OnBoarding Purchased", event)
    }

    // --- WHEN WORLD CAMERAS FAVOURITES UPDATE ----------------------
    override fun trackTags(favourites: List<String>) {
        // Amplitude stores the IDs as a JSON array.
        amplitude.identify(Identify()
            .set("World Cameras Favourite Count", favourites.size)
            .set("World Cameras Favourite IDs", JSONArray(favourites))
        )
        // Firebase takes only strings, so the count becomes text and the IDs a comma-joined list.
        // For ["a","b"] it sends "2" and "a,b"; for an empty list, "0" and an empty string.
        firebase.setUserProperty("World Cameras Favourite Count", favourites.size.toString())
        firebase.setUserProperty("World Cameras Favourite IDs", favourites.joinToString(","))
    }

    // --- WHEN CAMERA FAVOURITE CHANGES ----------------------
    override fun trackCameraAlert(cameraId: String, cameraName: String, cameraLocation: String?, cameraFavourite: Boolean, cameraUri: String) {
        // These values are sent as given, not uppercased. A null location drops its key.
        amplitude.logEvent("World Camera Set Favourite", JSONObject()
            .put("Camera ID", cameraId)
            .put("Camera Name", cameraName)
            .put("Camera Location", cameraLocation)
            .put("World Camera Favourite", cameraFavourite)
            .put("World Camera URI", cameraUri)
        )
        val bundle = Bundle()
        // Firebase gets only the favourite flag, passed through putAny.
        putAny(bundle, "World Camera Favourite", cameraFavourite)
        firebase.logEvent("World Camera Set Favourite", bundle)
    }

    // --- APP USER FEEDBACK --------------------
    override fun trackAppUserFeedback(dismissedFeedback: Boolean, likesApp: Boolean, leaveFeedback: Boolean, leaveReview: Boolean) {
        // Amplitude gets the four choices; Firebase gets only the event name.
        amplitude.logEvent("App User Feedback", JSONObject()
            .put("Dismissed Feedback", dismissedFeedback)
            .put("Likes App", likesApp)
            .put("Leave Feedback", leaveFeedback)
            .put("Leave Review", leaveReview)
        )
        firebase.logEvent("App User Feedback", null as Bundle?)
    }

    // --- USER ID (same value on both services) ----------------------
    override fun trackDuration(durationMillis: Long) {
        // The millisecond count is turned into a string and set as the user id on both services.
        // For 1500, both get "1500".
        val currentSessionId = durationMillis.toString()
        amplitude.setUserId(currentSessionId)
        firebase.setUserId(currentSessionId)
    }

    // --- USER DETAILS ----------------------
    override fun trackEventWithLabel(name: String, emailAddress: String) {
        // Only user properties are set here; no event is logged.
        amplitude.identify(Identify().set("Name", name).set("Email", emailAddress))
    }

    // MY CAMERAS ----------------------
    private var viewOpen = false
    /**
     * Paired with viewOpen. The construction-time value is never read, because
     * trackDiscoveredCameras logs only after trackSessionEnd has set viewOpen and, on that first
     * call, restarted this timer.
     */
    private var listViewStartMillis = System.currentTimeMillis()

    /**
     * Sets Amplitude user properties from the whole list in one identify call; no event is logged.
     */
    override fun trackCameraList(allDiscoveredCameras: List<DiscoveredCamera>) {
        val hasCamerasEvent = Identify()
        // "Found" means type AUTOMATIC. For [A: AUTOMATIC, state ADDED] plus [B: another type,
        // another state], found holds only A and setup holds only B, so each count is 1.
        val foundCameras = allDiscoveredCameras.filter { it.type == Type.AUTOMATIC }
        if (foundCameras.isNotEmpty()) {
            // The "Has" flags are set only when their list is non-empty; an empty list never sets
            // them to false.
            hasCamerasEvent.set("Has Found Cameras", true)
        }
        hasCamerasEvent.set("Cameras Found Count", foundCameras.size)
        // The two arrays are filled in the same loop, so index i in each refers to the same
        // camera.
        val manufacturersArray = JSONArray()
        val modelsArray = JSONArray()
        foundCameras.forEach { cam ->
            manufacturersArray.put(cam.cameraManufacturer.uppercase(Locale.getDefault()))
            modelsArray.put(cam.cameraModel.uppercase(Locale.getDefault()))
        }
        hasCamerasEvent.set("Cameras Found Manufacturers", manufacturersArray)
        hasCamerasEvent.set("Cameras Found Models", modelsArray)

        // "Setup" counts every camera whose state is anything other than ADDED.
        val setupCameras = allDiscoveredCameras.filter { it.state != State.ADDED }
        if (setupCameras.isNotEmpty()) {
            hasCamerasEvent.set("Has Setup Cameras", true)
        }
        hasCamerasEvent.set("Cameras Setup Count", setupCameras.size)
        val setupManufacturersArray = JSONArray()
        val setupModelsArray = JSONArray()
        setupCameras.forEach { cam ->
            setupManufacturersArray.put(cam.cameraManufacturer.uppercase(Locale.getDefault()))
            setupModelsArray.put(cam.cameraModel.uppercase(Locale.getDefault()))
        }
        hasCamerasEvent.set("Cameras Setup Manufacturers", setupManufacturersArray)
        hasCamerasEvent.set("Cameras Setup Models", setupModelsArray)

        // All the properties gathered above go out in this single identify.
        amplitude.identify(hasCamerasEvent)
    }
    /**
     * Restarts the timer only when no view is open, so repeated calls keep the first start time
     * until the list view is logged.
     */
    override fun trackSessionEnd() {
        if (!viewOpen) {
            listViewStartMillis = System.currentTimeMillis()
        }
        viewOpen = true
    }
    override fun trackDiscoveredCameras(discoveredCameras: List<DiscoveredCamera>?) {
        // Logs nothing unless trackSessionEnd was called since the last log, so each open produces
        // at most one event.
        if (!viewOpen) return

        val currentTime = System.currentTimeMillis()
        val duration = (currentTime - listViewStartMillis)
        Timber.d("Camera View Open For: $duration")

        val listViewedEvent = JSONObject()

        // A null list skips all camera fields; only the duration is logged.
        discoveredCameras?.let { list ->

            val foundCameras = list.filter { it.type == Type.AUTOMATIC }
            if (foundCameras.isNotEmpty()) {
                listViewedEvent.put("Has Found Cameras", true)
            }
            listViewedEvent.put("Cameras Found Count", foundCameras.size)
            val foundManufacturersArray = JSONArray()
            val foundModelsArray = JSONArray()
            foundCameras.forEach { cam ->
                foundManufacturersArray.put(cam.cameraManufacturer.uppercase(Locale.getDefault()))
                foundModelsArray.put(cam.cameraModel.uppercase(Locale.getDefault()))
            }
            listViewedEvent.put("Cameras Found Manufacturers", foundManufacturersArray)
            listViewedEvent.put("Cameras Found Models", foundModelsArray)

            val setupCameras = list.filter { it.state != State.ADDED }
            if (setupCameras.isNotEmpty()) {
                listViewedEvent.put("Has Setup Cameras", true)
            }
            listViewedEvent.put("Cameras Setup Count", setupCameras.size)
            val setupManufacturersArray = JSONArray()
            val setupModelsArray = JSONArray()
            setupCameras.forEach { cam ->
                setupManufacturersArray.put(cam.cameraManufacturer.uppercase(Locale.getDefault()))
                setupModelsArray.put(cam.cameraModel.uppercase(Locale.getDefault()))
            }
            listViewedEvent.put("Cameras Setup Manufacturers", setupManufacturersArray)
            listViewedEvent.put("Cameras Setup Models", setupModelsArray)
        }
        // toSeconds truncates: 2999 ms is logged as 2.
        listViewedEvent.put("Viewed Duration", TimeUnit.MILLISECONDS.toSeconds(duration))
        amplitude.logEvent("My Cameras List Viewed", listViewedEvent)

        // Closing here lets the next trackSessionEnd restart the timer.
        viewOpen = false
    }

    // CAMERAS ----------------------
    private var cameraViewStartMillis = System.currentTimeMillis()

    /**
     * Marks the start of a camera view. The two camera-viewed methods read this start time but
     * don't reset it, so without a new release call they both measure from the same start, or from
     * construction.
     */
    override fun release() {
        cameraViewStartMillis = System.currentTimeMillis()
    }
    override fun trackWorldCamera(camera: WorldCamera) {

        val currentTime = System.currentTimeMillis()
        val duration = (currentTime - cameraViewStartMillis)
        Timber.d("Camera View Open For: $duration")

        // The two source flags separate this world-camera view from the one in
        // trackCameraDiscovered, which logs under the same event name.
        amplitude.logEvent("Camera Viewed", JSONObject()
            .put("OWLR Camera", false)
            .put("World Camera", true)
            .put("Camera Name", camera.name.uppercase(Locale.getDefault()))
            .put("Camera Location", camera.location?.uppercase(Locale.getDefault()))
            .put("Camera ID", camera.key)
            .put("World Camera Favourite", camera.favourite)
            .put("World Camera URI", camera.streamUri)
            .put("Viewed Duration", TimeUnit.MILLISECONDS.toSeconds(duration))
        )
    }
    override fun trackCameraDiscovered(camera: DiscoveredCamera) {

        val currentTime = System.currentTimeMillis()
        val duration = (currentTime - cameraViewStartMillis)
        Timber.d("Camera View Open For: $duration")

        // isUPnPEnabled is reported under "Camera Is External".
        amplitude.logEvent("Camera Viewed", JSONObject()
            .put("OWLR Camera", true)
            .put("World Camera", false)
            .put("Camera Name", camera.name?.uppercase(Locale.getDefault()))
            .put("Camera Location", camera.location?.uppercase(Locale.getDefault()))
            .put("Camera Manufacturer", camera.cameraManufacturer.uppercase(Locale.getDefault()))
            .put("Camera Model", camera.cameraModel.uppercase(Locale.getDefault()))
            .put("Camera Version", camera.cameraVersion?.uppercase(Locale.getDefault()))
            .put("Camera Is External", camera.isUPnPEnabled)
            .put("Viewed Duration", TimeUnit.MILLISECONDS.toSeconds(duration))
        )
    }

    /**
     * Nothing is logged until the Completable is subscribed, and each subscription logs the event
     * again.
     */
    override fun forgetCamera(camera: DiscoveredCamera): Completable {
        return trackCameraEvent("Camera default password shown", camera)
    }
    override fun connectCamera(camera: DiscoveredCamera, changeReason: String): Completable {
        // The change reason is added as an extra property on top of the standard camera fields.
        return trackCameraEvent("Camera change password", camera, mapOf(
            "Change reason" to changeReason
        ))
    }
    override fun checkCamera(camera: DiscoveredCamera): Completable {
        return trackCameraEvent("Camera changed password", camera)
    }


    /**
     * The camera fields are built inside the action, so they are read when the Completable is
     * subscribed, not when this method is called.
     */
    private fun trackCameraEvent(event: String, camera: DiscoveredCamera, map: Map<String, Any> = emptyMap()): Completable {
        return Completable.fromAction(object : Action0 {
            override fun call() {
                val cameraEvent = JSONObject()
                    .put("Camera Name", camera.name?.uppercase(Locale.getDefault()))
                    .put("Camera Location", camera.location?.uppercase(Locale.getDefault()))
                    .put("Camera Manufacturer", camera.cameraManufacturer.uppercase(Locale.getDefault()))
                    .put("Camera Model", camera.cameraModel.uppercase(Locale.getDefault()))
                    .put("Camera Version", camera.cameraVersion?.uppercase(Locale.getDefault()))
                    .put("Camera Is External", camera.isUPnPEnabled)
                // Extra entries are put after the base fields, so a map key such as "Camera Name"
                // replaces the base value.
                map.forEach { data -> cameraEvent.put(data.key, data.value) }
                amplitude.logEvent(event, cameraEvent)
            }
        })
    }


    companion object
}
