package com.welvarel.io

/**
 * Named-argument form of SqlQueryKt.BuildQuery for the Kotlin repositories.
 */
fun buildQuery(distinct: Boolean = false, table: String, columns: Array<String>? = null, whereClause: String? = null,
               groupBy: String? = null, having: String? = null, orderBy: String? = null, limit: String? = null): String =
        SqlQueryKt.BuildQuery(distinct, table, columns, whereClause, groupBy, having, orderBy, limit)
