/*
 * Logs a fixed success line for each value from the switch subscription; the Integer itself is
 * ignored.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.functions.Action1;

final class UpdateSuccessLogger<T> implements Action1<Integer> {

  public static final UpdateSuccessLogger instance = new UpdateSuccessLogger();

  @Override
  public final void call(Integer it) {
    timber.log.Timber.i("Updated Mirror/Flip");
  }
}
