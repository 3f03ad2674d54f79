/*
 * Pairs a host with a port held as text, plus a secure flag that defaults to false.
 */
package com.welvarel.data

data class HostPortSecure(val host: String,
                          val port: String,
                          val secure: Boolean = false)
