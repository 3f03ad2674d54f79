/*
 * Serializes a nullable DeviceSmtp to JSON with a Moshi adapter, returning null for a null
 * receiver instead of throwing.
 */
package com.welvarel.io.models

import com.welvarel.AppHelpersKt.getViewUtils
import com.squareup.moshi.Moshi

fun DeviceSmtp?.toJson(
    moshi: Moshi = getViewUtils().moshi
): String? {
    val smtp = this ?: return null

    return moshi.adapter(DeviceSmtp::class.java)
        .toJson(smtp)
}
