/*
 * Holds a camera request and response pair, or a sleep step when sleep is set.
 */
package com.welvarel.data

data class CameraCommand(val req: String? = null,
                         val res: String? = null,
                         val sleep: Int? = null) {
    fun isSleepCommand(): Boolean {
        return sleep != null
    }
}
