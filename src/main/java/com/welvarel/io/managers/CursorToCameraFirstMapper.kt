package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.a.d_2
import rx.Observable

/**
 * Maps every row, not only the first, despite the "First" name.
 */
internal object CursorToCameraFirstMapper {

  fun mapCursorToCameraFirst(cursorAndConnection: d_2.c_2)
  : rx.Observable<DiscoveredCamera>
      = cursorAndConnection.a(CursorMappers.discoveredCameraMapper)

}
