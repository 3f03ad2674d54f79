/*
 * Describes a push notification channel with explicit Moshi JSON keys; callers supply only the
 * recipient, because type, enabled and platform have defaults.
 */
package com.welvarel.io.models

import com.squareup.moshi.Json

data class CreatePushNotificationChannel(
    @Json(name = "type")
    val type: String = "push",

    @Json(name = "enabled")
    val enabled: Boolean = true,

    @Json(name = "platform")
    val platform: String = "GCM",

    @Json(name = "recipient")
    val recipient: String
)
