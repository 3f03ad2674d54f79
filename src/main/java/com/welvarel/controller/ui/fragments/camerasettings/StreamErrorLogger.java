/*
 * Logs a failed stream load with its message; serves as startVideoStream's error callback, so such
 * failures only log.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.functions.Action1;

final class StreamErrorLogger<T> implements Action1<Throwable> {

  public static final StreamErrorLogger instance = new StreamErrorLogger();

  @Override
  public final void call(Throwable it) {
    timber.log.Timber.e(it, "Failed to load video: " + it.getMessage());
  }
}
