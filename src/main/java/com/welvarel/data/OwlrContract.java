/*
 * Database schema contract: table names, column names and the SQL text that creates, upgrades and
 * drops each table, plus a few private SQL fragments. Nothing runs here; other code executes these
 * strings against SQLite. Each MIGRATE_Vn_PATCHm constant names in its label the schema version it
 * applies to. CREATE_TABLE gives a table's full current shape in one step, while the patches bring
 * an older table up to that shape column by column, which is why CREATE_TABLE already contains the
 * columns the patches add.
 */
package com.welvarel.data;

public final class OwlrContract implements CommonColumns {
   /**
    * Fragments for composing SQL, each carrying its own spaces so pieces join without extra
    * separators; DEFAULT_FALSE and DEFAULT_ZERO are the same text because SQLite keeps booleans as
    * integer 0 or 1.
    */
   private static final String ADD_COL = " ADD COLUMN ";
   private static final String COMMA_SEP = ", ";
   private static final String DEFAULT = " DEFAULT ";
   private static final String DEFAULT_FALSE = " NOT NULL DEFAULT 0";
   private static final String DEFAULT_ZERO = " NOT NULL DEFAULT 0";
   private static final String NOT_NULL = " NOT NULL";
   private static final String UNIQUE_KEY = " UNIQUE";

   private OwlrContract() {
   }

   @Deprecated
   public interface CameraFeature extends CommonColumns {
      String COL_KEY = "key";
      String COL_SCRIPT_VERSION = "script_version";
      String COL_VALUE = "value";
      /**
       * Each row is unique per key, version, model and manufacturer, so inserting the same
       * combination twice fails unless a conflict clause is used. script_version defaults to 1,
       * matching DEFAULT_SCRIPT_VERSION, and created_at defaults to the UTC insert time stored as
       * text.
       */
      String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS camera_feature ( _id INTEGER PRIMARY KEY, key TEXT, value TEXT, version TEXT, manufacturer TEXT, model TEXT, script_version INTEGER NOT NULL DEFAULT 1, created_at DATETIME DEFAULT CURRENT_TIMESTAMP, UNIQUE( key, version, model, manufacturer ) )";
      int DEFAULT_SCRIPT_VERSION = 1;
      String DROP_TABLE = "DROP TABLE IF EXISTS camera_feature";
      /**
       * SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given, so every
       * existing row receives script_version 1.
       */
      String MIGRATE_V7_PATCH1 = "ALTER TABLE camera_feature ADD COLUMN script_version INTEGER NOT NULL DEFAULT 1";
      String TABLE_NAME = "camera_feature";
   }

   public interface CameraScript extends CommonColumns {
      String COL_ACTION = "action";
      String COL_ACTION_DESCRIPTION = "action_description";
      String COL_COMMANDS = "commands";
      /**
       * Same uniqueness rule as the feature table, keyed on action instead of key.
       */
      String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS camera_script ( _id INTEGER PRIMARY KEY, action TEXT, action_description TEXT, commands TEXT, version TEXT, manufacturer TEXT, model TEXT, created_at DATETIME DEFAULT CURRENT_TIMESTAMP, UNIQUE( action, version, model, manufacturer ) )";
      String DROP_TABLE = "DROP TABLE IF EXISTS camera_script";
      String TABLE_NAME = "camera_script";
   }

   public interface DiscoveredCamera extends CommonColumns {
      String COL_ADMIN_URL = "admin_url";
      String COL_APP_VERSION_CODE = "app_version_code";
      String COL_APP_VERSION_NAME = "app_version_name";
      String COL_AUDIO_ENABLED = "is_audio_enabled";
      /**
       * CREATE_TABLE leaves out the four deprecated columns, so a freshly created table has none
       * of them; the V5 patches add two of them, and V11_PATCH3 reads all four.
       */
      @Deprecated
      String COL_CAMERA_CONFIGURED = "is_configured";
      @Deprecated
      String COL_CAMERA_CONFIGURING = "is_configuring";
      String COL_CAMERA_HAS_STATIC_IP = "camera_has_static_ip";
      String COL_CAMERA_HTTPS_CERT_SHA = "https_cert_sha";
      String COL_CAMERA_HTTPS_PORT = "port_https";
      String COL_CAMERA_HTTPS_PORT_EXT = "port_https_external";
      String COL_CAMERA_IP = "camera_ip_address";
      String COL_CAMERA_IP_EXT = "camera_ip_address_external";
      String COL_CAMERA_IS_UPNP_ENABLED = "is_upnp_enabled";
      String COL_CAMERA_MANUFACTURER = "camera_manufacturer";
      String COL_CAMERA_MEDIA_PORT = "port_media";
      String COL_CAMERA_MEDIA_PORT_EXT = "port_media_external";
      String COL_CAMERA_MODEL = "camera_model";
      String COL_CAMERA_PASSWORD = "camera_password";
      String COL_CAMERA_PORT = "port";
      String COL_CAMERA_PORT_EXT = "port_external";
      String COL_CAMERA_PORT_HTTPS_NEW = "port_https_new";
      String COL_CAMERA_PORT_NEW = "port_new";
      String COL_CAMERA_PORT_RTSP_NEW = "port_rtsp_new";
      String COL_CAMERA_RTSP_PORT = "port_rtsp";
      String COL_CAMERA_RTSP_PORT_EXT = "port_rtsp_external";
      String COL_CAMERA_SNAPSHOT_URI = "camera_snapshot_uri";
      String COL_CAMERA_USERNAME = "camera_username";
      String COL_CAMERA_VERSION = "camera_version";
      String COL_CAM_ID = "camera_id";
      String COL_DEVICE_SMTP = "device_smtp";
      String COL_DNS_IP = "dns";
      String COL_FIRMWARE_UPGRADE = "firmware_upgrade";
      String COL_FIRMWARE_VERSION = "firmware_version";
      String COL_FLIPPED = "camera_flipped";
      String COL_GATEWAY_IP = "gateway_id";
      String COL_GATEWAY_MAC = "gateway_mac";
      String COL_LOCATION = "location";
      @Deprecated
      String COL_MANUAL_SETUP = "is_manual_setup";
      @Deprecated
      String COL_MANUAL_SETUP_FINISHED = "is_manual_setup_finished";
      String COL_MD_SENSITIVITY = "motion_detection_sensitivity";
      String COL_MD_STATE = "motion_detection_state";
      String COL_MIRRORED = "camera_mirrored";
      String COL_NAME = "name";
      String COL_NETWORK_BSSID = "network_bssid";
      String COL_OWLR_CAMERA_ID = "owlr_camera_id";
      String COL_STATE = "state";
      String COL_SUBNET_MASK = "subnet_mask";
      String COL_SYSTEM_VERSION = "system_version";
      String COL_TYPE = "type";
      String COL_USER_ORDER = "user_order";
      /**
       * The state, type and motion_detection_state defaults are built from enum names when this
       * interface initializes. The stored text is 'ADDED' for state, the name of Type.AUTOMATIC
       * for type, and 'UNKNOWN' for motion detection; renaming those constants changes defaults
       * for new tables but not existing rows. owlr_camera_id is UNIQUE, which lets the
       * notification table reference it as a foreign-key parent.
       */
      String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS discovered_camera ( _id INTEGER PRIMARY KEY,camera_id TEXT UNIQUE, camera_manufacturer TEXT, camera_model TEXT, port TEXT, port_external TEXT, port_media TEXT, port_media_external TEXT, port_https TEXT, port_https_external TEXT, port_rtsp TEXT, port_rtsp_external TEXT, port_new TEXT, port_https_new TEXT, port_rtsp_new TEXT, camera_has_static_ip TEXT, camera_ip_address TEXT, camera_ip_address_external TEXT, camera_mirrored BOOLEAN NOT NULL DEFAULT 0, camera_flipped BOOLEAN NOT NULL DEFAULT 0, gateway_id TEXT, gateway_mac TEXT, subnet_mask TEXT, dns TEXT, firmware_version TEXT, system_version TEXT, admin_url TEXT, network_bssid TEXT, name TEXT, location TEXT, camera_username TEXT, camera_password TEXT, camera_version TEXT, camera_snapshot_uri TEXT, is_upnp_enabled BOOLEAN NOT NULL DEFAULT 0, is_audio_enabled BOOLEAN NOT NULL DEFAULT 0, app_version_name TEXT, app_version_code INTEGER, state TEXT DEFAULT \'" + State.ADDED.name() + "\', type TEXT DEFAULT \'" + Type.AUTOMATIC.name() + "\', owlr_camera_id INTEGER UNIQUE, device_smtp TEXT, motion_detection_state TEXT DEFAULT \'" + MDState.UNKNOWN.name() + "\', motion_detection_sensitivity TEXT, firmware_upgrade BOOLEAN NOT NULL DEFAULT 0, https_cert_sha TEXT, user_order INTEGER NOT NULL DEFAULT 0, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)";
      String DROP_TABLE = "DROP TABLE IF EXISTS discovered_camera";
      String MIGRATE_V10_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN camera_mirrored BOOLEAN NOT NULL DEFAULT 0";
      String MIGRATE_V10_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN camera_flipped BOOLEAN NOT NULL DEFAULT 0";
      String MIGRATE_V11_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN state TEXT DEFAULT \'" + State.ADDED.name() + "\'";
      String MIGRATE_V11_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN type TEXT DEFAULT \'" + Type.AUTOMATIC.name() + "\'";
      /**
       * Converts the old flags into state and type in one pass over all rows. A row with
       * is_configured or is_manual_setup_finished set becomes COMPLETE; otherwise is_configuring
       * gives CONFIGURING, and anything else gives ADDED. For example, configured 0, configuring 1
       * and finished 0 yield CONFIGURING. It writes the state and type columns, so it must run
       * after PATCH1 and PATCH2 add them.
       */
      String MIGRATE_V11_PATCH3 = "UPDATE discovered_camera SET state = CASE WHEN is_configured OR is_manual_setup_finished   THEN \'" + State.COMPLETE.name() + "\'   WHEN is_configuring THEN \'" + State.CONFIGURING.name() + "\'   ELSE \'" + State.ADDED.name() + "\' END, type = CASE WHEN is_manual_setup THEN \'" + Type.MANUAL.name() + "\'   ELSE \'" + Type.AUTOMATIC.name() + "\' END";
      /**
       * SQLite refuses ADD COLUMN with a UNIQUE constraint, so uniqueness comes from the separate
       * index in PATCH3. Every existing row gets NULL here, and a SQLite unique index permits
       * repeated NULLs, so PATCH3 succeeds right after this.
       */
      String MIGRATE_V12_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN owlr_camera_id INTEGER";
      String MIGRATE_V12_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN device_smtp TEXT";
      String MIGRATE_V12_PATCH3 = "CREATE UNIQUE INDEX owlr_camera_id_idx ON discovered_camera(owlr_camera_id)";
      String MIGRATE_V12_PATCH4 = "ALTER TABLE discovered_camera ADD COLUMN motion_detection_state TEXT DEFAULT \'" + MDState.UNKNOWN.name() + "\'";
      String MIGRATE_V13_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN motion_detection_sensitivity TEXT";
      String MIGRATE_V15_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN firmware_upgrade BOOLEAN NOT NULL DEFAULT 0";
      String MIGRATE_V16_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN port_https_external TEXT";
      String MIGRATE_V16_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN port_https_new TEXT";
      String MIGRATE_V16_PATCH3 = "ALTER TABLE discovered_camera ADD COLUMN https_cert_sha TEXT";
      /**
       * NOT NULL DEFAULT 0 gives every existing camera the same user_order value of 0.
       */
      String MIGRATE_V18_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN user_order INTEGER NOT NULL DEFAULT 0";
      String MIGRATE_V2_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN app_version_name TEXT";
      String MIGRATE_V2_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN app_version_code INTEGER";
      String MIGRATE_V3_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN port_rtsp_external TEXT";
      String MIGRATE_V3_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN port_new TEXT";
      String MIGRATE_V4_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN port_rtsp_new TEXT";
      String MIGRATE_V5_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN is_manual_setup BOOLEAN NOT NULL DEFAULT 0";
      String MIGRATE_V5_PATCH2 = "ALTER TABLE discovered_camera ADD COLUMN is_manual_setup_finished BOOLEAN NOT NULL DEFAULT 0";
      String MIGRATE_V6_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN is_audio_enabled BOOLEAN NOT NULL DEFAULT 0";
      String MIGRATE_V8_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN gateway_mac TEXT";
      String MIGRATE_V9_PATCH1 = "ALTER TABLE discovered_camera ADD COLUMN camera_has_static_ip BOOLEAN NOT NULL DEFAULT 0";
      String TABLE_NAME = "discovered_camera";
   }

   public interface NotificationChannel extends CommonColumns {
      String COL_ENABLED = "enabled";
      String COL_MUTE_FROM = "mute_from";
      String COL_MUTE_UNTIL = "mute_until";
      String COL_OWLR_CAMERA_ID = "owlr_camera_id";
      String COL_RECIPIENT = "recipient";
      String COL_TYPE = "type";
      /**
       * Deleting a discovered_camera row removes its notification rows through ON DELETE CASCADE,
       * but SQLite enforces foreign keys only when they are enabled on the connection. This text
       * lacks mute_from, so a new table needs CREATE_TABLE_ADD_MUTE_FROM run after it;
       * MIGRATE_V12_PATCH1 and MIGRATE_V14_PATCH1 are the same two statements. The CommonColumns
       * names inherited here have no matching columns in this table.
       */
      String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS notification ( _id INTEGER PRIMARY KEY, owlr_camera_id INTEGER NOT NULL, enabled BOOLEAN NOT NULL DEFAULT 0, recipient TEXT, mute_until DATETIME, type TEXT, FOREIGN KEY(owlr_camera_id) REFERENCES discovered_camera(owlr_camera_id) ON DELETE CASCADE );";
      String CREATE_TABLE_ADD_MUTE_FROM = "ALTER TABLE notification ADD COLUMN mute_from DATETIME";
      String MIGRATE_V12_PATCH1 = "CREATE TABLE IF NOT EXISTS notification ( _id INTEGER PRIMARY KEY, owlr_camera_id INTEGER NOT NULL, enabled BOOLEAN NOT NULL DEFAULT 0, recipient TEXT, mute_until DATETIME, type TEXT, FOREIGN KEY(owlr_camera_id) REFERENCES discovered_camera(owlr_camera_id) ON DELETE CASCADE );";
      String MIGRATE_V14_PATCH1 = "ALTER TABLE notification ADD COLUMN mute_from DATETIME";
      String TABLE_NAME = "notification";
   }

   @Deprecated
   public interface PublicCamera extends CommonColumns {
      /**
       * IF EXISTS makes dropping harmless on databases that never had the table; the drop and
       * migration strings are identical, as in the two deprecated interfaces below.
       */
      String DROP_TABLE = "DROP TABLE IF EXISTS public_camera";
      String MIGRATE_v17_PATCH = "DROP TABLE IF EXISTS public_camera";
      String TABLE_NAME = "public_camera";
   }

   @Deprecated
   public interface PublicCameraChannel extends CommonColumns {
      String DROP_TABLE = "DROP TABLE IF EXISTS public_camera_channel";
      String MIGRATE_v17_PATCH = "DROP TABLE IF EXISTS public_camera_channel";
      String TABLE_NAME = "public_camera_channel";
   }

   @Deprecated
   public interface PublicChannel extends CommonColumns {
      String DROP_TABLE = "DROP TABLE IF EXISTS public_channel";
      String MIGRATE_v17_PATCH = "DROP TABLE IF EXISTS public_channel";
      String TABLE_NAME = "public_channel";
   }
}
