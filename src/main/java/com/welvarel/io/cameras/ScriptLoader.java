/*
 * Maps a database query result to its first CameraScript row, using the shared cursor mapper
 * adapted to an Rx Func1.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraScript;
import com.welvarel.io.db.CursorMappers;

import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.functions.Func1;

final class ScriptLoader<T, R> implements Func1 {
   public static final ScriptLoader INSTANCE;

   static {
      ScriptLoader loader = new ScriptLoader();
      INSTANCE = loader;
   }

   @Override
   public Object call(Object value) {
      return this.loadScript((com.squareup.sqlbrite.SqlBrite.Query)value);
   }

   public final Observable<CameraScript> loadScript(com.squareup.sqlbrite.SqlBrite.Query query) {
      Function1 mapper = CursorMappers.INSTANCE.getCameraScriptMapper();
      // Only the first matching row is used. An empty result makes first() emit an error, which
      // the caller's onErrorResumeNext turns into a not-found error.
      return query.asRows((Func1)(mapper != null ? new FunctionAdapter(mapper) : null)).first();
   }
}
