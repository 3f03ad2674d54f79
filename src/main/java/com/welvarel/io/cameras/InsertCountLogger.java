/*
 * Logs each count emitted by the table-loading stream at debug level.
 */
package com.welvarel.io.cameras;

import rx.functions.Action1;
import timber.log.Timber;

final class InsertCountLogger<T> implements Action1<Long> {
   public static final InsertCountLogger INSTANCE = new InsertCountLogger();

   @Override
   public final void call(Long count) {
      Timber.d("CameraScripts %d", new Object[]{count});
   }
}
