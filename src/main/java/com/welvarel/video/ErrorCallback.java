package com.welvarel.video;

/**
 * Receives failures reported by video components.
 */
public interface ErrorCallback
{
    // Called when an error occurs
    void onError(Throwable e);
}
