package com.welvarel.io.managers

import com.squareup.sqlbrite.SqlBrite
import rx.Observable

/**
 * Applies the operator first only when shouldDistinct is false, as the repository's inline checks do.
 */
internal class ConditionalDistinctTransformer(private val shouldDistinct: Boolean)
  : Observable.Transformer<SqlBrite.Query, SqlBrite.Query> {
  override fun call(connectionAndCursor: Observable<SqlBrite.Query>)
  : Observable<SqlBrite.Query> {
    return connectionAndCursor.let { if (!shouldDistinct) it.first() else it }
  }
}
