/*
 * Wraps a SwitchCompat's checked-state changes in an Observable of CompoundButtonCheckedEvent,
 * backed by CheckedChangeOnSubscribe.
 */
package com.welvarel.ui.events;

import android.support.v7.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class SwitchCheckedEvents {
   public static final Observable<CompoundButtonCheckedEvent> switchCheckedChanges(SwitchCompat switchCompat) {
      Observable observable;
      // A null switch yields an empty Observable that completes at once instead of failing.
      if(switchCompat == null) {
         observable = Observable.empty();
         Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.empty()");
         return observable;
      } else {
         observable = Observable.create((Observable.OnSubscribe)(new CheckedChangeOnSubscribe(switchCompat)));
         // Asserts that Observable.create returned non-null; the string is used only in the error
         // message.
         Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create(Switch\u2026dEventsOnSubscribe(this))");
         return observable;
      }
   }
}
