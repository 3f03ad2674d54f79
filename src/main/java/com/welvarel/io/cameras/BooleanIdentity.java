/*
 * Rx predicate that returns its Boolean input unchanged, so as a filter it keeps true values and
 * drops false ones.
 */
package com.welvarel.io.cameras;

import rx.functions.Func1;

final class BooleanIdentity<T, R> implements Func1<Boolean, Boolean> {
   public static final BooleanIdentity INSTANCE = new BooleanIdentity();

   @Override
   public final Boolean call(Boolean v) {
      return v;
   }
}
