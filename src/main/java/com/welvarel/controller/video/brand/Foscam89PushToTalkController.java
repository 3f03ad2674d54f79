/*
 * Bridges a PushToTalkRecorder and a Foscam89PushToTalk session. connect registers this object as
 * the session's callback, and startTalking registers it as the recorder's listener. When the
 * recorder starts, the session is asked to requestTalk, each audio buffer goes to sendAudio, and
 * recorder stop calls scheduleStopTalk. Talk start and stop callbacks from the session are
 * forwarded to the base class listener while it is still alive.
 */
package com.welvarel.controller.video.brand;

import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.owlrnative.PushToTalkCallback;
import com.welvarel.video.audio.PushToTalkRecorder;

public final class Foscam89PushToTalkController extends BasePushToTalkController implements
        PushToTalkCallback,
        PushToTalkRecorder.PushToTalkListener {

    private final PushToTalkRecorder audioRecorderController;
    private final Foscam89PushToTalk foscam89PushToTalk;

    public Foscam89PushToTalkController(final PushToTalkRecorder audioRecorderController,
                                        final Foscam89PushToTalk foscam89PushToTalk) {
        this.audioRecorderController = audioRecorderController;
        this.foscam89PushToTalk = foscam89PushToTalk;
    }

    @Override
    public void connect(final String ipAddress,
                        final int port,
                        final String username,
                        final String password) {
        // Unlike the Amcrest and FoscamHD controllers, this one passes null credentials on as
        // null.
        foscam89PushToTalk.connect(ipAddress, port, username, password, this);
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
        // Offers the recorder the session class's own audioChunkSize instead of a fixed number.
        return Foscam89PushToTalk.audioChunkSize;
    }

    @Override
    public void onStarted() {
        foscam89PushToTalk.requestTalk();
    }

    @Override
    public void onStopped() {
        foscam89PushToTalk.scheduleStopTalk();
    }

    @Override
    public void onAudioData(final byte[] byteArray,
                            final int bytesRead) {
        // Only the array is passed on; bytesRead is not forwarded to the session.
        foscam89PushToTalk.sendAudio(byteArray);
    }

    @Override
    public void disconnect() {
        foscam89PushToTalk.disconnect();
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
