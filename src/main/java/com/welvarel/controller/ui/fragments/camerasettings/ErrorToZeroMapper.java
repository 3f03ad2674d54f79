/*
 * Maps any error to one emitted 0, so a failed mirror/flip update in fetchSwitchedStream completes
 * normally instead of erroring.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.Observable;
import rx.functions.Func1;

final class ErrorToZeroMapper<T, R> implements Func1<Throwable, Observable<? extends Integer>> {

  public static final ErrorToZeroMapper instance = new ErrorToZeroMapper();

  @Override
  public final Observable<Integer> call(Throwable throwable) {
    return Observable.just(0);
  }
}
