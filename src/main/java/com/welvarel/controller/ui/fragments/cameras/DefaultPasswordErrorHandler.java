/*
 * Error callback for the default-password check that only logs the throwable at debug level; one
 * shared INSTANCE serves all uses.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;
import timber.log.Timber;

final class DefaultPasswordErrorHandler<T> implements Action1<Throwable> {
    public static final DefaultPasswordErrorHandler INSTANCE = new DefaultPasswordErrorHandler<>();

    @Override
    public final void call(Throwable e) {
        Timber.d(e, "Unable to check camera for default password");
    }
}
