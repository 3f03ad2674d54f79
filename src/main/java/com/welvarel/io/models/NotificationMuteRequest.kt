/*
 * Moshi request body carrying a mute length, sent under the JSON key duration.
 */
package com.welvarel.io.models

import com.squareup.moshi.Json

data class NotificationMuteRequest(
    @Json(name = "duration") val durationMinutes: Int
) {
}
