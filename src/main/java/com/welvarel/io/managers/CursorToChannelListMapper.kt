/*
 * Reads all rows of one SqlBrite query snapshot as notification channels and gathers them into a
 * single list, so no matching rows yields an empty list.
 */
package com.welvarel.io.managers

import com.welvarel.data.NotificationChannel
import com.welvarel.io.db.CursorMappers
import com.squareup.sqlbrite.SqlBrite
import rx.Observable

object CursorToChannelListMapper {
  fun mapCursorToChannelList(cursorAndConnection: SqlBrite.Query)
  : Observable<List<NotificationChannel>> {
    return cursorAndConnection.asRows(CursorMappers.notificationChannelMapper).toList()
  }
}
