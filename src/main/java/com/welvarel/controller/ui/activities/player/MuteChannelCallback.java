/*
 * A shared success action for the mute request. It ignores the returned notification channel, so
 * only failures have any visible effect.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.data.NotificationChannel;

final class MuteChannelCallback<T> implements rx.functions.Action1<NotificationChannel> {
    public static final MuteChannelCallback INSTANCE = new MuteChannelCallback();

    MuteChannelCallback() {
    }

    @Override
    public final void call(NotificationChannel it) {
    }
}
