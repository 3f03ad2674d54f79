/*
 * Request naming ports to check on an address; cameraVersion is serialized under the key
 * cameraType.
 */
package com.welvarel.io.models

import com.squareup.moshi.Json

data class PortCheckRequest(
    @Json(name = "cameraType") val cameraVersion: String?,
    val ipAddress: String?,
    val ports: IntArray
) {
}
