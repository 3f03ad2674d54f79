package com.welvarel.io.managers

import com.welvarel.data.NotificationChannel
import com.welvarel.io.db.CursorMappers
import com.squareup.a.d_2
import rx.Observable

object CursorToChannelListMapper {
  fun mapCursorToChannelList(cursorAndConnection: d_2.c_2)
  : Observable<List<NotificationChannel>> {
    // Collects all rows of one query result into a single list.
    return cursorAndConnection.a(CursorMappers.notificationChannelMapper).r()
  }
}
