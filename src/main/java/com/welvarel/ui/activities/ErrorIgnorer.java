/*
 * Error callback that does nothing, so a stream error is dropped without logging or crashing.
 */
package com.welvarel.ui.activities;

import rx.functions.Action1;

final class ErrorIgnorer<T> implements Action1<Throwable> {
   public static final ErrorIgnorer instance = new ErrorIgnorer();

   @Override
   public final void call(Throwable t) {
   }
}
