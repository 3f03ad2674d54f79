/*
 * Holds infrared mode flags; hasIr needs off plus auto or on.
 */
package com.welvarel.data

data class FeatureCameraIR(
        val stateful: Boolean = false,
        val off: Boolean = false,
        val auto: Boolean = false,
        val on: Boolean = false){

    fun hasIr() = off and (auto or on)
}
