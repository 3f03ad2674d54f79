/*
 * Ignores the Boolean it receives and returns the Observable given at construction, so flatMap
 * switches to that lookup once the load reports true.
 */
package com.welvarel.io.cameras;

import rx.Observable;
import rx.functions.Func1;

final class CommandsFallback<T, R> implements Func1 {
   final Observable valueObervable;

   @Override
   public Object call(Object value) {
      return this.fallback((Boolean)value);
   }

   public final Observable<String> fallback(Boolean b) {
      return this.valueObervable;
   }

   CommandsFallback(Observable valueObervable) {
      this.valueObervable = valueObervable;
   }
}
