/*
 * Shared error callback for the trial purchase request; it logs the throwable with a fixed message
 * through Timber and does nothing else.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import timber.log.Timber;

import rx.functions.Action1;

final class TrialErrorHandler<T> implements Action1<Throwable> {
  public static final TrialErrorHandler INSTANCE = new TrialErrorHandler();

  @Override
  public final void call(Throwable throwable) {
    Timber.e(throwable, "Error when trying to enable free trial for motion alerts");
  }
}
