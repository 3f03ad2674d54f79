/*
 * Builds the Observable source behind seekBarChanges. On the main thread it installs a
 * SeekBarChangeListener, arranges for the listener to be cleared on unsubscribe, and emits the
 * current progress. The bar holds only one listener, so a newer subscription replaces an older
 * one.
 */
package com.welvarel.ui.events;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

public final class SeekBarChangeOnSubscribe implements Observable.OnSubscribe<SeekBarChangeEvent> {
   private final SeekBar seekBar;

   public final SeekBar getSeekBar() {
      return this.seekBar;
   }

   @Override
   public void call(final Subscriber<? super SeekBarChangeEvent> subscriber) {
      Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
      MainThreadSubscription.verifyMainThread();
      SeekBarChangeListener listener = new SeekBarChangeListener(subscriber);
      this.seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)listener);
      subscriber.add((Subscription)(new MainThreadSubscription() {
         @Override
         protected void onUnsubscribe() {
            // Sets the listener to null, which clears whatever listener the bar holds at that
            // moment.
            SeekBarChangeOnSubscribe.this.getSeekBar().setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)null);
         }
      }));
      // Initial emission: a bar at progress 40 gives ProgressChangedEvent(bar, 40) before any user
      // interaction.
      subscriber.onNext(new SeekBarChangeEvent.ProgressChangedEvent(this.seekBar, this.seekBar.getProgress()));
   }

   public SeekBarChangeOnSubscribe(SeekBar seekBar) {
      Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
      this.seekBar = seekBar;
   }
}
