/*
 * Streams raw audio to a camera over one TCP socket by writing an HTTP POST by hand and then
 * sending audio bytes as its body. connect stores the host, port and credentials and opens the
 * socket. startTalk writes the request headers and marks the session as talking, and sendAudio
 * forwards bytes only while talking. stopTalk ends talking but leaves the socket open, while
 * closeSocket closes it. A closed socket always reads as not talking, and the companion object
 * holds a shared instance.
 */
package com.welvarel.owlrnative

import android.util.Log
import okio.BufferedSink
import okio.ByteString
import okio.Okio
import java.lang.ref.WeakReference
import java.net.Socket
import java.nio.charset.Charset

class AmcrestPushToTalk {
    /**
     * Held weakly, so this object never keeps the listener alive; once the listener is collected,
     * start and stop notifications are skipped.
     */
    private var callback: WeakReference<PushToTalkCallback>? = null
    private var socket: Socket? = null
    private var sink: BufferedSink? = null
    @Volatile
    private var talking = false

    private var host = ""
    private var port = 0
    private var username = ""
    private var password = ""

    private val isSocketOpen: Boolean
        get() = socket != null && !socket!!.isClosed

    /**
     * The setter stores true only while the socket is open, and the getter checks the socket
     * again, so a closed socket ends talking without any write to this flag.
     */
    private var isTalking: Boolean
        get() = talking && isSocketOpen
        set(value) {
            talking = isSocketOpen && value
        }

    fun connect(host: String, port: Int, username: String, password: String, callback: PushToTalkCallback?): Boolean {
        // An already open socket returns true here and leaves the stored host, credentials and
        // callback unchanged; a null callback also keeps the previous one.
        if (isSocketOpen) {
            return true
        }

        callback?.let {
            this.callback = WeakReference(it)
        }

        this.host = host
        this.port = port
        this.username = username
        this.password = password

        return connectSocket(host, port)
    }

    private fun connectSocket(host: String, port: Int): Boolean {
        if (isSocketOpen) {
            return true
        }

        try {
            this.socket = Socket(host, port)
            this.sink = Okio.buffer(Okio.sink(this.socket!!))
            return true
        } catch (e: Exception) {
            Log.d("PTT", "Failed to connect to Amcrest: ${e.message}", e)
        }

        return false
    }

    fun startTalk(): Boolean {
        if (this.isTalking) {
            return true
        }

        if (!this.isSocketOpen) {
            // Reconnects with the host and port saved by connect, because closeSocket leaves the
            // old socket closed rather than replacing it.
            if (!connectSocket(this.host, this.port)) {
                return false
            }
        }

        try {
            this.sink?.run {
                writeUtf8("POST /cgi-bin/audio.cgi?action=postAudio&httptype=singlepart&channel=1 HTTP/1.1\r\n")
                // The port is added only when it is not 80; for example, port 8080 gives "Host:
                // cam:8080".
                writeUtf8("Host: ${this@AmcrestPushToTalk.host}${if (this@AmcrestPushToTalk.port != 80) ":${this@AmcrestPushToTalk.port}" else ""}\r\n")
                writeUtf8("Authorization: ${buildBasicAuth(this@AmcrestPushToTalk.username, this@AmcrestPushToTalk.password)}\r\n")
                writeUtf8("Content-Type: Audio/PCM\r\n")
                // No response is read here; the audio that sendAudio writes later forms the body
                // of this request.
                writeUtf8("Content-Length: 9999999\r\n\r\n")
                flush()

                this@AmcrestPushToTalk.isTalking = true
                this@AmcrestPushToTalk.callback?.get()?.onTalkStarted()
                return true
            }
        } catch (e: Exception) {
            Log.d("PTT", "Failed to startTalk to Amcrest: ${e.message}", e)
            closeSocket()
        }

        // Reached when the sink is null or a write threw.
        this.isTalking = false
        return false
    }

    fun sendAudio(byteArray: ByteArray, size: Int) {
        if (!this.isTalking) {
            return
        }

        try {
            this.sink?.write(byteArray, 0, size)?.flush()
        } catch (e: Exception) {
            Log.d("PTT", "Failed to sendTalk to Amcrest: ${e.message}", e)
            // stopTalk must run before closeSocket, because once the socket is closed isTalking
            // reads false and stopTalk would return without calling onTalkStopped.
            stopTalk()
            closeSocket()
        }
    }

    fun stopTalk(): Boolean {
        if (!this.isTalking) {
            return false
        }

        // The socket stays open, so a later startTalk writes a new request header on the same
        // connection.
        this.isTalking = false
        this.callback?.get()?.onTalkStopped()
        return true
    }

    fun closeSocket() {
        try {
            // socket and sink are not cleared; isSocketOpen turns false through isClosed, and the
            // next connectSocket replaces them.
            if (socket?.isClosed != true)
                socket?.close()
        } catch (e: Exception) {
            // close failures are ignored
        }

        this.isTalking = false
    }

    companion object {
        /**
         * Kotlin's lazy is synchronised by default, so only one instance is created even when
         * several threads use it first.
         */
        val instance by lazy { AmcrestPushToTalk() }

        private fun buildBasicAuth(user: String, pass: String, charset: Charset = Charset.forName("ISO-8859-1")): String {
            val raw = "$user:$pass"
            // For example, user "a" and password "b" give "a:b", which encodes in ISO-8859-1 and
            // Base64 to "YTpi", so the result is "Basic YTpi".
            val b64 = ByteString.of(*raw.toByteArray(charset)).base64()
            return "Basic $b64"
        }
    }
}
