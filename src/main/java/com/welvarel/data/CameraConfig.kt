/*
 * Holds camera streaming and snapshot settings with feature flags; the default credentials come
 * from one string split at its colons.
 */
package com.welvarel.data

data class CameraConfig(val defaultUserPass: String = "",
                        val primaryStreaming: String = "",
                        val secondaryStreaming: String = "",
                        val snapshotUrl: String = "",
                        val features: CameraFeatures = CameraFeatures()) {
    /**
     * Takes the text before the first colon, so "admin:1234" gives "admin". With no colon, this
     * and defPassword both return the whole string.
     */
    val defUsername: String get() {
        return defaultUserPass.split(*charArrayOf(':')).first()
    }

    /**
     * Takes the text after the last colon, so "a:b:c" yields "c".
     */
    val defPassword: String get() {
        return defaultUserPass.split(*charArrayOf(':')).last()
    }
}
