package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.db.CursorMappers
import com.squareup.a.d_2
import rx.Observable

/**
 * Emits at most the first camera of each query result.
 */
internal object FirstCameraMapper {
  fun mapCursorToFirstCamera(cursorAndConnection: d_2.c_2)
  : Observable<DiscoveredCamera> {
    val a = cursorAndConnection
    return a
        .a(CursorMappers.discoveredCameraMapper)
        .c(1)
  }
}
