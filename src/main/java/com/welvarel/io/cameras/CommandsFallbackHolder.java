/*
 * Ignores its Boolean input and returns the Observable given at construction, so a flatMap moves
 * on to that stored lookup.
 */
package com.welvarel.io.cameras;

import rx.Observable;
import rx.functions.Func1;

final class CommandsFallbackHolder<T, R> implements Func1 {
   final Observable valueObervable;

   @Override
   public Object call(Object value) {
      return this.fallback((Boolean)value);
   }

   public final Observable<String> fallback(Boolean b) {
      return this.valueObervable;
   }

   CommandsFallbackHolder(Observable valueObervable) {
      this.valueObervable = valueObervable;
   }
}
