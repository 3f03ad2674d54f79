/*
 * Completion action for the favourite toggle that logs that it finished and reports success by
 * invoking the callback with true.
 */
package com.welvarel.ui.base.cameras;

import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

import timber.log.Timber;

final class FavouriteCallback implements Action0 {
  final Function1 callback;

  @Override
  public final void call() {
    Timber.i("Favourite Finished");
    this.callback.invoke(Boolean.valueOf(true));
  }

  FavouriteCallback(Function1 callback) {
    this.callback = callback;
  }
}
