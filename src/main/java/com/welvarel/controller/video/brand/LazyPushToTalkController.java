/*
 * Stands in for a brand-specific controller that is built on first use from the manufacturer and
 * version given to init, then reused. If the factory returns null, connect, the talk calls and
 * disconnect do nothing, and isAvailable reports false. Those four calls each check init first and
 * throw if it has not run.
 */
package com.welvarel.controller.video.brand;

public final class LazyPushToTalkController extends BasePushToTalkController {

    private final CameraControllerFactory pushToTalkFactory;

    private BasePushToTalkController delegate;

    public LazyPushToTalkController(final CameraControllerFactory pushToTalkFactory) {
        this.pushToTalkFactory = pushToTalkFactory;
    }

    // Created on first use from the camera manufacturer and version.
    private BasePushToTalkController getDelegate() {
        // A null result is not remembered, so every later call asks the factory again.
        if (delegate == null) {
            delegate = pushToTalkFactory.createController(getCameraManufacturer(), getCameraVersion());
        }
        return delegate;
    }

    @Override
    public void connect(final String ipAddress,
                        final int port,
                        final String username,
                        final String password) {
        checkInitialized();
        BasePushToTalkController delegate = getDelegate();
        if (delegate != null) {
            // The delegate receives this object's WeakReference as it stands now, so its talk
            // events reach the same listener. A listener set on this object after connect is not
            // seen by the delegate.
            delegate.setListenerRef(getListenerRef());
        }
        delegate = getDelegate();
        if (delegate != null) {
            delegate.connect(ipAddress, port, username, password);
        }
    }

    @Override
    public void startTalking() {
        checkInitialized();
        final BasePushToTalkController delegate = getDelegate();
        if (delegate != null) {
            delegate.startTalking();
        }
    }

    @Override
    public void stopTalking() {
        checkInitialized();
        final BasePushToTalkController delegate = getDelegate();
        if (delegate != null) {
            delegate.stopTalking();
        }
    }

    @Override
    public void disconnect() {
        checkInitialized();
        final BasePushToTalkController delegate = getDelegate();
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public boolean isAvailable() {
        final BasePushToTalkController delegate = getDelegate();
        return delegate != null ? delegate.isAvailable() : false;
    }
}
