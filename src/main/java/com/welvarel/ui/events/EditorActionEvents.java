package com.welvarel.ui.events;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Creates an observable of editor actions on {@link TextView}.
 *
 * @param handled function which determines whether the action has been handled.
 *
 * @return Observable of editor actions.
 */
public final class EditorActionEvents {
   public static final Observable<Integer> editorActions(TextView textView, Function1<? super Integer, Boolean> handled) {
      // The predicate must be non-null even when the view is null and the result is empty.
      Intrinsics.checkParameterIsNotNull(handled, "handled");
      Observable observable;
      // A null view gives an empty observable that completes with no actions.
      if(textView == null) {
         observable = Observable.empty();
         Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.empty()");
         return observable;
      } else {
         // Only actions the predicate accepts are emitted and reported to the view as consumed.
         observable = Observable.create((Observable.OnSubscribe)(new EditorActionOnSubscribe(textView, handled)));
         Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create(TextVi\u2026Subscribe(this, handled))");
         return observable;
      }
   }
}
