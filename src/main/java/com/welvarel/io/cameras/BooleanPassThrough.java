/*
 * Identity predicate on Boolean; as a filter argument it keeps true values and drops false ones.
 */
package com.welvarel.io.cameras;

import rx.functions.Func1;

final class BooleanPassThrough<T, R> implements Func1<Boolean, Boolean> {
   public static final BooleanPassThrough INSTANCE = new BooleanPassThrough();

   @Override
   public final Boolean call(Boolean v) {
      return v;
   }
}
