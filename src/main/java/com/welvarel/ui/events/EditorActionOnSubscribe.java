/*
 * Builds the Observable source behind editorActions. Each subscription installs a listener that
 * passes every action id to the handled predicate. Accepted ids are emitted, and the answer tells
 * the view whether the action was consumed. Unsubscribing clears the view's listener. A newer
 * subscription replaces an older one, since the view holds only one.
 */
package com.welvarel.ui.events;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

public final class EditorActionOnSubscribe implements Observable.OnSubscribe<Integer> {
   private final TextView textView;
   private final Function1<Integer, Boolean> handled;

   public final TextView getTextView() {
      return this.textView;
   }

   public final Function1<Integer, Boolean> getHandled() {
      return this.handled;
   }

   @Override
   public void call(final Subscriber<? super Integer> subscriber) {
      Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
      // Throws unless called on the main thread.
      MainThreadSubscription.verifyMainThread();
      TextView.OnEditorActionListener listener = (TextView.OnEditorActionListener)(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            // The predicate runs before the unsubscribed check, so it still decides the return
            // value after unsubscription. For example, a predicate that accepts only 6 makes
            // action 6 return true, while other ids return false and go to the view's default
            // handling.
            if(((Boolean) EditorActionOnSubscribe.this.getHandled().invoke(Integer.valueOf(actionId))).booleanValue()) {
               if(!subscriber.isUnsubscribed()) {
                  subscriber.onNext(Integer.valueOf(actionId));
               }

               return true;
            } else {
               return false;
            }
         }
      });
      this.textView.setOnEditorActionListener((TextView.OnEditorActionListener)listener);
      subscriber.add((Subscription)(new MainThreadSubscription() {
         @Override
         protected void onUnsubscribe() {
            // MainThreadSubscription runs this removal on the main thread, even when
            // unsubscription happens elsewhere.
            EditorActionOnSubscribe.this.getTextView().setOnEditorActionListener((TextView.OnEditorActionListener)null);
         }
      }));
   }

   public EditorActionOnSubscribe(TextView view, Function1<? super Integer, Boolean> handled) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(handled, "handled");
      this.textView = view;
      // The cast only narrows the wildcard type; the same function object is stored.
      this.handled = (Function1)handled;
   }
}
