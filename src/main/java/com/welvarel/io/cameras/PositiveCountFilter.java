/*
 * Predicate that is true only when a count is above zero; 0 and negative counts give false.
 */
package com.welvarel.io.cameras;

import rx.functions.Func1;

final class PositiveCountFilter<T, R> implements Func1 {
   public static final PositiveCountFilter INSTANCE;

   static {
      PositiveCountFilter filter = new PositiveCountFilter();
      INSTANCE = filter;
   }

   @Override
   public Object call(Object value) {
      return this.isPositive((Long)value);
   }

   public final boolean isPositive(Long aLong) {
      return aLong > 0L;
   }
}
