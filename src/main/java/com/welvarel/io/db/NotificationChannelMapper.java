/*
 * Turns the current row of a cursor into a NotificationChannel as a shared one-argument function.
 * Unlike the other mappers, it calls the NotificationChannel constructor that takes the cursor
 * instead of a companion factory.
 */
package com.welvarel.io.db;

import android.database.Cursor;

import com.welvarel.data.NotificationChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotificationChannelMapper extends Lambda<NotificationChannel> implements Function1<Cursor, NotificationChannel> {
    public static final NotificationChannelMapper INSTANCE;

    @Override
    public final NotificationChannel invoke(Cursor cursor) {
        return new NotificationChannel(cursor);
    }

    NotificationChannelMapper() {
        super(1);
    }

    static {
        NotificationChannelMapper mapper = new NotificationChannelMapper();
        INSTANCE = mapper;
    }
}
