/*
 * Implements Database on a SqlBrite BriteDatabase. insert, bulkInsert, update and delete are each
 * deferred with Observable.fromCallable, run inside their own transaction and subscribe on the
 * injected scheduler, so no write happens until subscription and it then runs on that scheduler.
 * Reads use createQuery, which emits again when the named table changes. The anonymous callables
 * reach the database through getBriteDatabase.
 */
package com.welvarel.io.db;

import android.content.ContentValues;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public final class RxDatabase implements Database {
   /**
    * Used only by the write methods, through subscribeOn; count2 and query do not touch it.
    */
   private final Scheduler scheduler;
   private final BriteDatabase briteDatabase;

   public RxDatabase(Scheduler scheduler, BriteDatabase briteDatabase) {
      Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
      Intrinsics.checkParameterIsNotNull(briteDatabase, "briteDatabase");
      this.scheduler = scheduler;
      this.briteDatabase = briteDatabase;
   }

   public static final BriteDatabase getBriteDatabase(RxDatabase database) {
      return database.briteDatabase;
   }

   @Override
   public Observable<Long> count2(String table) {
      Intrinsics.checkParameterIsNotNull(table, "table");
      // mapToOneOrDefault reads the single result row through CountMapper and emits 0 when there
      // is no row. Because createQuery is keyed on table, a new count is emitted after each change
      // to that table.
      Observable observable = this.briteDatabase.createQuery(table, "SELECT count(*) FROM " + table).mapToOneOrDefault((Func1)CountMapper.INSTANCE, Long.valueOf(0L));
      Intrinsics.checkExpressionValueIsNotNull(observable, "briteDatabase.createQuer\u2026 cursor.getLong(0) }, 0L)");
      return observable;
   }

   @Override
   public Observable<Integer> update(final String table, final ContentValues contentValues, final String whereClause, final String ... whereArgs) {
      Intrinsics.checkParameterIsNotNull(table, "table");
      Intrinsics.checkParameterIsNotNull(contentValues, "values");
      Intrinsics.checkParameterIsNotNull(whereArgs, "whereArgs");
      // fromCallable defers the update until subscription, so each subscriber runs the update
      // again in a fresh transaction.
      Observable observable = Observable.fromCallable(new Callable() {
         @Override
         public final Integer call() {
            // The transaction is opened before the try, so the finally block can always close it.
            // markSuccessful runs only after update returns. If update throws, the transaction
            // closes without being marked, SqlBrite rolls it back and the error is rethrown to the
            // subscriber.
            BriteDatabase.Transaction transaction = RxDatabase.getBriteDatabase(RxDatabase.this).newTransaction();
            Throwable error = (Throwable)null;

            Integer result;
            try {
               BriteDatabase.Transaction it = transaction;
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               // whereArgs is copied first, so later changes to the caller's array do not reach
               // the statement. The result is the number of rows updated.
               result = Integer.valueOf(RxDatabase.getBriteDatabase(RxDatabase.this).update(table, contentValues, whereClause, Arrays.copyOf(whereArgs, whereArgs.length)));
               it.markSuccessful();
            } catch (Throwable thrown) {
               error = thrown;
               throw thrown;
            } finally {
               // closeFinally closes the transaction, which ends it. When error is set, an
               // exception thrown by close is added to error as suppressed instead of replacing
               // it.
               CloseableKt.closeFinally(transaction, error);
            }

            return result;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026}\n            }\n        }");
      observable = observable.subscribeOn(this.scheduler);
      Intrinsics.checkExpressionValueIsNotNull(observable, "newTransaction { briteDa\u2026  .subscribeOn(scheduler)");
      return observable;
   }

   @Override
   public Observable<Long> insert(final String table, final ContentValues contentValues, final int conflictAlgorithm) {
      Intrinsics.checkParameterIsNotNull(table, "table");
      Intrinsics.checkParameterIsNotNull(contentValues, "contentValues");
      Observable observable = Observable.fromCallable(new Callable() {
         @Override
         public final Long call() {
            BriteDatabase.Transaction transaction = RxDatabase.getBriteDatabase(RxDatabase.this).newTransaction();
            Throwable error = (Throwable)null;

            Long result;
            try {
               BriteDatabase.Transaction it = transaction;
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               // insert returns the new row id, or -1 when the row was not inserted, for example
               // when the conflict algorithm is CONFLICT_IGNORE.
               result = Long.valueOf(RxDatabase.getBriteDatabase(RxDatabase.this).insert(table, contentValues, conflictAlgorithm));
               it.markSuccessful();
            } catch (Throwable thrown) {
               error = thrown;
               throw thrown;
            } finally {
               CloseableKt.closeFinally(transaction, error);
            }

            return result;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026}\n            }\n        }");
      observable = observable.subscribeOn(this.scheduler);
      Intrinsics.checkExpressionValueIsNotNull(observable, "newTransaction { briteDa\u2026  .subscribeOn(scheduler)");
      return observable;
   }

   @Override
   public Observable<Long> bulkInsert(final String table, final List<ContentValues> contentValues, final int conflictAlgorithm) {
      Intrinsics.checkParameterIsNotNull(table, "table");
      Intrinsics.checkParameterIsNotNull(contentValues, "contentValues");
      Observable observable = Observable.fromCallable(new Callable() {
         @Override
         public final Long call() {
            // All rows share one transaction, so they commit together; an exception from any row
            // rolls back every row inserted so far.
            BriteDatabase.Transaction transaction = RxDatabase.getBriteDatabase(RxDatabase.this).newTransaction();
            Throwable error = (Throwable)null;

            Long result;
            try {
               BriteDatabase.Transaction it = transaction;
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               long affectedRows = 0L;
               int index = 0;

               // Rows are inserted in list order, and size is read once up front. An empty list
               // commits an empty transaction and emits 0.
               for(int size = contentValues.size(); index < size; ++index) {
                  ContentValues rowValues = (ContentValues)contentValues.get(index);
                  // A row id of -1 means the row was not inserted, so it is not counted. For
                  // example, three rows where the second is ignored give affectedRows 2.
                  boolean inserted = RxDatabase.getBriteDatabase(RxDatabase.this).insert(table, rowValues, conflictAlgorithm) != -1L;
                  affectedRows += (long)(inserted?1:0);
               }

               result = Long.valueOf(affectedRows);
               it.markSuccessful();
            } catch (Throwable thrown) {
               error = thrown;
               throw thrown;
            } finally {
               CloseableKt.closeFinally(transaction, error);
            }

            return result;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026}\n            }\n        }");
      observable = observable.subscribeOn(this.scheduler);
      Intrinsics.checkExpressionValueIsNotNull(observable, "newTransaction {\n       \u2026 }.subscribeOn(scheduler)");
      return observable;
   }

   @Override
   public Observable<Integer> delete(final String table, final String whereClause, final String ... whereArgs) {
      Intrinsics.checkParameterIsNotNull(table, "table");
      // Unlike update, delete rejects a null whereClause, so the call fails before any transaction
      // opens.
      Intrinsics.checkParameterIsNotNull(whereClause, "where");
      Intrinsics.checkParameterIsNotNull(whereArgs, "args");
      Observable observable = Observable.fromCallable(new Callable() {
         @Override
         public final Integer call() {
            BriteDatabase.Transaction transaction = RxDatabase.getBriteDatabase(RxDatabase.this).newTransaction();
            Throwable error = (Throwable)null;

            Integer result;
            try {
               BriteDatabase.Transaction it = transaction;
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               result = Integer.valueOf(RxDatabase.getBriteDatabase(RxDatabase.this).delete(table, whereClause, Arrays.copyOf(whereArgs, whereArgs.length)));
               it.markSuccessful();
            } catch (Throwable thrown) {
               error = thrown;
               throw thrown;
            } finally {
               CloseableKt.closeFinally(transaction, error);
            }

            return result;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026}\n            }\n        }");
      observable = observable.subscribeOn(this.scheduler);
      Intrinsics.checkExpressionValueIsNotNull(observable, "newTransaction { briteDa\u2026 }.subscribeOn(scheduler)");
      return observable;
   }

   @Override
   public Observable<SqlBrite.Query> query(boolean distinct, String table, String query, String ... args) {
      Intrinsics.checkParameterIsNotNull(table, "table");
      Intrinsics.checkParameterIsNotNull(query, "query");
      Intrinsics.checkParameterIsNotNull(args, "args");
      // args is copied before it reaches createQuery. distinct is used only to pick
      // ThrottleTransformer's 100 ms debounce and is never applied to the SQL, which runs as
      // given.
      Observable observable = this.briteDatabase.createQuery(table, query, Arrays.copyOf(args, args.length)).compose((Observable.Transformer)new ThrottleTransformer(distinct));
      Intrinsics.checkExpressionValueIsNotNull(observable, "briteDatabase.createQuer\u2026t.MILLISECONDS) else it }");
      return observable;
   }
}
