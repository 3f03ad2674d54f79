/*
 * Notification channel inside a device response; Moshi reads muteUntil and muteFrom under explicit
 * JSON names.
 */
package com.welvarel.io.models

import com.welvarel.data.NotificationChannel
import com.squareup.moshi.Json

data class NotificationChannelResponse(
        val enabled: Boolean = false,
        val recipient: String? = null,
        val channelId: Long,
        @field:Json(name = "muteUntil") val muteUntil: Long? = null,
        @field:Json(name = "muteFrom") val muteFrom: Long? = null,
        val type: String
) {
    /**
     * Supplies the deviceId, which the response lacks; arguments go by position, so their order
     * must follow the constructor.
     */
    fun toNotificationChannel(deviceId: Long) = NotificationChannel(channelId, deviceId, enabled,
            recipient, muteUntil, muteFrom, type)
}
