/*
 * Holds motion-alert preferences, defaulting to email on, push off and sensitivity zero.
 */
package com.welvarel.data

data class MotionAlertsSettings(
        val isPushEnabled: Boolean = false,
        val isEmailEnabled: Boolean = true,
        val emailAddress: String = "",
        val motionSensitivity: Int = 0
)
