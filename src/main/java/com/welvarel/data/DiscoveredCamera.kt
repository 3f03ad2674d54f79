/*
 * Holds one camera's addresses, ports, credentials and settings, and chooses which host and port
 * to reach it on. The phone counts as local when the current Wi-Fi's BSSID or gateway MAC matches
 * the stored one; the extension functions then ask the data class's find methods for internal or
 * external hosts, HTTP or HTTPS ports and streaming ports. A second group maps motion-detection
 * sensitivity between a seekbar and each manufacturer's or version's own scale. The companion's
 * cursor reader and contentValues use the same column names, so a change to one must be made in
 * the other.
 */
package com.welvarel.data

import com.welvarel.AppHelpersKt.getViewUtils
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.models.DeviceSmtp
import com.welvarel.ui.activities.ActivityNavigator
import android.content.ContentValues
import android.database.Cursor
import java.io.Serializable
import java.util.Date

/**
 * Resolves the host and port to contact the camera on; isInHomeWifi, when given, replaces the
 * Wi-Fi check. With isTrustedSite true an HTTPS port is tried first, and secure is true only when
 * one is found. E.g. local, certificate SHA set and portHttps "443" gives (ipAddress, "443",
 * true); with isTrustedSite false the same camera gives (ipAddress, port, false).
 */
fun DiscoveredCamera.getHostPortSecure(isInHomeWifi: Boolean? = null,
                                       isTrustedSite: Boolean = true): HostPortSecure {
    val isLocalAddress = isInHomeWifi ?: isOnLocalNetwork(getViewUtils().getNetworkState().getNetworkState())
    val port: String? = if (isTrustedSite) findExternalHttpsPort(isLocalAddress)
            else null

    return HostPortSecure(findExternalHost(isLocalAddress),
            port ?: findExternalHttpPort(isLocalAddress),
            port != null)
}

/**
 * streamingUri serves only as the protocol test: a value starting with "rtsp" takes the RTSP port
 * chain, anything else the media port. Without a networkState the current one is read from the
 * view utils.
 */
fun DiscoveredCamera.getHostAndStreamingPort(
        streamingUri: String,
        networkState: NetworkState?=null): HostPortSecure{
    val isLocalAddress = isOnLocalNetwork(networkState ?: getViewUtils().getNetworkState().getNetworkState())
    return HostPortSecure(findExternalHost(isLocalAddress),
            findExternalStreamingPort(isLocalAddress, streamingUri))
}

/**
 * Same Wi-Fi test as the member function, fed with the current network state.
 */
fun DiscoveredCamera.isOnLocalNetwork() = isOnLocalNetwork(getViewUtils().getNetworkState().getNetworkState())

/**
 * Uses getHostPortSecure with its defaults, so the network is detected and HTTPS is tried before
 * the result is destructured into CameraParams.
 */
fun DiscoveredCamera.params() = getHostPortSecure().let { (externalHost, externalPort, secure) ->
    CameraParams.create(username, password, externalHost, externalPort, secure)
}

/**
 * && binds tighter than ||, so an AUTOMATIC camera counts only with UPnP enabled, a MANUAL one
 * only with a non-blank external IP, and any other type is false.
 */
fun DiscoveredCamera.hasExternalConfigured() = type == Type.AUTOMATIC && isUPnPEnabled || type == Type.MANUAL && !ipAddressExternal.isNullOrBlank()

fun DiscoveredCamera.hasInternalConfigured() = type == Type.AUTOMATIC || type == Type.MANUAL && !ipAddress.isNullOrBlank() && ipAddress != "0.0.0.0"

/**
 * Parsed with Moshi on every read, with no caching. A null deviceSmtp is parsed as an empty JSON
 * object, and a null result from the adapter makes !! throw NullPointerException.
 */
val DiscoveredCamera.deviceSmtpObject: DeviceSmtp
    get() =
        getViewUtils().getMoshi().adapter(DeviceSmtp::class.java).fromJson(
                deviceSmtp?:"{}")!!

/**
 * AMCREST is decided by manufacturer alone, all others by cameraVersion, and an unlisted version
 * gives 0. The same table is repeated in getMaxSensitivityForManufacturer, so both must change
 * together.
 */
fun DiscoveredCamera.getMotionSensitivitySeekbarMax(): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> 100
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 9
                "FOSCAM_V2" -> 4
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 100
                else -> 0
            }
    }
}

/**
 * Checked in the same manufacturer-then-version order as the seekbar maximum; unlisted versions
 * give 0.
 */
fun DiscoveredCamera.getMotionSensitivityDefault(): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> 50
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 5
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 50
                else -> 0
            }
    }
}

// Rescales a progress value from the given camera's sensitivity range to this camera's range.
fun DiscoveredCamera.getMotionSensitivityEquivalenceByManufacturer(
            seekbarProgress: Int,
            manufacturer: String,
            sourceCameraVersion: String?): Int {
    // Both limits come from the same table, and the progress passes through a whole percent. E.g.
    // FOSCAM_V1 progress 6 (max 9) into an AMCREST camera: 600 / 9 = 66 percent, then 100 * 66 /
    // 100 = 66. AMCREST 50 into FOSCAM_V2 (max 4): 50 percent, then 4 * 50 / 100 = 2. Both integer
    // divisions truncate.
    val seekbarMax = getMaxSensitivityForManufacturer(cameraManufacturer, cameraVersion)
    val sourceMax = getMaxSensitivityForManufacturer(manufacturer, sourceCameraVersion)
    val percent = (seekbarProgress * 100) / sourceMax
    return (seekbarMax * percent) / 100
}

/**
 * Turns seekbar progress into the value the camera expects. FOSCAM_V1 runs the other way, so
 * progress 2 becomes 7. For FOSCAM_V2, 0 goes to 4, 1 to 3, 2 to 0, 3 to 1 and 4 to 2, the exact
 * inverse of the table in getMotionSensitivityToSeekbar.
 */
fun DiscoveredCamera.getMotionSensitivityFromSeekbar(progress: Int): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> progress
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 9 - progress
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> progress
                "FOSCAM_V2" ->
                    when (progress) {
                        0 -> 4
                        1 -> 3
                        2 -> 0
                        4 -> 2
                        else -> 1
                    }
                else -> 0
            }
    }
}

/**
 * Inverse of getMotionSensitivityFromSeekbar. For FOSCAM_V1, 9 minus the value is its own inverse,
 * so a stored 7 shows as 2. For FOSCAM_V2, 0 shows as 2, 1 as 3, 2 as 4, 4 as 0, and 3 or any
 * other value as 1, which undoes the mapping above.
 */
fun DiscoveredCamera.getMotionSensitivityToSeekbar(sensitivity: Int): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> sensitivity
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 9 - sensitivity
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> sensitivity
                "FOSCAM_V2" ->
                    when (sensitivity) {
                        0 -> 2
                        1 -> 3
                        2 -> 4
                        4 -> 0
                        else -> 1
                    }
                else -> 0
            }
    }
}

/**
 * AMCREST gets "true" or "false", the five listed Foscam and D-Link versions get "1" or "0", and
 * any other camera always gets "0" whatever enabled holds.
 */
fun DiscoveredCamera.getMotionEnabledForRequestString(motionDetection: CameraScriptPlayer.MotionDetection): String =
        when {
            cameraManufacturer == "AMCREST" -> if (motionDetection.enabled) "true" else "false"
            cameraVersion in listOf("FOSCAM_V1", "FOSCAM_V2", "DLINK_V1",
                    "DLINK_V2", "DLINK_V3") ->
                if (motionDetection.enabled) "1" else "0"
            else -> "0"
        }

/**
 * Same table as getMotionSensitivitySeekbarMax, but with manufacturer and version passed in, so
 * the rescaling above can size the source camera as well as this one.
 */
private fun getMaxSensitivityForManufacturer(manufacturer: String, version: String?): Int {
    return when (manufacturer) {
        "AMCREST" -> 100
        else ->
            when (version) {
                "FOSCAM_V1" -> 9
                "FOSCAM_V2" -> 4
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 100
                else -> 0
            }
    }
}

/**
 * OFF and ON open alert settings; AVAILABLE and UNKNOWN open alert setup with a null second
 * argument. Any other state does nothing.
 */
fun DiscoveredCamera.goToAlertSetupOrSettings(navigationController: ActivityNavigator) {
    when (motionDetectionState) {
        MDState.OFF, MDState.ON -> navigationController.openAlertSettings(cameraId)
        MDState.AVAILABLE, MDState.UNKNOWN -> navigationController.openAlertSetup(cameraId, null)
        else -> {}
    }
}

/**
 * All fields are val, so a change means a new instance, for example through copy. Ports are kept
 * as strings and read as numbers only in getExternalPortsToTest.
 */
data class DiscoveredCamera(
        val id: Long? = null,
        val cameraId: String,
        val cameraManufacturer: String,
        val cameraModel: String,
        val cameraVersion: String? = null,
        val ipAddress: String,
        val ipAddressExternal: String? = null,
        val hasStaticIP: Boolean = false,
        val subnetMask: String,
        val gatewayIp: String,
        val gatewayMac: String? = null,
        val dns: String,
        val sysSoftwareVers: String? = null,
        val firmwareVersion: String? = null,
        val upgradeFirmware: Boolean = false,
        val port: String,
        val portExternal: String? = null,
        val portMedia: String,
        val portMediaExternal: String? = null,
        val portHttps: String? = null,
        val portHttpsExternal: String? = null,
        val httpsCertificateSha: String? = null,
        val portRtsp: String? = null,
        val portRtspExternal: String? = null,
        val portNew: String? = null,
        val portHttpsNew: String? = null,
        val portRtspNew: String? = null,
        val adminUrl: String? = null,
        val bssid: String? = null,
        val name: String? = null,
        val location: String? = null,
        val username: String? = null,
        val password: String? = null,
        val snapshotUri: String? = null,
        val isUPnPEnabled: Boolean = false,
        val isAudioEnabled: Boolean = false,
        val appVersionName: String? = "2.7.3",
        val appVersionCode: Int? = 22819,
        val cameraMirrored: Boolean = false,
        val cameraFlipped: Boolean = false,
        val state: State,
        val type: Type,
        val owlrCameraId: Long? = null,
        val deviceSmtp: String? = null,
        val motionDetectionState: MDState = MDState.UNKNOWN,
        val motionDetectionSensitivity: String? = null,
        val userOrder: Int = 0,
        val createdAt: Date? = null
) : ToContentValue, Serializable {

    companion object {

        /**
         * The three create overloads differ only in which fields they fill. Every other field
         * keeps its constructor default, e.g. id null and motionDetectionState UNKNOWN.
         */
        @Suppress("LongParameterList")
        fun create(
                cameraId: String,
                cameraManufacturer: String,
                cameraModel: String,
                ipAddress: String,
                subnetMask: String,
                gatewayIp: String,
                dns: String,
                port: String,
                portMedia: String,
                state: State,
                type: Type
        ) = DiscoveredCamera(
                cameraId = cameraId,
                cameraManufacturer = cameraManufacturer,
                cameraModel = cameraModel,
                ipAddress = ipAddress,
                subnetMask = subnetMask,
                gatewayIp = gatewayIp,
                dns = dns,
                port = port,
                portMedia = portMedia,
                state = state,
                type = type
        )

        @Suppress("LongParameterList")
        fun create(
                cameraId: String,
                cameraManufacturer: String,
                cameraModel: String,
                cameraVersion: String?,
                ipAddress: String,
                adminUrl: String?,
                subnetMask: String,
                gatewayIp: String,
                dns: String,
                bssid: String?,
                gatewayMac: String?,
                port: String,
                portMedia: String,
                state: State,
                type: Type
        ) = DiscoveredCamera(
                cameraId = cameraId,
                cameraManufacturer = cameraManufacturer,
                cameraModel = cameraModel,
                cameraVersion = cameraVersion,
                ipAddress = ipAddress,
                adminUrl = adminUrl,
                subnetMask = subnetMask,
                gatewayIp = gatewayIp,
                dns = dns,
                bssid = bssid,
                gatewayMac = gatewayMac,
                port = port,
                portMedia = portMedia,
                state = state,
                type = type
        )

        /**
         * Same as the previous overload, plus the system software and firmware versions.
         */
        @Suppress("LongParameterList")
        fun create(
                cameraId: String,
                cameraManufacturer: String,
                cameraModel: String,
                cameraVersion: String?,
                ipAddress: String,
                adminUrl: String?,
                subnetMask: String,
                gatewayIp: String,
                dns: String,
                bssid: String?,
                gatewayMac: String?,
                port: String,
                portMedia: String,
                state: State,
                type: Type,
                sysSoftwareVers: String?,
                firmwareVersion: String?
        ) = DiscoveredCamera(
                cameraId = cameraId,
                cameraManufacturer = cameraManufacturer,
                cameraModel = cameraModel,
                cameraVersion = cameraVersion,
                ipAddress = ipAddress,
                adminUrl = adminUrl,
                subnetMask = subnetMask,
                gatewayIp = gatewayIp,
                dns = dns,
                bssid = bssid,
                gatewayMac = gatewayMac,
                sysSoftwareVers = sysSoftwareVers,
                firmwareVersion = firmwareVersion,
                port = port,
                portMedia = portMedia,
                state = state,
                type = type
        )

        /**
         * Reads the row the cursor is positioned on. Column names must match the keys in
         * contentValues; for example, the gateway IP lives under "gateway_id".
         */
        fun cursor(c: Cursor): DiscoveredCamera {
            // Index of the column when the cursor has it, else null.
            fun columnIndex(columnName: String): Int? =
                    c.getColumnIndex(columnName).takeIf { it >= 0 && it < c.columnCount }

            // Throws IllegalArgumentException when the column is absent.
            fun requiredString(columnName: String): String =
                    c.getString(columnIndex(columnName)
                            ?: throw IllegalArgumentException("Could not find column in Cursor"))

            // Gives null for an absent column instead of throwing.
            fun optionalString(columnName: String): String? =
                    columnIndex(columnName)?.let { c.getString(it) }

            return DiscoveredCamera(
                id = c.getLong("_id", null),
                cameraId = requiredString("camera_id"),
                cameraManufacturer = requiredString("camera_manufacturer"),
                cameraModel = requiredString("camera_model"),
                cameraVersion = optionalString("camera_version"),
                ipAddress = requiredString("camera_ip_address"),
                ipAddressExternal = optionalString("camera_ip_address_external"),
                hasStaticIP = c.getBoolean("camera_has_static_ip") ?: false,
                subnetMask = optionalString("subnet_mask") ?: "0.0.0.0",
                gatewayIp = optionalString("gateway_id") ?: "0.0.0.0",
                gatewayMac = optionalString("gateway_mac"),
                dns = optionalString("dns") ?: "0.0.0.0",
                sysSoftwareVers = optionalString("system_version"),
                firmwareVersion = optionalString("firmware_version"),
                upgradeFirmware = c.getBoolean("firmware_upgrade") ?: false,
                port = requiredString("port"),
                portExternal = optionalString("port_external"),
                portMedia = optionalString("port_media")!!,
                portMediaExternal = optionalString("port_media_external"),
                portHttps = optionalString("port_https"),
                portHttpsExternal = optionalString("port_https_external"),
                httpsCertificateSha = optionalString("https_cert_sha"),
                portRtsp = optionalString("port_rtsp"),
                portRtspExternal = optionalString("port_rtsp_external"),
                portNew = optionalString("port_new"),
                portHttpsNew = optionalString("port_https_new"),
                portRtspNew = optionalString("port_rtsp_new"),
                adminUrl = optionalString("admin_url"),
                bssid = optionalString("network_bssid"),
                name = optionalString("name"),
                location = optionalString("location"),
                username = optionalString("camera_username"),
                password = optionalString("camera_password"),
                snapshotUri = optionalString("camera_snapshot_uri"),
                isUPnPEnabled = c.getBoolean("is_upnp_enabled") ?: false,
                isAudioEnabled = c.getBoolean("is_audio_enabled") ?: false,
                appVersionName = optionalString("app_version_name") ?: "2.7.3",
                appVersionCode = c.getInteger("app_version_code", 22819),
                cameraMirrored = c.getBoolean("camera_mirrored") ?: false,
                cameraFlipped = c.getBoolean("camera_flipped") ?: false,
                state = State.valueOf(optionalString("state") ?: State.ADDED.name),
                type = Type.valueOf(optionalString("type") ?: Type.AUTOMATIC.name),
                owlrCameraId = c.getLong("owlr_camera_id", null),
                deviceSmtp = optionalString("device_smtp"),
                motionDetectionState = MDState.valueOf(requiredString("motion_detection_state")),
                motionDetectionSensitivity = optionalString("motion_detection_sensitivity"),
                userOrder = c.getInteger("user_order") ?: 0,
                createdAt = c.getDate("created_at")
            )
        }
    }

    // True only on Wi-Fi whose BSSID equals this camera's, ignoring case, or whose gateway MAC
    // equals the stored one; the gateway test also needs a non-blank current BSSID. Any other
    // state, null included, gives false, so callers pick external addresses.
    fun isOnLocalNetwork(networkState: NetworkState?): Boolean = when(networkState) {
        is NetworkState.Connected.Wifi -> {
            (!networkState.bssid.isNullOrBlank() && networkState.bssid.equals(bssid, ignoreCase = true))
                    || (!networkState.bssid.isNullOrBlank() && networkState.gatewayMac.equals(gatewayMac, ignoreCase = true))
        }
        else -> false
    }

    // A protocol starting with "rtsp" uses portRtsp when it is set; a null protocol or any other
    // protocol uses portMedia.
    fun findInternalStreamingPort(protocol: String?) =
        if (protocol?.startsWith("rtsp") == true && portRtsp != null) portRtsp else portMedia

    // Runs the Wi-Fi test on the given state, then defers to the Boolean overload.
    fun findExternalStreamingPort(networkState: NetworkState?, protocol: String?) =
            findExternalStreamingPort(isOnLocalNetwork(networkState), protocol)

    // For rtsp protocols the RTSP chain wins when it yields a port. Otherwise portMediaExternal is
    // used off the local network, and the internal streaming port is used last. E.g. off network
    // with protocol "rtsp", portRtspExternal null and portRtsp "554" gives "554"; with protocol
    // "http" and portMediaExternal "8090" it gives "8090".
    fun findExternalStreamingPort(onLocalNetwork: Boolean, protocol: String?): String {
        return findExternalRtspPort(onLocalNetwork).takeIf {
            protocol?.startsWith("rtsp") == true
        } ?: if (!onLocalNetwork && portMediaExternal != null) {
            portMediaExternal
        } else {
            findInternalStreamingPort(protocol)
        }
    }

    // Prefers the HTTPS port when one exists. The result is never null because the HTTP fallback
    // never is.
    fun findExternalPort(onLocalNetwork: Boolean) = findExternalHttpsPort(onLocalNetwork)
            ?: findExternalHttpPort(onLocalNetwork)

    // Only a null portExternal falls back to port; any non-null value is used as is off the local
    // network.
    fun findExternalHttpPort(onLocalNetwork: Boolean): String =
            if (!onLocalNetwork && portExternal != null) portExternal else port

    // HTTPS is only offered when a certificate fingerprint is known.
    fun findExternalHttpsPort(onLocalNetwork: Boolean): String? = when {
        // Off the local network a non-blank portHttpsExternal wins. Otherwise portHttps is used,
        // even off network. Null means no HTTPS, and getHostPortSecure then falls back to HTTP
        // with secure false.
        !httpsCertificateSha.isNullOrBlank() && !onLocalNetwork && !portHttpsExternal.isNullOrBlank() -> {
            portHttpsExternal
        }
        !httpsCertificateSha.isNullOrBlank() && !portHttps.isNullOrBlank() -> {
            portHttps
        }
        else -> null
    }

    // Off the local network the external address is used when it is non-null; otherwise, or
    // locally, ipAddress is used.
    fun findExternalHost(onLocalNetwork: Boolean): String =
            if (!onLocalNetwork && ipAddressExternal != null) ipAddressExternal else ipAddress

    // May return null. Off network with no external RTSP port it falls back to portRtsp, which can
    // itself be null.
    fun findExternalRtspPort(onLocalNetwork: Boolean): String? =
            if (!onLocalNetwork && portRtspExternal != null) portRtspExternal else portRtsp

    // Every port here is parsed with toInt; an empty main port counts as 80, as in CameraParams,
    // and any other non-numeric value throws NumberFormatException.
    // At most one RTSP port is added, and the external one is preferred. Because this is a set,
    // equal ports collapse. For example, port "80" with portRtspExternal "80" gives {80}. Port
    // "80" with portRtsp "554" gives {80, 554}.
    fun getExternalPortsToTest(): Set<Int> = mutableSetOf(
            (portExternal ?: port).ifEmpty { "80" }.toInt()
    ).also {
        when {
            portRtspExternal.isNullOrBlank().not() -> it.add(portRtspExternal!!.toInt())
            portRtsp.isNullOrBlank().not() -> it.add(portRtsp!!.toInt())
        }
    }

    // The capacity of 47 matches the 47 values put below. Enums are stored by name so the cursor
    // reader's valueOf can restore them. createdAt is not put here, although the cursor reader
    // reads created_at.
    override fun contentValues() = ContentValues(47).apply {
        put("_id", id)
        put("camera_id", cameraId)
        put("camera_manufacturer", cameraManufacturer)
        put("camera_model", cameraModel)
        put("camera_version", cameraVersion)
        put("camera_ip_address", ipAddress)
        put("camera_ip_address_external", ipAddressExternal)
        put("port", port)
        put("port_external", portExternal)
        put("port_media", portMedia)
        put("port_media_external", portMediaExternal)
        put("port_https", portHttps)
        put("port_https_external", portHttpsExternal)
        put("https_cert_sha", httpsCertificateSha)
        put("port_rtsp", portRtsp)
        put("port_rtsp_external", portRtspExternal)
        put("port_new", portNew)
        put("port_https_new", portHttpsNew)
        put("port_rtsp_new", portRtspNew)
        put("camera_has_static_ip", hasStaticIP)
        put("gateway_id", gatewayIp)
        put("gateway_mac", gatewayMac)
        put("subnet_mask", subnetMask)
        put("dns", dns)
        put("system_version", sysSoftwareVers)
        put("firmware_version", firmwareVersion)
        put("firmware_upgrade", upgradeFirmware)
        put("admin_url", adminUrl)
        put("network_bssid", bssid)
        put("name", name)
        put("location", location)
        put("camera_username", username)
        put("camera_password", password)
        put("camera_snapshot_uri", snapshotUri)
        put("is_upnp_enabled", isUPnPEnabled)
        put("is_audio_enabled", isAudioEnabled)
        put("app_version_name", appVersionName)
        put("app_version_code", appVersionCode)
        put("camera_mirrored", cameraMirrored)
        put("camera_flipped", cameraFlipped)
        put("state", state.name)
        put("type", type.name)
        put("owlr_camera_id", owlrCameraId)
        put("device_smtp", deviceSmtp)
        put("motion_detection_state", motionDetectionState.name)
        put("motion_detection_sensitivity", motionDetectionSensitivity)
        put("user_order", userOrder)
    }
}
