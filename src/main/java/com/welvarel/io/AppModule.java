package com.welvarel.io;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvarel.app.EnvironmentProvider;
import com.welvarel.io.api.OwlrApi;
import com.welvarel.io.db.DatabaseHelper;

import java.util.concurrent.Executors;

import okhttp3.z;

public abstract class AppModule {
    static DatabaseErrorHandler provideDatabaseErrorHandler() {
        return new DefaultDatabaseErrorHandler();
    }

    /**
     * SqlBrite logs every message through the shared logger with a "SqlBrite: " prefix.
     */
    static com.squareup.a.d_2 provideSqlBrite() {
        return new com.squareup.a.d_2.a_2()
                .a(new com.squareup.a.d_2.b_2() {
                    @Override public void a(String message) {
                        d.a.a_2.a("SqlBrite: %s", message);
                    }
                })
                .a();
    }

    /**
     * A single-thread executor runs all database queries in order on one thread.
     */
    static rx.j provideScheduler() {
        return rx.g.a_2.a(Executors.newSingleThreadScheduledExecutor());
    }

    static com.squareup.a.a_2 provideBriteDatabase(
            com.squareup.a.d_2 sqlBrite,
            SQLiteOpenHelper helper,
            rx.j scheduler) {
        return sqlBrite.a(helper, scheduler);
    }

    public static com.squareup.moshi.o provideMoshi() {
        return new com.squareup.moshi.o.a_2()
                .a();
    }

    /**
     * Base URL comes from the current environment's host; call results are delivered on the
     * scheduler from rx.g.a_2.c().
     */
    public static retrofit2.m provideRetrofit(final com.squareup.moshi.o moshi, z client, EnvironmentProvider env) {
        final EnvironmentProvider.Environment2 environment2 = env.getEnvironment2();

        return new retrofit2.m.a_2()
                .a(environment2.getHost())
                .a(client)
                .a(retrofit2.a.a.a_2.a(moshi))
                .a(retrofit2.adapter.rxjava.h.a(rx.g.a_2.c()))
                .a();
    }

    public static OwlrApi provideApiService(retrofit2.m retrofit) {
        return retrofit.a(OwlrApi.class);
    }

    static SQLiteOpenHelper provideSqliteOpenHelper(DatabaseHelper helper) {
        return helper;
    }

    /**
     * Fixed name, so every build shares one local database file.
     */
    static String provideDatabaseName() {
        return "owlr_default";
    }
}
