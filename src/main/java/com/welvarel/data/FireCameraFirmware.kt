/*
 * Holds a fire camera's firmware details: current version and location, earlier versions, and
 * maker information.
 */
package com.welvarel.data

data class FireCameraFirmware(
        var currentVersion: String = "",
        var currentLocation: String = "",
        var oldVersions: List<String> = emptyList(),
        var manufacturer: String = "",
        var model: String = "",
        var website: String = ""
)
