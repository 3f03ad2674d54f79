/*
 * Turns SeekBar callbacks into SeekBarChangeEvent values for an RxJava subscriber. Touch start and
 * stop become StartTrackingEvent and StopTrackingEvent, and progress changes become
 * ProgressChangedEvent.
 */
package com.welvarel.ui.events;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
  final Subscriber subscriber;

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    // Each callback checks isUnsubscribed first, so nothing is emitted after unsubscription.
    if(!this.subscriber.isUnsubscribed()) {
      this.subscriber.onNext(new SeekBarChangeEvent.StartTrackingEvent(seekBar));
    }

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    if(!this.subscriber.isUnsubscribed()) {
      this.subscriber.onNext(new SeekBarChangeEvent.StopTrackingEvent(seekBar));
    }

  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    if(!this.subscriber.isUnsubscribed()) {
      // fromUser is dropped, so progress set in code and progress set by dragging produce the same
      // event.
      this.subscriber.onNext(new SeekBarChangeEvent.ProgressChangedEvent(seekBar, progress));
    }

  }

  SeekBarChangeListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }
}
