/*
 * Describes a device whose locale and timezone default to the JVM's current settings and whose
 * type defaults to Camera.
 */
package com.welvarel.io.models

import java.util.Locale
import java.util.TimeZone

/**
 * The default locale joins language and country with a hyphen, so English in the US gives en-US.
 */
data class DeviceRequest(
    val areaName: String,
    val siteName: String,
    val friendlyName: String,
    val locale: String = Locale.getDefault().run { "$language-$country" },
    val timezone: String = TimeZone.getDefault().id,
    val model: String,
    val manufacturer: String,
    val deviceType: String = "Camera"
)
