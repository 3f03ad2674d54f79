package com.welvarel.io.managers

import com.squareup.a.d_2
import rx.Observable

/**
 * Applies the operator i only when shouldDistinct is false, as the repository's inline checks do.
 */
internal class ConditionalDistinctTransformer(private val shouldDistinct: Boolean)
  : Observable.c_2<d_2.c_2, d_2.c_2> {
  override fun a(connectionAndCursor: Observable<d_2.c_2>)
  : Observable<d_2.c_2> {
    return connectionAndCursor.let { if (!shouldDistinct) it.i() else it }
  }
}
