/*
 * Single-method callback passed to CameraStreamFragment by ScriptPlayerPresenterFactory.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

public interface CompletionCallback {
    void onComplete();
}
