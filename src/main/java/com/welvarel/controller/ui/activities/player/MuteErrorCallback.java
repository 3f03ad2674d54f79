/*
 * A shared, stateless error action, used through INSTANCE, that logs a failed attempt to mute a
 * camera from the video player.
 */
package com.welvarel.controller.ui.activities.player;

final class MuteErrorCallback<T> implements rx.functions.Action1<Throwable> {
    public static final MuteErrorCallback INSTANCE = new MuteErrorCallback();

    MuteErrorCallback() {
    }

    @Override
    public final void call(Throwable it) {
        timber.log.Timber.e(it, "Failed to mute camera from video player");
    }
}
