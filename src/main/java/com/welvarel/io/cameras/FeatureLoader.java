/*
 * Maps a database query result to its first CameraFeature row, using the shared cursor mapper
 * adapted to an Rx Func1.
 */
package com.welvarel.io.cameras;

import com.welvarel.data.CameraFeature;
import com.welvarel.io.db.CursorMappers;

import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.functions.Func1;

final class FeatureLoader<T, R> implements Func1 {
   public static final FeatureLoader INSTANCE;

   static {
      FeatureLoader loader = new FeatureLoader();
      INSTANCE = loader;
   }

   @Override
   public Object call(Object value) {
      return this.loadFeature((com.squareup.sqlbrite.SqlBrite.Query)value);
   }

   public final Observable<CameraFeature> loadFeature(com.squareup.sqlbrite.SqlBrite.Query query) {
      Function1 mapper = CursorMappers.INSTANCE.getCameraFeatureMapper();
      // With several matching rows only the first is used. An empty result makes first() emit an
      // error, which the caller's onErrorResumeNext turns into a not-found error.
      return query.asRows((Func1)(mapper != null ? new FunctionAdapter(mapper) : null)).first();
   }
}
