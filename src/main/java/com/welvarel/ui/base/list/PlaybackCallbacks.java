/*
 * Start and stop hooks that PlaybackAdapter calls as rows attach and detach.
 */
package com.welvarel.ui.base.list;

public interface PlaybackCallbacks {
  void startPlayback();

  void stopPlayback();
}
