/*
 * Outcome of one reachability check on an address and port, with a reason string.
 */
package com.welvarel.io.models

data class PortCheck(
    val ipAddress: String,
    val port: Int,
    val reachable: Boolean,
    val reason: String
)
