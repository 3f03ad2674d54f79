/*
 * Holds an in-app notification with its message, media and three buttons, and decides whether to
 * display it. shouldShow rejects dismissed keys, then requires the enabled flag, the date window
 * and the flavor, version and platform filters to pass against OwlrConfig values.
 */
package com.welvarel.data

import com.welvarel.toCalendar
import java.util.Calendar

data class InlineNotification(override var key: String = "",
                              val title: String = "",
                              val message: String = "",
                              val media: String = "",
                              val positiveButtonTitle: String = "",
                              val positiveButtonAction: String = "",
                              val neutralButtonTitle: String = "",
                              val neutralButtonAction: String = "",
                              val negativeButtonTitle: String = "",
                              val negativeButtonAction: String = "",
                              val fromDate: String = "",
                              val toDate: String = "",
                              val enabled: Boolean = false,
                              val platform: String? = null,
                              val version: String? = null,
                              val flavor: String? = null) : HasKey {
    /**
     * Parsed once, on first access, and then reused by every later shouldShow call.
     */
    val fromCalendar by lazy { fromDate.toCalendar() }
    val toCalendar by lazy { toDate.toCalendar() }

    fun shouldShow(now: Calendar, dismissedMessageIds: List<String> = emptyList()): Boolean {
        // A dismissed key hides the notification before any other check runs.
        if (dismissedMessageIds.contains(key)) return false

        // evaluate date range
        val dateSucceeded = enabled and now.after(fromCalendar) and now.before(toCalendar)

        // evaluate flavor
        val flavorSucceeded = if (flavor.isNullOrBlank() || OwlrConfig.FLAVOR_FLAVOR.isNullOrBlank()) {
            // The filter is skipped when either side has no flavor; otherwise it passes if the
            // flavor contains the app flavor or is exactly *.
            true
        } else {
            "(?>.*${OwlrConfig.FLAVOR_FLAVOR}.*)|(?>\\*)|(?>^$)".toRegex().matches(flavor)
        }

        // evaluate version
        val versionSucceeded = if (version.isNullOrBlank()) true else {
            // Any asterisk anywhere, such as 2.*, accepts every app version.
            if (version.contains('*')) {
                true
            } else {
                // Each dot is matched literally and each x matches one or more digits, so a
                // version of 2.x matches 2.7 but not 2.7.3; the pattern is checked against the
                // app's version name.
                Regex(version.replace(".", "\\.").replace("x", "\\d+")).matches(OwlrConfig.VERSION_NAME)
            }
        }

        // determine platform
        val platformSucceeded = if (platform != null) {
            "(?>\\*)|(?>.*android.*)|(?>^$)".toRegex().matches(platform)
        } else true

        // Date bounds are exclusive, so a time equal to either bound fails. Platform passes when
        // null, *, empty or containing lowercase android, so ios fails.
        return dateSucceeded && flavorSucceeded && versionSucceeded && platformSucceeded
    }
}
