/*
 * Recognises D-Link cameras from replies to a broadcast probe and turns each reply into a
 * DiscoveredCamera. getName, getPort and getProbeData give the BroadcastDiscovery base class its
 * vendor label, port and probe bytes. Each reply, paired with its network, arrives in parseCamera.
 * That method reads host, port and model from fixed byte offsets, keeps only site-local hosts with
 * a resolvable MAC, and fills the other fields from the network.
 */
package com.welvarel.discovery2

import android.text.TextUtils
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.State
import com.welvarel.data.Type
import com.welvarel.discovery.NetworkBytes
import com.welvarel.discovery.NetworkMonitor
import com.welvarel.discovery.PropertyResolver
import java.net.InetAddress

class DLinkDiscoveryProcessor(private val hardwareAddressFinder: PropertyResolver,
                              networkStateManager: NetworkMonitor) : BroadcastDiscovery(networkStateManager) {

    private val vendor = "D-LINK"
    private val port = DEFAULT_PORT

    /**
     * Built once on first use; getProbeData returns this same array on every call rather than a
     * copy.
     */
    private val broadcastPacketData: ByteArray by lazy {
        val byteArray = ByteArray(22)
        byteArray[0] = 0xfd.toByte()
        byteArray[1] = 0xfd.toByte()
        byteArray[2] = 1
        byteArray[3] = 0
        byteArray[4] = 0xa1.toByte()
        byteArray[5] = 0.toByte()
        byteArray[6] = 0xff.toByte()
        byteArray[7] = 0xff.toByte()
        byteArray[8] = 0xff.toByte()
        byteArray[9] = 0xff.toByte()
        byteArray[10] = 0xff.toByte()
        byteArray[11] = 0xff.toByte()
        byteArray[12] = 0.toByte()
        byteArray[13] = 0.toByte()
        byteArray[14] = 0.toByte()
        byteArray[15] = 0.toByte()
        byteArray[16] = 0.toByte()
        byteArray[17] = 0.toByte()
        byteArray[18] = 1.toByte()
        byteArray[19] = 0.toByte()
        byteArray[20] = 0.toByte()
        byteArray[21] = 0.toByte()
        byteArray
    }

    override fun getName(): String {
        return vendor
    }

    override fun getPort(): Int {
        return port
    }

    override fun parseCamera(dataAndNetwork: BroadcastDiscovery.DataAndNetwork): DiscoveredCamera? {
        val respData = dataAndNetwork.data
        val network = dataAndNetwork.wifi
        // The port is read from bytes 294..298, so the response must cover them
        if (respData.size() < 298) {
            return null
        }

        // Bytes 290..293 become the host string. Hosts outside the site-local ranges 10/8,
        // 172.16/12 and 192.168/16 are dropped.
        val host = NetworkBytes.toIpString(respData.substring(290, 294).toByteArray())
        val cleanedHost = host.trim()
        val inetAddress = InetAddress.getByName(cleanedHost)
        if (inetAddress == null || !inetAddress.isSiteLocalAddress) {
            return null
        }
        val portBytes = respData.substring(294, 298).toByteArray()
        // Builds a little-endian 16-bit value from the first two port bytes. Bytes 0x50 0x00 give
        // 80, and 0x90 0x1F give 8080. The other two bytes are ignored.
        val portInt = portBytes[0].toInt() and 0xFF or ((portBytes[1].toInt() and 0xFF) shl 8)
        val port2 = Integer.toString(portInt)
        // No MAC means no camera, because the MAC is the first argument to
        // DiscoveredCamera.create.
        val mac = hardwareAddressFinder.resolve(cleanedHost)
        if (mac == null || TextUtils.isEmpty(mac)) {
            return null
        }

        val vendor = getName()
        // The 32 bytes from 150 to 181 hold the model text.
        val model = NetworkBytes.toTrimmedString(respData.substring(150, 182).toByteArray())

        val url = String.format("http://%s:%s", cleanedHost, port2)

        val subnet = network.subnetAddress.hostAddress
        val gateway = network.gatewayAddress.hostAddress
        val dnsServer1 = network.dnsAddress.hostAddress
        val bssid = network.bssid
        val dnsServer2 = network.gatewayMac
        val videoWidth = port2
        val videoHeight = port2
        val discoveredState = State.ADDED
        val type = Type.AUTOMATIC
        return DiscoveredCamera.create(mac, vendor, model, null, cleanedHost, url, subnet, gateway,
                dnsServer1, bssid, dnsServer2, videoWidth, videoHeight, discoveredState, type)
    }

    override fun getProbeData(): ByteArray {
        return broadcastPacketData
    }

    companion object {
        /**
         * Reaches callers only through the port field that getPort returns.
         */
        private val DEFAULT_PORT = 62976
    }
}
