/*
 * Shared error consumer that logs a failed remote access save through Timber, keeping the
 * throwable's stack trace.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import rx.functions.Action1;

final class LogRemoteInitError<T> implements Action1<Throwable> {
  public static final LogRemoteInitError INSTANCE = new LogRemoteInitError();

  @Override
  public final void call(Throwable e) {
    timber.log.Timber.e(e, "Unable to init remote access");
  }
}
