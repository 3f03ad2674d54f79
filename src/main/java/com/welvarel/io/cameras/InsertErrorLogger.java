/*
 * Logs a failed script load at error level and reports the throwable to Crashlytics; as a
 * doOnError action it does not stop the error from propagating.
 */
package com.welvarel.io.cameras;

import com.crashlytics.android.Crashlytics;

import rx.functions.Action1;
import timber.log.Timber;

final class InsertErrorLogger<T> implements Action1<Throwable> {
   public static final InsertErrorLogger INSTANCE;

   static {
      InsertErrorLogger logger = new InsertErrorLogger();
      INSTANCE = logger;
   }

   @Override
   public final void call(Throwable e) {
      Timber.e("Failed to insert scripts, " + e.getMessage());
      Crashlytics.logException(e);
   }
}
