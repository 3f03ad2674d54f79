/*
 * Shared error handler for channel loads that logs the throwable at error level with the Channel
 * Error message.
 */
package com.welvarel.ui.base.cameras;

import rx.functions.Action1;

import timber.log.Timber;

final class ChannelErrorLogger<T> implements Action1<Throwable> {
  public static final ChannelErrorLogger INSTANCE = new ChannelErrorLogger();

  @Override
  public final void call(Throwable throwable) {
    Timber.e(throwable, "Channel Error");
  }
}
