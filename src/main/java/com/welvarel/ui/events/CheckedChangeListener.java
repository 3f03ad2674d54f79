/*
 * Forwards each checked-state change of a compound button to an RxJava subscriber as a
 * CompoundButtonCheckedEvent.
 */
package com.welvarel.ui.events;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final Subscriber subscriber;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
     // Changes that arrive after the subscriber has unsubscribed are dropped, so onNext is never
     // called on an unsubscribed subscriber.
     if(!this.subscriber.isUnsubscribed()) {
        Subscriber target = this.subscriber;
        Intrinsics.checkExpressionValueIsNotNull(button, "button");
        target.onNext(new CompoundButtonCheckedEvent(button, isChecked));
     }

  }

  CheckedChangeListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }
}
