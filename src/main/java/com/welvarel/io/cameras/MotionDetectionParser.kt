/*
 * Reduces the motion-detection script output to one on/off flag and a sensitivity, using the
 * motion patterns on ScriptedCameraPlayer.
 */
package com.welvarel.io.cameras

object MotionDetectionParser: (String) -> CameraScriptPlayer.MotionDetection {
    override fun invoke(result: String): CameraScriptPlayer.MotionDetection {
        val enable = Regex(ScriptedCameraPlayer.motionEnableRegex).find(result)?.groups?.get(1)?.value == "true"
        val mailEnable = Regex(ScriptedCameraPlayer.motionMailEnableRegex).find(result)?.groups?.get(1)?.value == "true"
        val saveImageEnable = Regex(ScriptedCameraPlayer.motionSnapshotEnableRegex).find(result)?.groups?.get(1)?.value == "true"
        // The capture group is optional, so Sensitive= with no digits falls back to 50, just as a
        // missing key does.
        val value = Regex(ScriptedCameraPlayer.motionSensitiveRegex).find(result)?.groups?.get(1)?.value?.toInt() ?: 50

        // Detection counts as enabled only when the detect, mail and snapshot flags are all true.
        return CameraScriptPlayer.MotionDetection(enable && mailEnable && saveImageEnable, value)
    }
}
