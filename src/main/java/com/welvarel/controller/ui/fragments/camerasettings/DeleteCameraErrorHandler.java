/*
 * Logs a failed camera removal from CameraSettingsPresenter.removeCamera through Timber. The
 * settings screen is not finished in that case.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.functions.Action1;

final class DeleteCameraErrorHandler<T> implements Action1<Throwable> {
    public static final DeleteCameraErrorHandler INSTANCE = new DeleteCameraErrorHandler();

    @Override
	public final void call(Throwable th) {
		timber.log.Timber.e(th, "Failed to delete camera from settings screen.");
	}
}
