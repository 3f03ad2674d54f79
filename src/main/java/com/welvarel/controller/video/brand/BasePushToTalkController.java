/*
 * Common base for push-to-talk controllers. Subclasses implement connect, startTalking,
 * stopTalking and disconnect. This class holds the listener for talk start and stop events, plus
 * the camera manufacturer and version given to init. The listener is kept only through a
 * WeakReference, so a listener with no other strong reference can be collected, and its events
 * then go nowhere.
 */
package com.welvarel.controller.video.brand;

import java.lang.ref.WeakReference;

public abstract class BasePushToTalkController {

    public interface Listener {

        void onTalkStarted();

        void onTalkStopped();
    }

    private WeakReference<Listener> listenerRef;

    /**
     * Volatile so that the flag and camera details written by init on one thread are visible to
     * checkInitialized and the getters on another.
     */
    private volatile boolean initialized;

    private volatile String cameraManufacturer;
    private volatile String cameraVersion;

    protected final String getCameraManufacturer() {
        return cameraManufacturer;
    }

    protected final String getCameraVersion() {
        return cameraVersion;
    }

    public abstract void connect(final String ipAddress,
                                 final int port,
                                 final String username,
                                 final String password);

    public abstract void startTalking();

    public abstract void stopTalking();

    public boolean isAvailable() {
        return true;
    }

    public abstract void disconnect();

    public final void setListenerRef(final WeakReference<Listener> listenerRef) {
        this.listenerRef = listenerRef;
    }

    public final WeakReference<Listener> getListenerRef() {
        return listenerRef;
    }

    public final Listener getListener() {
        // Null when no reference was ever set or the listener has been collected; each caller
        // shown checks for this before raising an event.
        return listenerRef != null ? listenerRef.get() : null;
    }

    public final void setListener(final Listener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public final void init(final String cameraManufacturer,
                           final String cameraVersion) {
        this.cameraManufacturer = cameraManufacturer;
        this.cameraVersion = cameraVersion;
        initialized = true;
    }

    protected final void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("You need to call init() before trying to perform PTT");
        }
    }
}
