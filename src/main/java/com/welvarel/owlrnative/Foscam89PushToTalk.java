package com.welvarel.owlrnative;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.UnknownHostException;

/**
 * A push to talk implementation for Foscam devices.
 */

public class Foscam89PushToTalk {

    static {
        // The native methods below resolve against this library; if it fails to load, the class
        // fails to initialise.
        System.loadLibrary("pushtotalk");
    }

    protected String host;
    protected int port;
    protected String username;
    protected String password;
    protected WeakReference<PushToTalkCallback> callback;
    protected volatile boolean connected = false;
    protected volatile boolean talking = false;
    public static boolean debug = false;

    public static int audioChunkSize = 640;
    static long postDelayMillis = 2000;

    /**
     * Unsynchronised lazy singleton: getInstance must be called from one thread, or two instances
     * with two handler threads can be created.
     */
    static Foscam89PushToTalk instance;

    public static Foscam89PushToTalk getInstance() {
        if (instance == null) {
            instance = new Foscam89PushToTalk();
        }
        return instance;
    }

    protected Foscam89PushToTalk() {
        // One background thread serves both the stop-talk delay and the keep-alive timer, so their
        // callbacks never run concurrently with each other.
        handlerThread = new HandlerThread("foscam89ptt");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        keepAliveHandler = new KeepAliveHandler(this, handlerThread.getLooper());
    }

    /**
     * Skips the stop if talking already ended, e.g. when disconnect stopped it first, so
     * onTalkStop is not sent twice.
     */
    protected final Runnable stopTalkTask = new Runnable() {
        @Override
        public void run() {
            if (!talking) {
                return;
            }
            stopTalkAndNotify();
        }
    };
    protected final HandlerThread handlerThread;
    protected final Handler handler;
    protected final KeepAliveHandler keepAliveHandler;

    public boolean connect(String host, int port, String user, String password, PushToTalkCallback callback) {
        // The callback is held weakly; if its owner is collected, notifyTalkStart and
        // stopTalkAndNotify skip the notification.
        boolean result = connect(host, port, user, password);
        this.callback = new WeakReference<>(callback);
        return result;
    }

    /**
     * Connects to a Foscam camera and initializes the push to talk.
     * @param host Host name or IP address of the camera
     * @param port Port of the camera
     * @param user User name for authentication
     * @param password Password for authentication
     * @return true if the connection to the device was established and push to talk initialized,
     * false otherwise
     */
    public boolean connect(String host, int port, String user, String password) {
        try {
            // Resolves the name to a dotted address before storing it, so reconnects reuse the
            // address and skip a new lookup. An unresolvable host returns false and leaves the
            // previous fields untouched.
            host = Inet4Address.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return false;
        }
        this.host = host;
        this.port = port;
        this.username = user;
        this.password = password;
        // An existing session is torn down first; note disconnect also clears callback, so the
        // five-argument connect sets its callback afterwards.
        if (connected) {
            disconnect();
        }
        if (debug) {
            Log.d("PTT", "Try to connect");
        }
        // Negative native return codes mean failure; zero and above count as success for both
        // connection and login.
        if (createConnection(host, port) >= 0) {
            if (debug) {
                Log.d("PTT", "Created connection");
            }
            int login_status = login(user, password);
            if (login_status >= 0) {
                if (debug) {
                    Log.d("PTT", "Logged in");
                }
                // The keep-alive starts only after a successful login, then re-arms itself every
                // 30 seconds until cancelled.
                keepAliveHandler.scheduleKeepAlive();
                connected = true;
                return true;
            }
        }
        if (debug) {
            Log.d("PTT", "Failed to connect ptt");
        }
        connected = false;
        return false;
    }

    /**
     * Disconnects from the Foscam device.
     */
    public void disconnect() {
        // A pending delayed stop is removed before stopping now, so the stop task cannot fire
        // later against a new session.
        if (talking) {
            handler.removeCallbacks(stopTalkTask);
            stopTalkAndNotify();
        }
        keepAliveHandler.cancelKeepAlive();
        closeConnection();
        connected = false;
        callback = null;
        if (debug) {
            Log.d("PTT", "Disconnected.");
        }
    }

    /**
     * Requests to send audio data to the camera.
     * IMPORTANT: Don't forget to call {@link #scheduleStopTalk()} to finish sending audio data.
     * NOTE: Talking session can be resumed by calling {@link #requestTalk()} before
     * scheduleStopTalk has timed out.
     *
     * @return false if the connection to the camera is not valid or talking could not be started,
     * even after reconnecting, true otherwise.
     */
    public boolean requestTalk() {
        if (!connected) {
            talking = false;
            return false;
        }
        if (talking) {
            // Cancels a pending scheduled stop so an ongoing session continues instead of starting
            // a new one.
            handler.removeCallbacks(stopTalkTask);
            return true;
        }
        boolean canTalk = startTalk(host, port);
        if (!canTalk) {
            if (debug) {
                Log.d("PTT", "Connection was closed, reconnect.");
            }
            WeakReference<PushToTalkCallback> savedCallback = callback;
            disconnect();
            callback = savedCallback;
            // Retries once: a failed start is treated as a dropped connection, so it reconnects
            // with the stored credentials and tries again.
            if (!connect(host, port, username, password)) {
                if (debug) {
                    Log.d("PTT", "Failed to reconnect.");
                }
                return false;
            }
            canTalk = startTalk(host, port);
        }
        if (debug) {
            Log.d("PTT", "Can start talking: " + canTalk);
        }
        talking = canTalk;
        if (canTalk) {
            notifyTalkStart();
        }
        return canTalk;
    }

    /**
     * Schedules talking to stop after {@link #postDelayMillis} milliseconds.
     */
    public void scheduleStopTalk() {
        // Each call posts another stop task; requestTalk removes all of them when a session is
        // resumed.
        handler.postDelayed(stopTalkTask, postDelayMillis);
    }

    /**
     * Sends audio data, passing {@link #audioChunkSize} as the length.
     *
     * @param data The audio data.
     */
    public void sendAudio(byte[] data) {
        if (debug) {
            Log.d("PTT", "Send real audio data");
        }
        // Always sends audioChunkSize bytes regardless of data.length, so data must hold at least
        // that many bytes.
        sendTalkData(data, audioChunkSize);
    }

    private void notifyTalkStart() {
        PushToTalkCallback cb = callback != null ? callback.get() : null;
        if (cb != null) {
            cb.onTalkStarted();
        }
    }

    private void stopTalkAndNotify() {
        talking = false;
        stopTalk();
        PushToTalkCallback cb = callback != null ? callback.get() : null;
        if (cb != null) {
            cb.onTalkStopped();
        }
    }

    private native int createConnection(String host, int port);
    private native int login(String username, String password);
    private native void closeConnection();
    private native boolean startTalk(String host, int port);
    private native void stopTalk();
    private native void sendKeepAlive();
    private native void sendTalkData(byte[] data, int length);


    static class KeepAliveHandler extends Handler  {

        private final WeakReference<Foscam89PushToTalk> talkRef;

        public KeepAliveHandler(Foscam89PushToTalk talk, Looper looper) {
            super(looper);
            talkRef = new WeakReference<>(talk);
        }

        private static final int KEEP_ALIVE_WHAT = 1;
        public void scheduleKeepAlive() {
            if (talkRef.get() == null) {
                return;
            }
            removeMessages(KEEP_ALIVE_WHAT);
            // Removing first keeps at most one pending keep-alive message, so repeated calls do
            // not stack timers.
            sendEmptyMessageDelayed(KEEP_ALIVE_WHAT, 30 * 1000);
        }

        public void cancelKeepAlive() {
            removeMessages(KEEP_ALIVE_WHAT);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != KEEP_ALIVE_WHAT) {
                super.handleMessage(msg);
                return;
            }
            // Re-schedules after each send, giving a keep-alive every 30 seconds while connected.
            sendKeepAliveMessage();
            scheduleKeepAlive();

        }

        protected void sendKeepAliveMessage() {
            Foscam89PushToTalk talk = talkRef.get();
            if (talk != null) {
                talk.sendKeepAlive();
            }
        }
    }
}
