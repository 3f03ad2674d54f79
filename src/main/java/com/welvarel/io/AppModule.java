/*
 * Static provider methods for storage, JSON and HTTP objects, each called by a matching factory
 * class. Retrofit is assembled from Moshi, an OkHttp client and the current environment, then
 * turned into the OwlrApi service. The SQLite helper and a single-thread scheduler are combined
 * into a BriteDatabase.
 */
package com.welvarel.io;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvarel.app.EnvironmentProvider;
import com.welvarel.io.api.OwlrApi;
import com.welvarel.io.db.DatabaseHelper;

import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public abstract class AppModule {
    static DatabaseErrorHandler provideDatabaseErrorHandler() {
        return new DefaultDatabaseErrorHandler();
    }

    static com.squareup.sqlbrite.SqlBrite provideSqlBrite() {
        return new com.squareup.sqlbrite.SqlBrite.Builder()
                .logger(new com.squareup.sqlbrite.SqlBrite.Logger() {
                    // Forwards each SqlBrite message to Timber at debug level with a fixed prefix.
                    @Override public void log(String message) {
                        timber.log.Timber.d("SqlBrite: %s", message);
                    }
                })
                .build();
    }

    static rx.Scheduler provideScheduler() {
        // Each call creates its own one-thread executor, so all work scheduled on a returned
        // scheduler runs one task at a time, in order.
        return rx.schedulers.Schedulers.from(Executors.newSingleThreadScheduledExecutor());
    }

    static com.squareup.sqlbrite.BriteDatabase provideBriteDatabase(
            com.squareup.sqlbrite.SqlBrite sqlBrite,
            SQLiteOpenHelper helper,
            rx.Scheduler scheduler) {
        // Queries through the result use the helper's database, and their change notifications are
        // emitted on the given scheduler.
        return sqlBrite.wrapDatabaseHelper(helper, scheduler);
    }

    public static com.squareup.moshi.Moshi provideMoshi() {
        // No custom adapters are registered, so only Moshi's built-in types are handled.
        return new com.squareup.moshi.Moshi.Builder()
                .build();
    }

    /**
     * Base URL comes from the current environment's host; call results are delivered on the
     * scheduler from rx.schedulers.Schedulers.io().
     */
    public static retrofit2.Retrofit provideRetrofit(final com.squareup.moshi.Moshi moshi, OkHttpClient client, EnvironmentProvider env) {
        // The host is read once here, so the built Retrofit keeps this base URL even if the
        // environment later changes.
        final EnvironmentProvider.Environment2 environment2 = env.getEnvironment2();

        return new retrofit2.Retrofit.Builder()
                .baseUrl(environment2.getHost())
                .client(client)
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .build();
    }

    public static OwlrApi provideApiService(retrofit2.Retrofit retrofit) {
        // Retrofit builds a runtime implementation of the interface from its annotations.
        return retrofit.create(OwlrApi.class);
    }

    static SQLiteOpenHelper provideSqliteOpenHelper(DatabaseHelper helper) {
        // Exposes DatabaseHelper under the SQLiteOpenHelper type that provideBriteDatabase
        // requires.
        return helper;
    }

    static String provideDatabaseName() {
        return "owlr_default";
    }
}
