/*
 * Immutable data class holding one device's descriptive fields, its notification channels and its
 * SMTP settings as one value.
 */
package com.welvarel.io.models

data class DeviceResponse(
        val deviceId: Long,
        val areaName: String,
        val siteName: String,
        val friendlyName: String,
        val locale: String,
        val timezone: String,
        val model: String,
        val manufacturer: String,
        val deviceType: String,
        val notificationChannels: List<NotificationChannelResponse>,
        val smtp: DeviceSmtp)
