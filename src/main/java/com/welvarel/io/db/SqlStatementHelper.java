/*
 * Holds the SQL that builds and migrates the app's tables, sorted by table name and schema
 * version, and gives it to the database helper. Callers first register table names. After that,
 * getAllCreateStatements returns the new-install schema for those tables, and getUpgradeStatements
 * returns the changes for one version, so an unregistered table gets neither. A single instance is
 * created lazily on the first Companion.getInstance call and then shared, which makes the
 * registered set global state. A table name with no known statements yields empty lists, not
 * errors.
 */
package com.welvarel.io.db;

import android.support.v4.util.ArraySet;

import com.welvarel.data.OwlrContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Instances are made only through the lazy singleton below. The suppressions silence IDE SQL
 * inspections on the raw statements, which have no data source to check against.
 */
@SuppressWarnings({"SqlNoDataSourceInspection", "SqlDialectInspection"})
public final class SqlStatementHelper {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    // Kotlin's lazy in its default synchronized mode runs SqlStatementHelperInitializer once, so
    // concurrent first calls still get the same helper.
    private static final Lazy instanceLazy = LazyKt.lazy((Function0) SqlStatementHelperInitializer.INSTANCE);
    // Registered table names, starting with room for eight. Because this is a set, each name is
    // held once. Iteration follows the set's own order, which need not be registration order, and
    // every statement list below is built in that order.
    private final ArraySet<String> tableNames = new ArraySet<>(8);

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    // Joins the create statements of each registered table. With nothing registered it returns an
    // empty list, and onCreate then builds no tables.
    public final List<String> getAllCreateStatements() {
        List<String> statements = new ArrayList<>();
        for (String tableName : tableNames) {
            // addAll appends each table's statements in their listed order, so the statements for
            // one table keep the sequence they must run in.
            CollectionsKt.addAll(statements, getCreateStatements(tableName));
        }
        return statements;
    }

    public final void registerTable(String tableName) {
        // The contains check makes a repeated registration do nothing, so calling this on every
        // startup adds no duplicate statements.
        if (this.tableNames.contains(tableName)) {
            return;
        }
        this.tableNames.add(tableName);
    }

    // Public entry used by onUpgrade. The version is the target of a single step, so an upgrade
    // from 12 to 14 calls this with 13 and then with 14.
    public final List<String> getUpgradeStatements(int version) {
        return this.getMigrationStatements(version);
    }

    // Returns the statements that build a table at the current schema. Names without a case here,
    // such as public_channel, create nothing even when they are registered.
    private final List<String> getCreateStatements(String tableName) {
        switch (tableName) {
            case "notification":
                // The notification table is created and then given mute_from, the column that
                // version 15 adds. A new table therefore ends up matching one that went through
                // the upgrades.
                return CollectionsKt.listOf(new String[]{"CREATE TABLE IF NOT EXISTS notification ( _id INTEGER PRIMARY KEY, owlr_camera_id INTEGER NOT NULL, enabled BOOLEAN NOT NULL DEFAULT 0, recipient TEXT, mute_until DATETIME, type TEXT, FOREIGN KEY(owlr_camera_id) REFERENCES discovered_camera(owlr_camera_id) ON DELETE CASCADE );",
                        "ALTER TABLE notification ADD COLUMN mute_from DATETIME"});
            case "camera_feature":
                // script_version is already in this create statement, matching the column that the
                // version 8 migration adds to older tables.
                return CollectionsKt.listOf("CREATE TABLE IF NOT EXISTS camera_feature ( _id INTEGER PRIMARY KEY, key TEXT, value TEXT, version TEXT, manufacturer TEXT, model TEXT, script_version INTEGER NOT NULL DEFAULT 1, created_at DATETIME DEFAULT CURRENT_TIMESTAMP, UNIQUE( key, version, model, manufacturer ) )");
            case "camera_script":
                return CollectionsKt.listOf("CREATE TABLE IF NOT EXISTS camera_script ( _id INTEGER PRIMARY KEY, action TEXT, action_description TEXT, commands TEXT, version TEXT, manufacturer TEXT, model TEXT, created_at DATETIME DEFAULT CURRENT_TIMESTAMP, UNIQUE( action, version, model, manufacturer ) )");
            case "discovered_camera":
                // The discovered_camera schema comes from the contract constant, so a change to it
                // must stay in line with the migration steps below.
                return CollectionsKt.listOf(OwlrContract.DiscoveredCamera.CREATE_TABLE);
            default:
                return CollectionsKt.emptyList();
        }
    }

    // Collects, for every registered table, the statements that bring it to the given schema version
    private final List<String> getMigrationStatements(int version) {
        // Each table adds only its statements for this exact version. For version 13, a registered
        // discovered_camera adds four statements and a registered notification adds its CREATE,
        // giving five statements in set order.
        List<String> statements = new ArrayList<>();
        for (String tableName : tableNames) {
            List<String> tableStatements;
            // A null registered name adds nothing and never reaches the string switch, which would
            // throw on null.
            if (tableName != null) {
                switch (tableName) {
                    case "discovered_camera":
                        switch (version) {
                            // Each case lists the columns added at that version. Versions without
                            // a case, such as 8, 15 and 18, bring no discovered_camera change.
                            case 3:
                                tableStatements = CollectionsKt.listOf(new String[]{"ALTER TABLE discovered_camera ADD COLUMN app_version_name TEXT",
                                        "ALTER TABLE discovered_camera ADD COLUMN app_version_code INTEGER"});
                                break;
                            case 4:
                                tableStatements = CollectionsKt.listOf(new String[]{"ALTER TABLE discovered_camera ADD COLUMN port_rtsp_external TEXT",
                                        "ALTER TABLE discovered_camera ADD COLUMN port_new TEXT"});
                                break;
                            case 5:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN port_rtsp_new TEXT");
                                break;
                            case 6:
                                tableStatements = CollectionsKt.listOf(new String[]{"ALTER TABLE discovered_camera ADD COLUMN is_manual_setup BOOLEAN NOT NULL DEFAULT 0",
                                        "ALTER TABLE discovered_camera ADD COLUMN is_manual_setup_finished BOOLEAN NOT NULL DEFAULT 0"});
                                break;
                            case 7:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN is_audio_enabled BOOLEAN NOT NULL DEFAULT 0");
                                break;
                            case 9:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN gateway_mac TEXT");
                                break;
                            case 10:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN camera_has_static_ip BOOLEAN NOT NULL DEFAULT 0");
                                break;
                            case 11:
                                tableStatements = CollectionsKt.listOf(new String[]{"ALTER TABLE discovered_camera ADD COLUMN camera_mirrored BOOLEAN NOT NULL DEFAULT 0",
                                        "ALTER TABLE discovered_camera ADD COLUMN camera_flipped BOOLEAN NOT NULL DEFAULT 0"});
                                break;
                            case 12:
                                // The three patch constants from the contract run in list order at
                                // version 12.
                                tableStatements = CollectionsKt.listOf(new String[]{OwlrContract.DiscoveredCamera.MIGRATE_V11_PATCH1,
                                        OwlrContract.DiscoveredCamera.MIGRATE_V11_PATCH2,
                                        OwlrContract.DiscoveredCamera.MIGRATE_V11_PATCH3});
                                break;
                            case 13:
                                // owlr_camera_id is added before the unique index on it. The index
                                // gives the foreign key of the notification table, created at this
                                // same version, a unique parent column.
                                tableStatements = CollectionsKt.listOf(new String[]{"ALTER TABLE discovered_camera ADD COLUMN owlr_camera_id INTEGER",
                                        "ALTER TABLE discovered_camera ADD COLUMN device_smtp TEXT",
                                        "CREATE UNIQUE INDEX owlr_camera_id_idx ON discovered_camera(owlr_camera_id)",
                                        OwlrContract.DiscoveredCamera.MIGRATE_V12_PATCH4});
                                break;
                            case 14:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN motion_detection_sensitivity TEXT");
                                break;
                            case 16:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN firmware_upgrade BOOLEAN NOT NULL DEFAULT 0");
                                break;
                            case 17:
                                tableStatements = CollectionsKt.listOf(new String[]{"ALTER TABLE discovered_camera ADD COLUMN port_https_external TEXT",
                                        "ALTER TABLE discovered_camera ADD COLUMN port_https_new TEXT",
                                        "ALTER TABLE discovered_camera ADD COLUMN https_cert_sha TEXT"});
                                break;
                            case 19:
                                // This is the highest step and matches DATABASE_VERSION 19 in
                                // DatabaseHelper.
                                tableStatements = CollectionsKt.listOf("ALTER TABLE discovered_camera ADD COLUMN user_order INTEGER NOT NULL DEFAULT 0");
                                break;
                            default:
                                tableStatements = CollectionsKt.emptyList();
                                break;
                        }
                        break;
                    case "public_channel":
                        // Version 18 drops public_channel, and also public_camera_channel and
                        // public_camera below. IF EXISTS keeps the step from failing when a table
                        // is not there.
                        if (version == 18) {
                            tableStatements = CollectionsKt.listOf("DROP TABLE IF EXISTS public_channel");
                        } else {
                            tableStatements = CollectionsKt.emptyList();
                        }
                        break;
                    case "camera_feature":
                        if (version == 8) {
                            // Older camera_feature tables gain script_version at version 8, and
                            // existing rows take the default of 1.
                            tableStatements = CollectionsKt.listOf("ALTER TABLE camera_feature ADD COLUMN script_version INTEGER NOT NULL DEFAULT 1");
                        } else {
                            tableStatements = CollectionsKt.emptyList();
                        }
                        break;
                    case "public_camera_channel":
                        if (version == 18) {
                            tableStatements = CollectionsKt.listOf("DROP TABLE IF EXISTS public_camera_channel");
                        } else {
                            tableStatements = CollectionsKt.emptyList();
                        }
                        break;
                    case "notification":
                        switch (version) {
                            case 13:
                                // Version 13 creates notification with the same statement that
                                // getCreateStatements starts with. mute_from follows at version
                                // 15.
                                tableStatements = CollectionsKt.listOf("CREATE TABLE IF NOT EXISTS notification ( _id INTEGER PRIMARY KEY, owlr_camera_id INTEGER NOT NULL, enabled BOOLEAN NOT NULL DEFAULT 0, recipient TEXT, mute_until DATETIME, type TEXT, FOREIGN KEY(owlr_camera_id) REFERENCES discovered_camera(owlr_camera_id) ON DELETE CASCADE );");
                                break;
                            case 15:
                                tableStatements = CollectionsKt.listOf("ALTER TABLE notification ADD COLUMN mute_from DATETIME");
                                break;
                            default:
                                tableStatements = CollectionsKt.emptyList();
                                break;
                        }
                        break;
                    case "public_camera":
                        if (version == 18) {
                            tableStatements = CollectionsKt.listOf("DROP TABLE IF EXISTS public_camera");
                        } else {
                            tableStatements = CollectionsKt.emptyList();
                        }
                        break;
                    default:
                        tableStatements = CollectionsKt.emptyList();
                        break;
                }
            } else {
                tableStatements = CollectionsKt.emptyList();
            }
            // A table whose name or version has no case adds an empty list, which leaves the
            // result unchanged.
            CollectionsKt.addAll(statements, tableStatements);
        }
        return statements;
    }

    private SqlStatementHelper() {
    }

    // The marker parameter is ignored. This overload lets SqlStatementHelperInitializer build the
    // single instance while the no-argument constructor stays private.
    public SqlStatementHelper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Companion {
        /**
         * Holds a reflective reference to the instance property. getInstance indexes it, but only
         * the lazy value decides the result.
         */
        static final KProperty[] delegatedProperties;

        /**
         * The first call makes the lazy run SqlStatementHelperInitializer, and later calls return
         * the same object.
         */
        public final SqlStatementHelper getInstance() {
            Lazy lazy = SqlStatementHelper.getInstanceLazy();
            KProperty property = delegatedProperties[0];
            return (SqlStatementHelper) lazy.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        static {
            // Describes instance as a read-only property of Companion whose getter is getInstance.
            // It fills the single slot that getInstance reads.
            KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/welvarel/io/db/SqlStatementHelper;"))};
            delegatedProperties = properties;
        }
    }
}
