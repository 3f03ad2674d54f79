/*
 * Opens the app's SQLite database through SQLiteOpenHelper at schema version 19. A new database
 * gets the create statements of the shared SqlStatementHelper, and an older one is moved forward
 * one version at a time with its upgrade statements. Both paths use only the tables registered in
 * that helper, so registration has to happen before the database is first opened. Foreign keys are
 * switched on for each connection before either path runs.
 */
package com.welvarel.io.db;

import android.app.Application;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

import java.util.List;

/**
 * Helper class responsible for managing database creation, management, and upgrading
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database version number
    public static final int DATABASE_VERSION = 19;

    /**
     * This is the process-wide shared helper, so the tables registered elsewhere decide which
     * statements onCreate and onUpgrade run.
     */
    private final SqlStatementHelper sqlStatementHelper = SqlStatementHelper.Companion.getInstance();

    private final Application application;

    public DatabaseHelper(Application application, String name, DatabaseErrorHandler errorHandler) {
        // A null cursor factory selects the default cursors. SQLiteOpenHelper compares the version
        // passed here with the file's version to choose between onCreate and onUpgrade.
        super(application, name, null, DATABASE_VERSION, errorHandler);
        this.application = application;
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        // SQLite leaves foreign keys off by default. Turning them on here makes the ON DELETE
        // CASCADE on notification.owlr_camera_id remove a camera's notification rows when its
        // discovered_camera row is deleted.
        database.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new install runs no migrations at all, so the create statements must already describe
        // the latest schema.
        for (String stmt : sqlStatementHelper.getAllCreateStatements()) {
            db.execSQL(stmt);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int currVersion = oldVersion;
        // The version is raised before statements are fetched, so the starting version is never
        // applied again. For example, an upgrade from 16 to 19 runs the statements for 17, 18 and
        // 19, in that order.
        while (currVersion < newVersion) {
            currVersion++;
            Timber.d("Update DB %d to %d", currVersion - 1, currVersion);
            // A version with no change for any registered table, such as 2, returns an empty list
            // and is skipped.
            List<String> statements = sqlStatementHelper.getUpgradeStatements(currVersion);
            if (!statements.isEmpty()) {
                for (String stmt : statements) {
                    db.execSQL(stmt);
                }
            }
        }
    }
}
