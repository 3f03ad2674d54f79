package com.welvarel.io.cameras;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

// Lets a Kotlin function be passed where Rx expects a Func1.
final class FunctionAction implements Func1 {
  /**
   * Calls are passed straight to the wrapped function, so it decides what to return and throw.
   */
  private final Function1 function;

  FunctionAction(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object call(Object obj) {
    return function.invoke(obj);
  }
}
