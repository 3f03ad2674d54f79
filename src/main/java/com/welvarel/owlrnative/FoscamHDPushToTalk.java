/*
 * Speaks a binary talk protocol to a camera over one TCP socket, through a lazily created
 * singleton from Companion.getInstance. connect opens the socket and sends an HTTP-style
 * SERVERPUSH request. startTalk sends a start packet and reads a reply, sendAudio streams audio
 * packets, stopTalk sends a stop packet, and closeSocket sends a disconnect packet and closes the
 * socket. Each packet is a 12-byte header from writeHeader followed by its payload, and the
 * connected and talking flags gate each step.
 */
package com.welvarel.owlrnative;

import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FoscamHDPushToTalk {
    private String host = "";
    private String username = "";
    private String password = "";
    private int port;
    private Socket socket;
    private BufferedSink bufferedSink;
    private BufferedSource bufferedSource;
    /**
     * Both flags are volatile so a thread that did not make the last change still sees the current
     * state; closeSocket and sendDisconnect clear both.
     */
    private volatile boolean talking;
    private volatile boolean connected;
    /**
     * Low 32 bits of the clock at the last openConnection, echoed in each start and stop packet;
     * the int cast can make it negative.
     */
    private volatile int connectTimestamp;
    /**
     * Held weakly, so a collected listener is skipped rather than kept alive; connect replaces it
     * only when given a non-null callback.
     */
    private WeakReference<PushToTalkCallback> callback;

    public static final FoscamHDPushToTalk.Companion Companion = new FoscamHDPushToTalk.Companion((DefaultConstructorMarker) null);
    private static final Lazy instanceLazy = LazyKt.lazy(FoscamHDPushToTalk$instance$2.INSTANCE);

    public final boolean connect(@NotNull String ipAddress, int port, @NotNull String username, @NotNull String password, @Nullable PushToTalkCallback callback) {
        // An existing connection is kept and reported as success, and the new address, credentials
        // and callback are ignored until closeSocket clears connected.
        if (this.connected) {
            return true;
        } else {
            if (callback != null) {
                this.callback = new WeakReference(callback);
            }

            this.username = username;
            this.password = password;
            this.host = ipAddress;
            this.port = port;
            return this.openConnection(this.host, this.port);
        }
    }

    private final boolean openConnection(String host, int port) {
        if (this.connected) {
            return false;
        } else {
            this.talking = false;
            // This result is overwritten on the next line: the connection counts only once the
            // SERVERPUSH request has been written and flushed.
            this.connected = this.connectSocket(host, port);
            BufferedSink sink = this.bufferedSink;
            this.connected = sink != null ? this.sendServerPush(sink, host, port) : false;
            this.connectTimestamp = (int) System.currentTimeMillis();
            return this.connected;
        }
    }

    public final boolean connectSocket(@NotNull String host, int port) {
        boolean isConnected = false;

        try {
            Socket s = new Socket(InetAddress.getByName(host), port);
            // Reads block for at most 30 seconds, so checkResponse returns false instead of
            // hanging when the camera does not answer.
            s.setSoTimeout(30000);
            this.bufferedSink = Okio.buffer(Okio.sink(s.getOutputStream()));
            this.bufferedSource = Okio.buffer(Okio.source(s.getInputStream()));
            this.socket = s;
            isConnected = true;
        } catch (Exception e) {
            this.talking = false;
            this.connected = false;
            Log.v("PTT", "Failed to connect to FHD: " + e.getMessage());
        }

        return isConnected;
    }

    public final boolean startTalk() {
        if (!this.connected) {
            this.talking = false;
            return false;
        } else if (this.talking) {
            return true;
        } else {
            boolean responseOk = false;
            BufferedSink sink = this.bufferedSink;
            boolean sent = sink != null ? this.sendStartTalk(sink, this.username, this.password) : false;
            BufferedSource source = this.bufferedSource;
            if (source != null) {
                responseOk = this.checkResponse(source);
            }
            // Both results are already computed, so the non-short-circuit & only combines them.
            boolean isOpen = sent & responseOk;
            // After a failed send or refused reply, the socket is rebuilt and the start packet
            // retried once; a second failure leaves talking false with no further retry.
            if (!isOpen) {
                this.closeSocket();
                if (!this.openConnection(this.host, this.port)) {
                    return false;
                }

                sink = this.bufferedSink;
                sent = sink != null ? this.sendStartTalk(sink, this.username, this.password) : false;
                source = this.bufferedSource;
                responseOk = source != null ? this.checkResponse(source) : false;
                isOpen = sent & responseOk;
            }

            this.talking = isOpen;
            if (isOpen) {
                WeakReference<PushToTalkCallback> callback = this.callback;
                if (callback != null) {
                    PushToTalkCallback listener = callback.get();
                    if (listener != null) {
                        listener.onTalkStarted();
                    }
                }
            }
            return isOpen;
        }
    }

    public final boolean stopTalk() {
        if (!this.talking) {
            return false;
        } else {
            // Cleared before sending, so the state becomes not talking even if the stop packet or
            // its reply fails, and the listener is notified either way.
            this.talking = false;
            boolean responseOk = false;
            BufferedSink sink = this.bufferedSink;
            boolean sent = sink != null ? this.sendStopTalk(sink, this.username, this.password) : false;
            BufferedSource source = this.bufferedSource;
            if (source != null) {
                responseOk = this.checkResponse(source);
            }
            boolean stopped = sent & responseOk;
            WeakReference<PushToTalkCallback> callback = this.callback;
            if (callback != null) {
                PushToTalkCallback listener = callback.get();
                if (listener != null) {
                    listener.onTalkStopped();
                }
            }
            return stopped;
        }
    }

    public final void sendAudio(@NotNull byte[] byteArray, int length) {
        if (!this.talking) {
            return;
        }

        // Chunks shorter than 960 bytes are dropped silently; any length of 960 or more is written
        // whole.
        if (length < 960) {
            return;
        }

        BufferedSink sink = this.bufferedSink;
        // A failed write ends the session: stopTalk tries a stop packet and notifies the listener,
        // then closeSocket clears connected, so startTalk returns false until connect is called
        // again.
        if (sink == null || !this.writeAudioPacket(sink, byteArray, length)) {
            this.stopTalk();
            this.closeSocket();
        }
    }

    public final boolean closeSocket() {
        try {
            BufferedSink sink = this.bufferedSink;
            // The disconnect packet is attempted before the socket closes, and its result, not
            // close's, is returned.
            boolean disconnected = sink != null ? this.sendDisconnect(sink, this.username, this.password) : false;
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
            this.connected = false;
            this.talking = false;
            return disconnected;
        } catch (Throwable thrown) {
            // Lets the IOException from close() propagate without declaring it.
            throw rethrow(thrown);
        }
    }

    private final boolean sendServerPush(BufferedSink bufferedSink, String host, int port) {
        boolean result = false;

        try {
            // A plain-text HTTP-style request; the camera's reply to it is not read here.
            String serverPushRequest = "SERVERPUSH / HTTP/1.1\r\n" +
                    "Host: " + host + ":" + port + "\r\n" +
                    "Accept:*/*\r\n" +
                    "Connection: Close\r\n\r\n";

            bufferedSink.write(ByteString.encodeUtf8(serverPushRequest));

            bufferedSink.flush();

            result = true;
        } catch (Exception e) {
            android.util.Log.v("PTT", "FosHD Failed to ServerPush: " + e.getMessage());
            result = false;
        }

        return result;
    }

    private final boolean sendStartTalk(BufferedSink sink, String username, String password) {
        boolean result = false;
        try {
            // Command 4 with a 160-byte payload: a 64-byte zero-padded username, a 64-byte
            // zero-padded password, a 4-byte little-endian connectTimestamp and 28 zero bytes
            // (64+64+4+28 = 160).
            this.writeHeader(sink, 4, 160);
            sink.write(ByteString.encodeUtf8(username));
            // Pads the name field: for "admin" (5 characters), IntRange(1, 59) yields 59 zero
            // bytes, filling 64.
            Iterable padding = new IntRange(1, 64 - username.length());

            Iterator iterator;
            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.write(ByteString.encodeUtf8(password));
            padding = new IntRange(1, 64 - password.length());

            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            // Ties the packet to the stamp of the current connection, which openConnection
            // refreshes on each reconnect.
            sink.writeIntLe(this.connectTimestamp);
            padding = new IntRange(1, 28);

            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.flush();
            result = true;
        } catch (Exception e) {
            android.util.Log.v("PTT", "Failed to send starttalk from FHD: " + e.getMessage());
        }

        return result;
    }

    private final boolean sendStopTalk(BufferedSink sink, String username, String password) {
        boolean result = false;
        try {
            // Same layout as the start packet, with command 5.
            this.writeHeader(sink, 5, 160);
            sink.write(ByteString.encodeUtf8(username));
            Iterable padding = new IntRange(1, 64 - username.length());

            Iterator iterator;
            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.write(ByteString.encodeUtf8(password));
            padding = new IntRange(1, 64 - password.length());

            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.writeIntLe(this.connectTimestamp);
            padding = new IntRange(1, 28);

            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.flush();
            result = true;
        } catch (Exception e) {
            android.util.Log.v("PTT", "Failed to send stoptalk from FHD: " + e + "  " + e.getMessage());
        }

        return result;
    }

    private final boolean writeAudioPacket(BufferedSink buffered, byte[] audio, int length) {
        // The payload carries a 4-byte length before the audio: for 960 bytes the header says 964,
        // and the packet totals 12 + 964 = 976 bytes.
        int dataLength = length + 4;
        boolean result = false;
        try {
            BufferedSink send = this.writeHeader(buffered, 6, dataLength);
            send.writeIntLe(length);
            // Sends only the first length bytes of audio, so audio must hold at least that many.
            send.write(audio, 0, length);
            send.flush();
            result = true;
        } catch (Exception e) {
            android.util.Log.v("PTT", "Failed to send audio from FHD: " + e.getMessage());
        }

        return result;
    }

    // Writes the packet header: command, "FOSC" marker and payload length.
    private final BufferedSink writeHeader(BufferedSink sink, int command, int length) throws IOException {
        // Takes 12 bytes ahead of each payload, with both integers little-endian; returning the
        // sink lets writeAudioPacket chain on it.
        sink.writeIntLe(command);
        sink.write(ByteString.encodeUtf8("FOSC"));
        sink.writeIntLe(length);
        return sink;
    }

    private final boolean sendDisconnect(BufferedSink sink, String username, String password) {
        boolean result = false;

        try {
            // Command 1 with a 128-byte payload: the two 64-byte zero-padded credential fields and
            // no timestamp.
            this.writeHeader(sink, 1, 128);
            sink.write(ByteString.encodeUtf8(username));
            Iterable padding = new IntRange(1, 64 - username.length());

            Iterator iterator;
            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.write(ByteString.encodeUtf8(password));
            padding = new IntRange(1, 64 - password.length());

            for (iterator = padding.iterator(); iterator.hasNext(); sink.writeByte(0)) {
                iterator.next();
            }

            sink.flush();
            result = true;
        } catch (Exception e) {
            android.util.Log.v("PTT", "Failed to disconnect from FHD " + e.getMessage());
        } finally {
            // Flags are cleared even if the write throws, so a failed disconnect still leaves the
            // object disconnected.
            this.connected = false;
            this.talking = false;
        }
        return result;
    }

    // Reads a response; codes 1 and 2 mean failure.
    private final boolean checkResponse(BufferedSource source) {
        boolean result = true;
        try {
            // Consumes 36 bytes: a little-endian 4-byte code, then 32 bytes skipped unread.
            int responseId = source.readIntLe();
            source.skip(32L);
            switch (responseId) {
                case 1:
                // Falls through to default, so both failure codes return the false just set; every
                // other code, including 0, counts as success.
                case 2:
                    result = false;
                default:
                    return result;
            }
        } catch (Exception e) {
            // Any read failure, such as the 30-second timeout or a closed stream, counts as a
            // refused reply.
            return false;
        }

    }

    private FoscamHDPushToTalk() {
    }

    /**
     * Public entry used by the lazy initializer; the marker argument is ignored.
     */
    public FoscamHDPushToTalk(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getLazyInstance() {
        return instanceLazy;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. It always
     * throws, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FoscamHDPushToTalk.Companion.class), "instance", "getInstance()Lcom/welvarel/owlrnative/FoscamHDPushToTalk;"))};

        /**
         * Returns the single instance, created on the first call through instanceLazy.
         */
        public final FoscamHDPushToTalk getInstance() {
            Lazy lazy = FoscamHDPushToTalk.getLazyInstance();
            KProperty property = $$delegatedProperties[0];
            return (FoscamHDPushToTalk) lazy.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
