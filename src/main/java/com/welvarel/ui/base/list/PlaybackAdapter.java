/*
 * Adapter base that starts playback when a row implementing PlaybackCallbacks is attached to the
 * window, if auto play is on, and always stops it on detach.
 */
package com.welvarel.ui.base.list;

import android.support.v7.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackAdapter<T extends CameraViewHolder>
  extends RecyclerView.Adapter<T> {
  /**
   * False until setAutoPlay is called; a change affects only rows attached afterwards.
   */
  private boolean autoPlay;

  @Override public void onViewAttachedToWindow(T holder) {
    onHolderAttached(holder);
  }

  @Override public void onViewDetachedFromWindow(T holder) {
    onHolderDetached(holder);
  }

  public final void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public void onHolderAttached(T holder) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    super.onViewAttachedToWindow(holder);
    if (autoPlay && holder instanceof PlaybackCallbacks) {
      ((PlaybackCallbacks) holder).startPlayback();
    }
  }

  public void onHolderDetached(T holder) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Stopping does not depend on autoPlay, so a row started before auto play was turned off is
    // still stopped.
    if (holder instanceof PlaybackCallbacks) {
      ((PlaybackCallbacks) holder).stopPlayback();
    }
    super.onViewDetachedFromWindow(holder);
  }
}
