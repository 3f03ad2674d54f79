/*
 * Emits every row of a SqlBrite query snapshot as a DiscoveredCamera, with no row limit of its
 * own; getFirstDiscoveredCamera flat-maps each snapshot through it.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.sqlbrite.SqlBrite
import rx.Observable

internal object CursorToCameraSingleMapper {

  fun mapCursorToCameraSingle(cursorAndConnection: SqlBrite.Query)
  : Observable<DiscoveredCamera>
  = cursorAndConnection.asRows(CursorMappers.discoveredCameraMapper)
}
