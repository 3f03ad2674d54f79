/*
 * Channel update body where type defaults to push and enabled to true, so only recipient must be
 * supplied.
 */
package com.welvarel.io.models

import com.squareup.moshi.Json

data class UpdatePushNotificationChannel(
    @Json(name = "type") val type: String = "push",
    @Json(name = "enabled") val enabled: Boolean = true,
    @Json(name = "recipient") val recipient: String
) {
}
