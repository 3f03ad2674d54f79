package com.welvarel.owlrnative;

public interface PushToTalkCallback {
    /**
     * Notifies the callback that talking has officially started, meaning audio data is expected to
     * be sent to the camera.
     */
    void onTalkStart();

    /**
     * Notifies the callback that talking has officially stopped.
     */
    void onTalkStop();
}
