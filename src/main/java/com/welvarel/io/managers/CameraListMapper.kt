package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.sqlbrite.SqlBrite
import rx.Observable
import rx.functions.Func1

/**
 * Collects all rows of one query result into a single list of cameras.
 */
internal object CameraListMapper : Func1<SqlBrite.Query, Observable<List<DiscoveredCamera>>> {
  /**
   * One list per query emission, built once all rows are read. No rows gives an empty list.
   */
  override fun call(cursorAndConnection: SqlBrite.Query): Observable<List<DiscoveredCamera>>
      = cursorAndConnection.asRows(CursorMappers.discoveredCameraMapper).toList()
}
