/*
 * SMTP mail settings whose fields default to empty, zero or false.
 */
package com.welvarel.io.models

data class DeviceSmtp(
    val host: String = "",
    val port: Int = 0,
    val from: String = "",
    val to: String = "",
    val sslTls: Boolean = false,
    val username: String = "",
    val password: String = ""
) {

  /**
   * Matches case-insensitively anywhere within the host.
   */
  fun isOwlrHost() = host.contains("mailrelay.example", true)
}
