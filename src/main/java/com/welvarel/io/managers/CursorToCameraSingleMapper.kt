package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.a.d_2
import rx.Observable

/**
 * Maps every row, not only the first, despite the "Single" name.
 */
internal object CursorToCameraSingleMapper {

  fun mapCursorToCameraSingle(cursorAndConnection: d_2.c_2)
  : Observable<DiscoveredCamera>
  = cursorAndConnection.a(CursorMappers.discoveredCameraMapper)
}
