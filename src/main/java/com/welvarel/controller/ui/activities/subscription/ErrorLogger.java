/*
 * Logs a throwable at debug level through Timber as a layout-wait error; one shared instance
 * serves every caller.
 */
package com.welvarel.controller.ui.activities.subscription;

import rx.functions.Action1;
import timber.log.Timber;

final class ErrorLogger<T> implements Action1<Throwable> {
  public static final ErrorLogger instance = new ErrorLogger();

  @Override
  public final void call(Throwable th) {
    Timber.d(th, "Error when waiting for layout");
  }
}
