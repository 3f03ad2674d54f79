/*
 * Maps each row of a SqlBrite query snapshot to a DiscoveredCamera in cursor order;
 * findDiscoveredCameraByOwlrId feeds it limit-1 queries.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.sqlbrite.SqlBrite
import rx.Observable

internal object CursorToCameraMapper {
  fun mapCursorToCamera(cursorAndConnection: SqlBrite.Query): Observable<DiscoveredCamera>
  = cursorAndConnection.asRows(CursorMappers.discoveredCameraMapper)
}
