package com.welvarel.owlrnative;

public interface PushToTalkCallback {
    /**
     * Notifies the callback that talking has officially started, meaning audio data is expected to
     * be sent to the camera.
     */
    void onTalkStarted();

    /**
     * Notifies the callback that talking has officially stopped.
     */
    void onTalkStopped();
}
