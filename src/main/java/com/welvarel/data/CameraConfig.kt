package com.welvarel.data

data class CameraConfig(val defaultUserPass: String = "",
                        val primaryStreaming: String = "",
                        val secondaryStreaming: String = "",
                        val snapshotUrl: String = "",
                        val features: CameraFeatures = CameraFeatures()) {
    fun getDefUsername(): String {
        return defaultUserPass.split(*charArrayOf()).first()
    }

    fun getDefPassword(): String {
        return defaultUserPass.split(*charArrayOf()).last()
    }
}
