package com.welvarel.io.managers

import android.content.ContentValues
import rx.functions.Func1

/**
 * Puts the snapshot URL found by the camera script into the values for the camera row.
 */
internal object SnapshotUrlMapper : Func1<String, ContentValues> {
  /**
   * Holds only this column, so an update leaves the row's other columns untouched.
   */
  override fun call(snapshotUrl: String) = ContentValues(1).apply { put("camera_snapshot_uri", snapshotUrl) }
}
