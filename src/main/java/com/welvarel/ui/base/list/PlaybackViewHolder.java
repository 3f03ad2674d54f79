/*
 * Holder base with empty playback hooks, so subclasses override only the ones they need.
 */
package com.welvarel.ui.base.list;

import android.view.View;

public abstract class PlaybackViewHolder extends CameraViewHolder
  implements PlaybackCallbacks {

  public PlaybackViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void startPlayback() {
  }

  @Override public void stopPlayback() {
  }
}
