package com.welvarel.io.managers

import com.welvarel.data.NotificationChannel
import rx.functions.Func1

/**
 * Emits the written channel in place of the row count or row id of the write.
 */
internal class ReturnNewChannel(private val channel: NotificationChannel) : Func1<Number, NotificationChannel> {
  /**
   * Number accepts both an Int update count and a Long insert row id.
   */
  override fun call(rows: Number) = channel
}
