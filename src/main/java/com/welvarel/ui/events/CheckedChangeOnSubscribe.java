/*
 * Builds the Observable source behind switchCheckedChanges. On subscribe it installs a
 * CheckedChangeListener on the switch, registers cleanup that clears the listener on unsubscribe,
 * and then emits the current state. The switch holds only one listener, so a newer subscription
 * replaces an older one.
 */
package com.welvarel.ui.events;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

public final class CheckedChangeOnSubscribe implements Observable.OnSubscribe<CompoundButtonCheckedEvent> {
  private final SwitchCompat switchCompat;

  public final SwitchCompat getSwitchCompat() {
    return this.switchCompat;
  }

   @Override
   public void call(final Subscriber<? super CompoundButtonCheckedEvent> subscriber) {
      Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
      // Throws when called off the main thread, because the view's listener may only be set there.
      MainThreadSubscription.verifyMainThread();
      CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener)(new CheckedChangeListener(subscriber));
      this.switchCompat.setOnCheckedChangeListener(listener);
      subscriber.add((Subscription)(new MainThreadSubscription() {
        @Override
        protected void onUnsubscribe() {
           // Sets the listener to null, which clears whatever listener the switch holds at that
           // moment.
           CheckedChangeOnSubscribe.this.getSwitchCompat().setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        }
     }));
      // Sent after the listener is attached, so a subscriber first gets the current state, e.g.
      // (switch, true) for a checked switch, and then each change.
      subscriber.onNext(new CompoundButtonCheckedEvent((CompoundButton)(this.switchCompat), this.switchCompat.isChecked()));
   }

   public CheckedChangeOnSubscribe(SwitchCompat switchCompat) {
      Intrinsics.checkParameterIsNotNull(switchCompat, "switchCompat");
      this.switchCompat = switchCompat;
   }
}
