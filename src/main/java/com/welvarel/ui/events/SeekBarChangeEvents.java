package com.welvarel.ui.events;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Creates an observable of {@link SeekBarChangeEvent} values for the specified SeekBar.
 *
 * @param seekBar view to observe.
 * @return Observable of {@link SeekBarChangeEvent} values for the specified SeekBar.
 */
public final class SeekBarChangeEvents {
  public static final Observable<SeekBarChangeEvent> seekBarChanges(SeekBar seekBar) {
   Observable observable;
   // A null SeekBar yields an empty stream that completes at once instead of failing on subscribe.
   if(seekBar == null) {
      observable = Observable.empty();
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.empty()");
      return observable;
   } else {
      // Each subscription installs its own listener, and it replaces any listener already set on
      // the SeekBar.
      observable = Observable.create((Observable.OnSubscribe)(new SeekBarChangeOnSubscribe(seekBar)));
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create(SeekBa\u2026geEventOnSubscribe(this))");
      return observable;
   }
  }
}
