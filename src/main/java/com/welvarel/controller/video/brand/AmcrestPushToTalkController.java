/*
 * Bridges a PushToTalkRecorder and an AmcrestPushToTalk session. connect opens the session with
 * this object as its PushToTalkCallback, and startTalking hands this object to the recorder as its
 * listener. The recorder's onStarted, onAudioData and onStopped calls then become startTalk,
 * sendAudio and stopTalk on the session. The session's onTalkStarted and onTalkStopped callbacks
 * go on to the base class listener, if that listener is still reachable.
 */
package com.welvarel.controller.video.brand;

import com.welvarel.owlrnative.AmcrestPushToTalk;
import com.welvarel.owlrnative.PushToTalkCallback;
import com.welvarel.video.audio.PushToTalkRecorder;

public final class AmcrestPushToTalkController extends BasePushToTalkController implements
        PushToTalkCallback,
        PushToTalkRecorder.PushToTalkListener {

    private final PushToTalkRecorder audioRecorderController;
    private AmcrestPushToTalk amcrestPushToTalk;

    public AmcrestPushToTalkController(final PushToTalkRecorder audioRecorderController,
                                       final AmcrestPushToTalk amcrestPushToTalk) {
        this.audioRecorderController = audioRecorderController;
        this.amcrestPushToTalk = amcrestPushToTalk;
    }

    @Override
    public void connect(final String ipAddress,
                        final int port,
                        final String username,
                        final String password) {
        // Null credentials become empty strings before they reach the session, so a camera with no
        // login gets "" rather than null.
        amcrestPushToTalk.connect(ipAddress, port, username == null ? "" : username,
                password == null ? "" : password, this);
    }

    @Override
    public void startTalking() {
        audioRecorderController.startPushToTalk(this);
    }

    @Override
    public void stopTalking() {
        audioRecorderController.stopPushToTalk();
    }

    @Override
    public Integer getBufferSizeOverride() {
        // Returns null, whereas both Foscam controllers return a concrete size.
        return null;
    }

    @Override
    public void onStarted() {
        amcrestPushToTalk.startTalk();
    }

    @Override
    public void onStopped() {
        amcrestPushToTalk.stopTalk();
    }

    @Override
    public void onAudioData(final byte[] byteArray,
                            final int bytesRead) {
        amcrestPushToTalk.sendAudio(byteArray, bytesRead);
    }

    @Override
    public void disconnect() {
        amcrestPushToTalk.closeSocket();
    }

    @Override
    public void onTalkStarted() {
        final Listener listener = getListener();
        if (listener != null) {
            listener.onTalkStarted();
        }
    }

    @Override
    public void onTalkStopped() {
        final Listener listener = getListener();
        if (listener != null) {
            listener.onTalkStopped();
        }
    }
}
