/*
 * Shared no-op error consumer; any Throwable passed to it is dropped unlogged.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import rx.functions.Action1;

final class IgnoreError<T> implements Action1<Throwable> {
  public static final IgnoreError INSTANCE = new IgnoreError();

  @Override
  public final void call(Throwable e) {
  }
}
