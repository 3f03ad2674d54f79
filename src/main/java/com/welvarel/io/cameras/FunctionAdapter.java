package com.welvarel.io.cameras;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

// Lets a Kotlin function be used where Rx expects a Func1
final class FunctionAdapter implements Func1 {
   private final Function1 function;

   @Override
   public final Object call(Object p1) {
      return this.function.invoke(p1);
   }

   FunctionAdapter(Function1 function) {
      this.function = function;
   }
}
