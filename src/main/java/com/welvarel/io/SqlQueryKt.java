/*
 * Static helpers around Android SQL string building. BuildQuery requires a non-null tables and
 * forwards all its clauses to SQLiteQueryBuilder.buildQueryString, and concatenateWhere joins two
 * WHERE fragments through DatabaseUtilsCompat. BuildQuery$default fills in omitted arguments
 * before delegating to BuildQuery.
 */
package com.welvarel.io;

import android.database.sqlite.SQLiteQueryBuilder;
import android.support.v4.database.DatabaseUtilsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SqlQueryKt
{
  // Applies Kotlin default arguments for every parameter whose bit is set in mask.
  public static String BuildQuery$default(boolean distinct, String tables, String[] columns, String where, String groupBy, String having, String orderBy, String limit, int mask, Object handler)
  {
    // Each bit matches one parameter position: 0x1 is distinct, 0x4 is columns, 0x8 is where and
    // so on up to 0x80 for limit. For example, mask 0x88 sets where and limit to null and leaves
    // the other arguments as passed.
    if ((mask & 0x1) != 0) distinct = false;
    if ((mask & 0x4) != 0) columns = (String[])null;

    if ((mask & 0x8) != 0) where = (String)null;
    if ((mask & 0x10) != 0) groupBy = (String)null;
    if ((mask & 0x20) != 0) having = (String)null;
    if ((mask & 0x40) != 0) orderBy = (String)null;
    if ((mask & 0x80) != 0) limit = (String)null;
    return BuildQuery(distinct, tables, columns, where, groupBy, having, orderBy, limit);
  }

  public static final String BuildQuery(boolean distinct, String tables, String[] columns, String where, String groupBy, String having, String orderBy, String limit)
    {
    // tables is the only argument checked, so a null here throws before any SQL is built. Null
    // clauses are simply left out of the query string.
    Intrinsics.checkParameterIsNotNull(tables, "tables");

    String query = SQLiteQueryBuilder.buildQueryString(distinct, tables, columns, where, groupBy, having, orderBy, limit);
    Intrinsics.checkExpressionValueIsNotNull(query, "SQLiteQueryBuilder.build\u2026, having, orderBy, limit)");
    return query;
    }

  public static final String concatenateWhere(String a, String b)
  {
    String whereAB = DatabaseUtilsCompat.concatenateWhere(a, b);
    Intrinsics.checkExpressionValueIsNotNull(whereAB, "DatabaseUtilsCompat.concatenateWhere(a, b)");
    return whereAB;
  }
}
