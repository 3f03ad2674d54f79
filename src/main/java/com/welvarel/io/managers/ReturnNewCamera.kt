package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import rx.functions.Func1

/**
 * Emits the written camera in place of the number of rows updated.
 */
internal class ReturnNewCamera(private val camera: DiscoveredCamera) : Func1<Int, DiscoveredCamera> {
  /**
   * The update count is ignored, so even zero rows still emits the camera.
   */
  override fun call(rows: Int) = camera
}
