/*
 * Probes camera ports over RTSP and HTTPS. An RTSP OPTIONS request sent over a raw socket passes
 * only when the reply contains a "200 OK" status line. An HTTPS request passes if it completes or
 * fails only with a TLS error. The interface's default methods forward to the static helpers and
 * pass the prober itself, so extractRtspPort and probeHttpsCert use any overridden probeRtsp or
 * probeHttps. probeHttpsCert registers a hostname callback before probing so that it can capture
 * the server certificate's pin during that probe.
 */
package com.welvarel.io.cameras

import com.welvarel.InputValidator
import com.welvarel.io.auth.SecureConnectionManager
import timber.log.Timber
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.Okio
import okio.Source
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.net.URISyntaxException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

interface CameraProber {
    fun probeRtsp(host: String, port: String): Boolean = CameraProbes.checkRtsp(this, host, port)
    fun probeHttps(okHttpClient: OkHttpClient, host: String, port: String): Boolean = CameraProbes.checkHttps(this, okHttpClient, host, port)
    fun extractRtspPort(message: String?, rtspRegex: Regex?, mediaPort: String, host: String?): String? = CameraProbes.extractRtspPort(this, message, rtspRegex, mediaPort, host)
    fun probeHttpsCert(host: String?, port: String?, okHttpClient: OkHttpClient, secureConnectionManager: SecureConnectionManager): PortTestHttpsResult? =
            CameraProbes.probeHttpsCert(this, host, port, okHttpClient, secureConnectionManager)
    class CameraProbes {
        companion object {
            @JvmStatic
            fun extractRtspPort(
                    prober: CameraProber,
                    message: String?,
                    rtspRegex: Regex?,
                    mediaPort: String,
                    host: String?): String? {
                if (message == null) return null
                if (rtspRegex == null) return null
                if (mediaPort.isBlank()) return null
                if (host.isNullOrBlank()) return null
                // Uses capture group 1 of the first match as the candidate port. For example, with
                // mediaPort "554", a captured "554" returns null without probing, while "8554" is
                // probed and returned only if probeRtsp succeeds.
                rtspRegex.find(message)?.groups?.get(1)?.value?.let { rtspPort ->
                    Timber.d("<rtsp> Has RTSP Port")
                    if (rtspPort == mediaPort) {
                        Timber.d("<rtsp> Same as MediaPort")
                        return null
                    }
                    if (prober.probeRtsp(host, rtspPort)) {
                        Timber.d("<rtsp> Port returned valid result")
                        return rtspPort
                    }
                }
                return null
            }

            @JvmStatic
            fun probeHttpsCert(
                    prober: CameraProber,
                    host: String?,
                    port: String?,
                    okHttpClient: OkHttpClient,
                    secureConnectionManager: SecureConnectionManager): PortTestHttpsResult? {
                if (host.isNullOrBlank()) return null
                if (port.isNullOrBlank()) return null
                if (!InputValidator.isNumeric(port)) return null

                // Written from inside the closure below and read only after probeHttps returns, so
                // it holds a pin captured during that probe's handshake, or null if none was
                // captured.
                var cert: String? = null
                // Accepts any hostname as long as the session has at least one peer certificate,
                // and records the pin of the first one; an empty chain rejects.
                val hostnameCertChecker = fun(hostname: String, sslSession: SSLSession): Boolean {
                    Timber.d("<https> Verify Host: $hostname")
                    sslSession.peerCertificates.firstOrNull()?.let {
                        cert = CertificatePinner.pin(it).toString()
                        Timber.d("<https> Found Sha: $cert")
                        return true
                    }
                    return false
                }

                // Must be registered before probing so the callback is in place when the handshake
                // runs.
                secureConnectionManager.addCallback(hostnameCertChecker)

                if (prober.probeHttps(okHttpClient, host, port)) {
                    // A probe can pass through the SSLException branch without the callback ever
                    // storing a pin; in that case no result is returned.
                    if (!cert.isNullOrBlank()) {
                        return PortTestHttpsResult(port, cert!!)
                    }
                }

                return null
            }

            @JvmStatic
            fun checkRtsp(prober: CameraProber, host: String?, port: String?): Boolean {
                if (host.isNullOrBlank()) return false
                if (port.isNullOrBlank()) return false
                // The port is not checked for digits here; probeRtspUri turns a non-numeric port
                // into false by catching NumberFormatException.
                return probeRtspUri(host, port)
            }

            @JvmStatic
            fun checkHttps(prober: CameraProber, okHttpClient: OkHttpClient, host: String?, port: String?): Boolean {
                if (host.isNullOrBlank()) return false
                if (port.isNullOrBlank()) return false
                // Checked first so that the toInt call below cannot throw on input like "80a".
                if (!InputValidator.isNumeric(port)) return false
                val url = HttpUrl.Builder()
                        .scheme("https")
                        .host(host!!)
                        .port(port!!.toInt())
                        .build()
                return testSsl(okHttpClient, url)
            }

            private fun probeRtspUri(host: String?, port: String?): Boolean {

                val uri: URI
                try {
                    // The null fallback to 0 is never used from checkRtsp, which has already
                    // rejected a null port. An invalid host makes the URI constructor throw
                    // URISyntaxException.
                    uri = URI("rtsp", null, host, port?.toInt() ?: 0, null, null, null)
                } catch (ex: UnsupportedOperationException) {
                    return false
                } catch (ex: NumberFormatException) {
                    return false
                } catch (ex: URISyntaxException) {
                    return false
                }

                return sendRtspOptions(uri)
            }

            private fun sendRtspOptions(uri: URI): Boolean {
                var socket: Socket? = null
                var source: Source? = null
                var sink: BufferedSink? = null
                try {
                    // The camera client's timeouts, so a host that never answers fails the probe
                    socket = Socket()
                    // Connect waits up to 10 s and each read up to 15 s; timeouts surface as
                    // IOException and make the probe return false.
                    socket.connect(InetSocketAddress(uri.host, uri.port), 10000)
                    socket.soTimeout = 15000
                    source = Okio.buffer(Okio.source(socket?.getInputStream()!!))
                    sink = Okio.buffer(Okio.sink(socket.getOutputStream()!!))

                    val request = "OPTIONS $uri RTSP/1.0\r\n CSeq: 0\r\n\r\n"
                    sink.write(ByteString.encodeUtf8(request))
                    sink.flush()

                    val buffer = Buffer()

                    // Only bytes returned by this single read of up to 2048 are examined, so a
                    // status line that arrives in a later read is not seen.
                    source.read(buffer, 2048)

                    val response = buffer.readUtf8()

                    // The pattern is searched anywhere in the reply text, not anchored to the
                    // start.
                    return "RTSP/1\\.0\\s200\\sOK".toPattern().matcher(response).find()
                } catch (ex: IOException) {
                    // Error Connecting
                } finally {
                    try {
                        socket?.close()
                        source?.close()
                        sink?.close()
                    } catch (ex: IOException) {
                    }
                }
                return false
            }

            private fun testSsl(okHttpClient: OkHttpClient, url: HttpUrl): Boolean {
                Timber.d("<https> Test SSL")
                try {
                    // The response is closed without checking its status code, so any HTTP status,
                    // including errors, counts as reachable.
                    okHttpClient.newCall(
                            Request.Builder().url(url).build()
                    ).execute().close()
                    return true
                } catch (ex: SSLException) {
                    Timber.d("<https> Connected, SSL Exception ${ex.message}")
                    return true
                } catch (ex: IOException) {
                    Timber.d("<https> Connection failed: ${ex.message}")
                }
                return false
            }
        }
    }
}
