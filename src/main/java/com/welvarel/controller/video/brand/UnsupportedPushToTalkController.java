/*
 * Controller that only reports push-to-talk as unavailable: isAvailable returns false, and every
 * other overridden method throws UnsupportedOperationException.
 */
package com.welvarel.controller.video.brand;

public final class UnsupportedPushToTalkController extends BasePushToTalkController {

    /**
     * The private constructor makes INSTANCE the only instance, so the listener and init state it
     * inherits are shared by every user.
     */
    public static final UnsupportedPushToTalkController INSTANCE = new UnsupportedPushToTalkController();

    private UnsupportedPushToTalkController() { }

    @Override
    public void connect(final String ipAddress,
                        final int port,
                        final String username,
                        final String password) {
        throw new UnsupportedOperationException(); // Unsupported
    }

    @Override
    public void startTalking() {
        throw new UnsupportedOperationException(); // Unsupported
    }

    @Override
    public void stopTalking() {
        throw new UnsupportedOperationException(); // Unsupported
    }

    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(); // Unsupported
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
