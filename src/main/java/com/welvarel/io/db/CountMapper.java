/*
 * RxJava mapping function for a one-row count query: call reads the long in column 0 of the Cursor
 * and returns it boxed. INSTANCE is the single shared, stateless object.
 */
package com.welvarel.io.db;

import android.database.Cursor;

import rx.functions.Func1;

final class CountMapper<T, R> implements Func1 {
   public final long readCount(Cursor cursor) {
      return cursor.getLong(0);
   }

   @Override
   public Object call(Object cursor) {
      return Long.valueOf(this.readCount((Cursor)cursor));
   }

   static {
      CountMapper mapper = new CountMapper();
      INSTANCE = mapper;
   }

   public static final CountMapper INSTANCE;
}
