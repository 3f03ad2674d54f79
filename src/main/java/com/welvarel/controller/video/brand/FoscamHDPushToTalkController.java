/*
 * Bridges a PushToTalkRecorder and a FoscamHDPushToTalk session. connect registers this object as
 * the session callback, and startTalking registers it as the recorder listener. Recorder start,
 * audio buffers and stop are then turned into startTalk, sendAudio with the byte count, and
 * stopTalk. The session's talk started and stopped callbacks are relayed to the base class
 * listener when it is still reachable.
 */
package com.welvarel.controller.video.brand;

import com.welvarel.owlrnative.FoscamHDPushToTalk;
import com.welvarel.owlrnative.PushToTalkCallback;
import com.welvarel.video.audio.PushToTalkRecorder;

public final class FoscamHDPushToTalkController extends BasePushToTalkController implements
    PushToTalkCallback,
    PushToTalkRecorder.PushToTalkListener {

    private final PushToTalkRecorder audioRecorderController;
    private FoscamHDPushToTalk foscamHDPushToTalk;

    public FoscamHDPushToTalkController(final PushToTalkRecorder audioRecorderController,
                                        final FoscamHDPushToTalk foscamHDPushToTalk) {
        this.audioRecorderController = audioRecorderController;
        this.foscamHDPushToTalk = foscamHDPushToTalk;
    }

    @Override
    public void connect(final String ipAddress,
                        final int port,
                        final String username,
                        final String password) {
        // Null username or password is replaced by an empty string before the session sees it.
        foscamHDPushToTalk.connect(ipAddress, port, username == null ? "" : username,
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
        // Asks the recorder for a fixed buffer size of 960, where the Amcrest controller returns
        // null and the Foscam89 controller uses its session's chunk size.
        return 960;
    }

    @Override
    public void onStarted() {
        foscamHDPushToTalk.startTalk();
    }

    @Override
    public void onStopped() {
        foscamHDPushToTalk.stopTalk();
    }

    @Override
    public void onAudioData(final byte[] byteArray,
                            final int bytesRead) {
        foscamHDPushToTalk.sendAudio(byteArray, bytesRead);
    }

    @Override
    public void disconnect() {
        // Closes the session socket; this leaves any recording started through startTalking in
        // place.
        foscamHDPushToTalk.closeSocket();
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
