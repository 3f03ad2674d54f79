/*
 * Holds an email notification channel that is enabled by default, so callers supply only the
 * recipient.
 */
package com.welvarel.io.models

data class CreateEmailNotificationChannel(
    val type: String = "email",
    val enabled: Boolean = true,
    val recipient: String
)
