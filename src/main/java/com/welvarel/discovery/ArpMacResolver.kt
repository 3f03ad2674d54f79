/*
 * Finds the MAC address for an IP address string by reading the kernel ARP table at /proc/net/arp.
 * resolve scans the table first. If no entry matches, it waits for the host to answer reachability
 * checks, which can lead the kernel to add an entry, and then scans once more. Each scan builds a
 * regex for the address and returns the first capture from a matching line.
 */
package com.welvarel.discovery

import android.os.SystemClock
import okio.Okio
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.util.regex.Pattern

class ArpMacResolver : PropertyResolver {

    override fun resolve(address: String?): String? {
        if (address.isNullOrBlank()) {
            return null
        }
        timber.log.Timber.d("MAC: Finding IP Address")

        val mac = readMacFromArpFile(ARP_FILE_PATH, address)
        if (!mac.isNullOrBlank()) {
            return mac
        }

        try {
            timber.log.Timber.d("MAC: Second attempt IMCP Ping")
            val inetAddress = InetAddress.getByName(address)

            // In the case that the MAC is not found, an ICMP ping is sent to the IP address.
            // Then, read the ARP file again. Hopefully it's added
            var i = 3
            // Because i starts at 3, an unreachable host gets four isReachable calls of up to 10 s
            // each, with 1 s sleeps between them. The table is read again whether or not the host
            // answered.
            while (!inetAddress.isReachable(TIMEOUT_MS)) {
                timber.log.Timber.d("MAC: Is not reachable [%s]", inetAddress)
                if (i <= 0) {
                    break
                }
                SystemClock.sleep(1000)
                i--
            }
            val result = readMacFromArpFile(ARP_FILE_PATH, address)
            return if (!result.isNullOrBlank()) result else null
        } catch (exception: IOException) {
            timber.log.Timber.e(exception, "Failed to ping address")
        }

        return null
    }

    private fun readMacFromArpFile(arpFilePath: String, address: String): String? {
        if (address.isBlank()) {
            return null
        }

        val pattern = buildArpPattern(address)

        try {
            val fileInputStream = Okio.source(File(arpFilePath))
            Okio.buffer(fileInputStream).use { source ->
                var line: String?
                do {
                    // Reading stops at end of file or at the first blank line. A null line is
                    // matched as an empty string. Lines that don't fit the anchored pattern, such
                    // as a header, are passed over.
                    line = source.readUtf8Line()

                    val mac = extractMac(pattern, line ?: "")
                    if (!mac.isNullOrBlank()) {
                        timber.log.Timber.d("MAC: Found MAC [%s] for [%s]", mac, address)

                        return mac
                    }

                } while (line != null && !line!!.isBlank())
                return null
            }
        } catch (exception: IOException) {
            timber.log.Timber.e(exception, "Failed to read ARP File [%s]", arpFilePath)
            return null
        }
    }

    private fun extractMac(pattern: Pattern, line: String): String? {
        val matcher = pattern.matcher(line)
        // matches() needs the whole line to fit the pattern; group 1 is the field made of colons
        // and hex digits.
        if (matcher.matches()) {
            return matcher.group(1)
        } else {
            return null
        }
    }

    private fun buildArpPattern(address: String): Pattern {
        val escapedIpAddress = address.replace(".", "\\.")
        val formatString = String.format(ARP_PATTERN_TEMPLATE, escapedIpAddress)
        val pattern = Pattern.compile(formatString)
        return pattern
    }

    companion object {

        private val ARP_FILE_PATH = "/proc/net/arp"
        private val ARP_PATTERN_TEMPLATE = "^%s\\s+0x1\\s+0x2\\s+([:0-9a-fA-F]+)\\s+\\*\\s+\\w+$"

        /**
         * Applies to each isReachable call, in milliseconds.
         */
        private val TIMEOUT_MS = 10000
    }
}
