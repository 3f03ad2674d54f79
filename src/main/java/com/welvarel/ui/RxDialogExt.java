package com.welvarel.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.welvarel.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.observers.Subscribers;
import rx.subscriptions.Subscriptions;

/**
 * Extensions for achieving two new operators.
 *
 * <p> Show a dialog after this observer is subscribed. the dialog will automatically dismissed once the observer finishes, this can happen
 * because of an error or this has completed. Cancelling the dialog will unsubscribed along with dismissing the dialog.
 *
 * <p> Show a dialog once the completable is subscribed. Dismissing the dialog unsubscribes the completable.
 */

public final class RxDialogExt {
	/**
	 * Bit 2 of mask replaces titleRes with null, which leaves the progress dialog without a title.
	 */
	public static /* synthetic */ Observable showDialogOnSubscribe$default(Observable observable, View rootView, Integer titleRes, int mask, Object marker) {
		return showDialogOnSubscribe(observable, rootView, (mask & 2) != 0 ? (Integer) null : titleRes);
	}

	/**
	 * Shows a dialog in between subscribing to the subscription and it finishing. the dialog will be dismissed once the observer has terminated
	 *
	 * <p> When the dialog is dismissed the observer will be unsubscribed
	 * @param rootView
	 * @receiver the source observable
	 */
	public static final <T> Observable<T> showDialogOnSubscribe(Observable<T> observable, final View rootView, final Integer titleRes) {
		Observable<T> lift = observable.lift(new Observable.Operator() {
			@Override
			public Object call(Object o) {
				return call((Subscriber) o);
			}

			// The dialog is created once per subscriber. Dismissing it unsubscribes that child,
			// and the child's unsubscription dismisses it in turn.
			public final Subscriber call(Subscriber child) {
				Function1<AlertDialog.Builder, AlertDialog.Builder> extras = new UnsubscribeOnDismiss(child);
				Dialog dialog;
				if (rootView != null && rootView.getWindowToken() != null) {
					Context context = rootView.getContext();
					dialog = createProgressDialog(context, titleRes, extras);
				} else {
					dialog = null;
				}
				Function0 dismissAction = new DismissSafelyAction(dialog);
				// The dismiss action is registered before show(), so a subscriber that ends at any
				// point still tears the dialog down.
				child.add(Subscriptions.create(new InvokeActionAdapter(dismissAction)));
				if (dialog != null) {
					dialog.show();
				}
				// When the view is unattached the dialog is null, but the child is still wrapped
				// and the source still runs, just with nothing shown.
				return Subscribers.wrap(child);
			}
		});
		return lift;
	}

	/**
	 * The dialog is built once at call time, not on each subscribe. Every subscription shares it
	 * and resets its dismiss listener.
	 */
	public static final Completable showDialogUntilDismissed(Completable completable, View rootView, Integer titleRes) {
		Function1<AlertDialog.Builder, AlertDialog.Builder> extras = IdentityBuilderAction.INSTANCE;
		Dialog dialog;
		if (rootView != null && rootView.getWindowToken() != null) {
			Context context = rootView.getContext();
			dialog = createProgressDialog(context, titleRes, extras);
		} else {
			dialog = null;
		}
		final Dialog progressDialog = dialog;
		completable = completable.doOnSubscribe(new Action1<Subscription>() {
			@Override
			public final void call(Subscription subscription) {
				Dialog shownDialog = progressDialog;
				if (shownDialog != null) {
					// Dismissing the dialog unsubscribes only the latest subscription, because
					// each subscribe replaces the listener.
					shownDialog.setOnDismissListener(new DismissListenerAdapter(subscription));
					if (shownDialog != null) {
						shownDialog.show();
					}
				}
			}
		});
		final class DismissSafely extends FunctionReference implements Function0 {
			public final void dismiss() {
				RxDialogExt.dismissSafely((Dialog) receiver);
			}

			DismissSafely(Dialog dialog) {
				super(0, dialog);
			}

			@Override
			public final KDeclarationContainer getOwner() {
				return Reflection.getOrCreateKotlinPackage(RxDialogExt.class, "core_release");
			}

			@Override
			public final String getName() {
				return "dismissSafely";
			}

			@Override
			public final String getSignature() {
				return "dismissSafely(Landroid/app/Dialog;)V";
			}

			@Override
			public Object invoke() {
				dismiss();
				return Unit.INSTANCE;
			}
		}
		Function0 dismissAction = new DismissSafely(dialog);
		// The completable's terminal hook dismisses the dialog. dismissSafely does nothing when it
		// is null.
		completable = completable.doOnTerminate(new InvokeActionHolder(dismissAction));
		return completable;
	}

	/**
	 * @param titleResId the resource id for a string to be the dialog title
	 */
	public static final Dialog createProgressDialog(Context context, Integer titleResId, Function1<? super AlertDialog.Builder, ? extends AlertDialog.Builder> extras) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		if (titleResId != null) {
			alertBuilder.setTitle(titleResId.intValue());
		}
		// The body is always the progress layout. extras runs after this, so it can change or
		// override any earlier builder setting.
		alertBuilder = alertBuilder.setView(R.layout.include_progress_dialog);
		alertBuilder = extras.invoke(alertBuilder);
		AlertDialog dialog = alertBuilder.create();
		return dialog;
	}

	public static final void dismissSafely(Dialog $receiver) {
		if ($receiver != null) {
			Window window = $receiver.getWindow();
			// Dismissing is skipped unless the window still has a window manager and the dialog is
			// showing. This makes repeated calls harmless.
			if (window.getWindowManager() != null && $receiver.isShowing()) {
				$receiver.dismiss();
			}
		}
	}
}
