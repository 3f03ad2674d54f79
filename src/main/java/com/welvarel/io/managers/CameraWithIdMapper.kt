package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import rx.functions.Func1

/**
 * Emits the inserted camera with the row id the insert returned.
 */
internal class CameraWithIdMapper(private val camera: DiscoveredCamera) : Func1<Long, DiscoveredCamera> {
  /**
   * All other fields are copied unchanged; only id takes the new row id.
   */
  override fun call(rowId: Long) = camera.copy(id = rowId)
}
