/*
 * Observable transformer that, when shouldThrottle is true, debounces a SqlBrite query stream by
 * 100 ms, so only the last emission of a burst passes. Otherwise it returns the stream unchanged.
 */
package com.welvarel.io.db;

import java.util.concurrent.TimeUnit;

import com.squareup.sqlbrite.SqlBrite;
import rx.Observable;

final class ThrottleTransformer<T, R> implements Observable.Transformer<SqlBrite.Query, SqlBrite.Query> {
   final boolean shouldThrottle;

   @Override
   public final Observable<SqlBrite.Query> call(Observable<SqlBrite.Query> it) {
      return this.shouldThrottle?it.debounce(100L, TimeUnit.MILLISECONDS):it;
   }

   ThrottleTransformer(boolean shouldThrottle) {
      this.shouldThrottle = shouldThrottle;
   }
}
