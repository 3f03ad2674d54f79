/*
 * Maps a SqlBrite query snapshot to at most one DiscoveredCamera: take(1) stops after the first
 * row in cursor order, and no rows means no emission.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.sqlbrite.SqlBrite
import rx.Observable

internal object FirstCameraMapper {
  fun mapCursorToFirstCamera(cursorAndConnection: SqlBrite.Query)
  : Observable<DiscoveredCamera> {
    val a = cursorAndConnection
    return a
        .asRows(CursorMappers.discoveredCameraMapper)
        .take(1)
  }
}
