/*
 * Shared error consumer that logs the throwable through Timber at error level when saving the
 * camera with remote access off fails.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import rx.functions.Action1;

final class LogNoExternalAccessError<T> implements Action1<Throwable> {
  public static final LogNoExternalAccessError INSTANCE = new LogNoExternalAccessError();

  @Override
  public final void call(Throwable e) {
    timber.log.Timber.e(e, "Error while updating camera with no external access");
  }
}
