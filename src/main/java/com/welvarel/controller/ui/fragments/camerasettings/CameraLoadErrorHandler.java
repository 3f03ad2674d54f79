/*
 * Logs a failed camera load from CameraSettingsPresenter through Timber and does nothing else, so
 * the screen keeps its current texts.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.functions.Action1;

final class CameraLoadErrorHandler<T> implements Action1<Throwable> {
    public static final CameraLoadErrorHandler INSTANCE = new CameraLoadErrorHandler();

    @Override
	public final void call(Throwable th) {
		timber.log.Timber.e(th, "Failed to get DiscoveredCamera");
	}
}
