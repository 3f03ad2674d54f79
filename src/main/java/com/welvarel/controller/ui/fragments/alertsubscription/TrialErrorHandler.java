package com.welvarel.controller.ui.fragments.alertsubscription;

import d.a.a_2;

import rx.b.Action1;

/**
 * Shared handler that only logs purchase errors; the user sees no message for them.
 */
final class TrialErrorHandler<T> implements Action1<Throwable> {
  public static final TrialErrorHandler INSTANCE = new TrialErrorHandler();

  @Override
  public final void a(Throwable throwable) {
    a_2.d(throwable, "Error when trying to enable free trial for motion alerts");
  }
}
