/*
 * One-argument Kotlin function given to the remove confirmation dialog. Its Object bridge casts
 * the argument to Dialog and calls the typed invoke, which ignores the dialog and calls the
 * presenter's removeCamera.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveCameraConfirmAction extends Lambda implements Function1 {
    final CameraSettingsPresenter presenter;

    public RemoveCameraConfirmAction(CameraSettingsPresenter cameraSettingsPresenter) {
        super(1);
        this.presenter = cameraSettingsPresenter;
    }

    @Override
	public Object invoke(Object obj) {
		invoke((Dialog) obj);
		return Unit.INSTANCE;
	}

    public final void invoke(Dialog dialog) {
        this.presenter.removeCamera();
    }
}
