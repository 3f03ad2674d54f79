/*
 * Reactive database contract on RxJava 1. Each write returns an Observable of a row id or a count,
 * and query returns a stream of SqlBrite.Query results for a table. QueryDefaults lets Java
 * callers apply query's default arguments.
 */
package com.welvarel.io.db;

import android.content.ContentValues;

import java.util.List;

import com.squareup.sqlbrite.SqlBrite;
import rx.Observable;

public interface Database {
   Observable<Long> count2(String table);

   Observable<Long> insert(String table, ContentValues contentValues, int conflictAlgorithm);

   Observable<Long> bulkInsert(String table, List<ContentValues> contentValues, int conflictAlgorithm);

   Observable<Integer> update(String table, ContentValues values, String whereClause, String ... whereArgs);

   Observable<Integer> delete(String table, String whereClause, String ... whereArgs);

   Observable<SqlBrite.Query> query(boolean distinct, String table, String sql, String ... args);

   public static final class QueryDefaults {
      // Applies the Kotlin default argument of query: distinct defaults to true.
      public static Observable query$default(Database database, boolean distinct, String table, String sql, String[] args, int mask, Object handler) {
         if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: query");
         }

         // Only bit 1, which stands for distinct, is checked. When it is set, it overrides
         // whatever distinct was passed, so a mask of 1 queries with distinct true.
         if((mask & 1) != 0) {
            distinct = true;
         }

         return database.query(distinct, table, sql, args);
      }
   }
}
