/*
 * Implements the Room database for fourteen SQLite tables: it creates, validates, drops and clears
 * them, and it offers fourteen DAO accessors. createOpenHelper wraps a RoomOpenHelper whose
 * delegate owns the schema. Its createAllTables writes the tables and an identity-hash row,
 * dropAllTables serves destructive migration, and onValidateSchema compares each live table with
 * the expected columns, keys and indices. onOpen stores the opened handle and starts the
 * invalidation tracker, which is built over the table list in createInvalidationTracker.
 * clearAllTables deletes all rows in one transaction, and each DAO getter builds its
 * implementation once per database instance under double-checked locking.
 */
package com.huawei.audiodevicekit.storage.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.huawei.audiodevicekit.storage.db.room.dao.DbAuthInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbAuthInfoDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceInfoDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceMessageDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceMessageDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbHearingCacheInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbHearingCacheInfoDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMainHelpDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMainHelpDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMusicInfoV2Dao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMusicInfoV2Dao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbPairedDeviceInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbPairedDeviceInfoDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRecordDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRecordDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRequestRecordDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRequestRecordDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbSilentUpgradeRecordDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbSilentUpgradeRecordDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbThemeInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbThemeInfoDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbTranslateHistoricaDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbTranslateHistoricaDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbUserInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbUserInfoDao_Impl;
import com.huawei.audiodevicekit.storage.db.room.dao.DbVersionInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbVersionInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that Room's database builder loads for AppDatabase by its _Impl name. It
 * implements the DAO accessors and the RoomDatabase hooks for opening, change tracking, converters
 * and migrations. Table names, column definitions and the identity hash each appear in several
 * methods below: the DDL, the drop list, the validator, the tracker list and the clear list. Any
 * change to a table has to be made in all of them together, or one of those paths will disagree
 * with the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // DbAuthInfoDao instance cached by dbAuthInfoDao(). It stays null until the first call. It is
    // volatile so the lock-free null check in that getter sees a fully constructed object once
    // another thread has published it, rather than a partly initialised reference.
    private volatile DbAuthInfoDao _dbAuthInfoDao;

    // Cache for dbDeviceInfoDao(). It is written only inside that getter's synchronized block and
    // is read without a lock afterwards, which is why it is volatile.
    private volatile DbDeviceInfoDao _dbDeviceInfoDao;

    // Cache for dbDeviceMessageDao(). It stays null until first use and then holds the same
    // instance for the life of this database.
    private volatile DbDeviceMessageDao _dbDeviceMessageDao;

    // Cache for dbHearingCacheInfoDao(). The volatile write inside the lock publishes it to
    // threads that take the unsynchronized fast path.
    private volatile DbHearingCacheInfoDao _dbHearingCacheInfoDao;

    // Cache for dbMainHelpDao(). It follows the same once-per-database creation rule as the other
    // DAO fields.
    private volatile DbMainHelpDao _dbMainHelpDao;

    // Cache for dbMusicInfoV2Dao(). It is assigned once, under the database's monitor.
    private volatile DbMusicInfoV2Dao _dbMusicInfoV2Dao;

    // Cache for dbPairedDeviceInfoDao(). It is null until first requested.
    private volatile DbPairedDeviceInfoDao _dbPairedDeviceInfoDao;

    // Cache for dbRecordDao(). It is volatile for safe publication to the lock-free read in its
    // getter.
    private volatile DbRecordDao _dbRecordDao;

    // Cache for dbRequestRecordDao(). It is created on first call and reused afterwards.
    private volatile DbRequestRecordDao _dbRequestRecordDao;

    // Cache for dbSilentUpgradeRecordDao(). It is assigned only while holding the lock on this
    // database.
    private volatile DbSilentUpgradeRecordDao _dbSilentUpgradeRecordDao;

    // Cache for dbThemeInfoDao(). It holds one shared instance per database object.
    private volatile DbThemeInfoDao _dbThemeInfoDao;

    // Cache for dbTranslateHistoricaDao(). It is published through the volatile write in its
    // getter.
    private volatile DbTranslateHistoricaDao _dbTranslateHistoricaDao;

    // Cache for dbUserInfoDao(). It is null until the first call.
    private volatile DbUserInfoDao _dbUserInfoDao;

    // Cache for dbVersionInfoDao(). It is the last of the fourteen lazily built DAO references.
    private volatile DbVersionInfoDao _dbVersionInfoDao;

    // Builds the SQLite open helper that Room uses for every connection. It wraps the schema
    // delegate and the two hash strings in a RoomOpenHelper callback, then hands that callback to
    // a helper made by the configured factory. Room calls this while initialising the database, so
    // every later query goes through the create, upgrade and validation hooks defined here.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 11 is compared by RoomOpenHelper with the version stored in the file. A
        // different stored version leads to the builder's migrations, or to dropAllTables followed
        // by createAllTables when destructive fallback applies. Changing any table below without
        // raising this number, along with its hash and a migration, makes opening an existing file
        // fail the identity check.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            // Runs on a brand-new file, and after dropAllTables in a destructive migration, to lay
            // down every table. IF NOT EXISTS makes a repeated run harmless, but it also leaves an
            // older layout untouched. Each statement must agree column for column with the
            // expected TableInfo built in onValidateSchema, or even a freshly created table would
            // fail its own validation.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // DEVICE_MESSAGE has 53 columns. `_id` is a nullable INTEGER declared as the sole
                // primary key, so SQLite uses it as the rowid. An insert with a null `_id`
                // therefore receives a new one, typically the current maximum plus one (8 after
                // 7). The NOT NULL INTEGER columns, such as the IS_SUPPORT_ and IS_SHOW_ flags and
                // the three time values, reject null and have no default, so every insert must
                // supply them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICE_MESSAGE` (`_id` INTEGER, `DEVICE_NAME` TEXT, `MODIFY_NAME` TEXT, `DEVICE_MAC` TEXT, `SN` TEXT, `PRODUCT_ID` TEXT, `MODEL_ID` TEXT, `DEV_ID` TEXT, `UPDATE_TIME` INTEGER NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `MUSIC_INFO_INSERT_TIME` INTEGER NOT NULL, `IMG_PATH` TEXT, `LOCAL_IMG_PATH` TEXT, `SUB_MODEL_ID` TEXT, `DEVICE_SOFT_VERSION` TEXT, `DOUBLE_BATTERY` INTEGER NOT NULL, `IS_SUPPORT_NOISE` INTEGER NOT NULL, `IS_SUPPORT_SIMPLE_NOISE` INTEGER NOT NULL, `SUBSCRIPT` TEXT, `DEVICE_MODEL` TEXT, `BT_VERSION` TEXT, `DEVICE_VERSION` TEXT, `HAVE_CLICKED_MUSIC_FM_TIPS` INTEGER NOT NULL, `IS_SUPPORT_FM` INTEGER NOT NULL, `IS_SUPPORT_WEAR` INTEGER NOT NULL, `IS_SUPPORT_HD_RECORD` INTEGER NOT NULL, `IS_SHOW_AUDIO_CENTER` INTEGER NOT NULL, `IS_SHOW_SMART_CALL_VOLUME` INTEGER NOT NULL, `IS_SHOW_BIG_VOLUME` INTEGER NOT NULL, `IS_SHOW_BIG_VOLUME_NEW` INTEGER NOT NULL, `IS_SHOW_HEALTH_ALERTS` INTEGER NOT NULL, `IS_SHOW_LOW_LATENCY` INTEGER NOT NULL, `IS_SHOW_LARGE_EAR_MODE` INTEGER NOT NULL, `IS_SHOW_EQ_ADJUST` INTEGER NOT NULL, `IS_SHOW_MORNING_GREETING` INTEGER NOT NULL, `IS_SHOW_SHORT_AUDIO` INTEGER NOT NULL, `IS_SHOW_PINCH_CHAT` INTEGER NOT NULL, `IS_SHOW_SUPER_REMIND` INTEGER NOT NULL, `IS_SHOW_SMART_GREETING` INTEGER NOT NULL, `IS_SHOW_QUICK_REMIND` INTEGER NOT NULL, `IS_SHOW_SMART_QUALITY` INTEGER NOT NULL, `IS_SHOW_HDCALL` INTEGER NOT NULL, `IS_SHOW_HEARING` INTEGER NOT NULL, `IS_SHOW_VOICE_WAKEUP` INTEGER NOT NULL, `IS_SUPPORT_CHARGING_TONE` INTEGER NOT NULL, `IS_SUPPORT_HEAD_CONTROL` INTEGER NOT NULL, `IS_SUPPORT_ADAPTIVE_AUDIO` INTEGER NOT NULL, `IS_SUPPORT_VOICE_ASSISTANT` INTEGER NOT NULL, `IS_SUPPORT_HEALTH_CERVICAL` INTEGER NOT NULL, `IS_SUPPORT_DORY_MARLIN` INTEGER NOT NULL, `IS_SUPPORT_FA_FORM` INTEGER NOT NULL, `IS_SUPPORT_SPATIAL_AUDIO` INTEGER NOT NULL, `IS_SUPPORT_SMART_RECORD` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DB_USER_INFO has nine columns. EXPIRATION and the three status columns are NOT
                // NULL integers, and the token and id columns are nullable TEXT. No constraint
                // limits the table to one row: each insert with a null `_id` adds another row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_USER_INFO` (`_id` INTEGER, `ACCESS_TOKEN` TEXT, `REFRESH_TOKEN` TEXT, `EXPIRATION` INTEGER NOT NULL, `OPEN_ID` TEXT, `USER_ID` TEXT, `STATUS` INTEGER NOT NULL, `HEALTH_PRIVACY_POLICY_STATUS` INTEGER NOT NULL, `AGREE_STATUS_TO_CLOUD` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DB_VERSION_INFO has eleven columns. There is no UNIQUE constraint or index on
                // VERSION_ID or VERSION, so the table itself accepts several rows carrying the
                // same version id. Lookups by either column read the whole table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_VERSION_INFO` (`_id` INTEGER, `VERSION_ID` INTEGER NOT NULL, `VERSION` TEXT, `TOTAL_FILE_SIZE` TEXT, `ZIP_NAME` TEXT, `FIRMWARE_NAME` TEXT, `CHANGELOG_DOWNLOAD_URL` TEXT, `IS_DOWNLOAD` INTEGER NOT NULL, `NEEDS_DELETE` INTEGER NOT NULL, `RE_MARK` TEXT, `DOWNLOAD_TIME` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DB_DEVICE_INFO has fifteen columns. MAC, SN and the id columns are nullable and
                // not unique. The two version flags, the two version ids and both time columns are
                // NOT NULL, so inserts without them fail with a constraint error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DEVICE_INFO` (`_id` INTEGER, `MAC` TEXT, `SN` TEXT, `MODEL_ID` TEXT, `DEVICE_ID` TEXT, `PRODUCT_ID` TEXT, `OTA_PACKAGE` TEXT, `CURRENT_VERSION_ID` INTEGER NOT NULL, `CURRENT_VERSION_CODE` TEXT, `HAS_NEW_VERSION` INTEGER NOT NULL, `NEW_VERSION_ID` INTEGER NOT NULL, `IS_NEW_VERSION_DOWNLOAD` INTEGER NOT NULL, `RE_MARK` TEXT, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DB_HEARING_CACHE_INFO has five columns and holds the only BLOB column in this
                // schema, WDRC. Here CREATE_TIME and UPDATE_TIME are nullable, unlike the NOT NULL
                // time columns of the other tables. Its validator therefore expects not-null false
                // for both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_HEARING_CACHE_INFO` (`_id` INTEGER, `MAC` TEXT, `WDRC` BLOB, `CREATE_TIME` INTEGER, `UPDATE_TIME` INTEGER, PRIMARY KEY(`_id`))");
                // DB_MAIN_HELP has 32 columns. Only RS_SI and STATUS are NOT NULL; the other 29
                // besides `_id` are nullable TEXT. The backticks let `DESC`, an SQL keyword, serve
                // as a column name, and any hand-written query on this table must quote it the
                // same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_MAIN_HELP` (`_id` INTEGER, `DEVICE_ID` TEXT, `DEVICE_MODEL` TEXT, `DEVICE_NAME` TEXT, `DEVICE_NAME_EN` TEXT, `DEVICE_NAME_SPREADING` TEXT, `DEVICE_NAME_SPREADING_EN` TEXT, `DEVICE_TYPE_ID` TEXT, `DEVICE_TYPE_NAME` TEXT, `DEVICE_TYPE_NAME_EN` TEXT, `MANUFACTURER_FULL_NAME` TEXT, `MANUFACTURER_FULL_NAME_EN` TEXT, `MANUFACTURER_ID` TEXT, `MANUFACTURER_NAME` TEXT, `MANUFACTURER_NAME_EN` TEXT, `DESC` TEXT, `DEVICE_ICON` TEXT, `DEVICE_ICON1` TEXT, `DEVICE_SN` TEXT, `DEVICE_VERSION_CODE` TEXT, `HELP_DESC` TEXT, `ICON` TEXT, `ICON_NEW` TEXT, `OFFLINE_ICON` TEXT, `ONLINE_ICON` TEXT, `MAC` TEXT, `RS_SI` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `UI_TYPE` TEXT, `NET_CONFIG_TYPE` TEXT, `CATEGORY` TEXT, `SUB_PROD_IDS` TEXT, PRIMARY KEY(`_id`))");
                // DB_MUSIC_INFO_V2 has twelve columns. ACCOUNT_ID and DEVICE_ID are nullable
                // INTEGER here, whereas DEVICE_ID is TEXT in several other tables. IS_UPLOADED,
                // CREATE_AT, UPDATE_AT and the second upload flag are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_MUSIC_INFO_V2` (`_id` INTEGER, `ACCOUNT_ID` INTEGER, `DEVICE_ID` INTEGER, `FEATURE_ID` TEXT, `DATA_TYPE` TEXT, `IS_UPLOADED` INTEGER NOT NULL, `CREATE_AT` INTEGER NOT NULL, `UPDATE_AT` INTEGER NOT NULL, `CLOUD_ID` TEXT, `INFO` TEXT, `IS_UPLOAD_TO_HW_MUSIC` INTEGER NOT NULL, `PRODUCT_ID` TEXT, PRIMARY KEY(`_id`))");
                // Four non-unique single-column indexes follow, on ACCOUNT_ID, IS_UPLOADED,
                // DEVICE_ID and CLOUD_ID. They speed up filters on those columns and allow
                // duplicate values. Their names must match the TableInfo.Index entries in
                // onValidateSchema exactly, because the comparison checks index names as well as
                // columns and sort order.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_DB_MUSIC_INFO_V2_ACCOUNT_ID` ON `DB_MUSIC_INFO_V2` (`ACCOUNT_ID`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_DB_MUSIC_INFO_V2_IS_UPLOADED` ON `DB_MUSIC_INFO_V2` (`IS_UPLOADED`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_DB_MUSIC_INFO_V2_DEVICE_ID` ON `DB_MUSIC_INFO_V2` (`DEVICE_ID`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_DB_MUSIC_INFO_V2_CLOUD_ID` ON `DB_MUSIC_INFO_V2` (`CLOUD_ID`)");
                // DB_PAIRED_DEVICE_INFO has eight columns tying HEADSET_MAC to AUDIO_DEVICE_MAC.
                // Neither column is unique or indexed, so the table can hold the same pair more
                // than once. Lookups by either MAC scan every row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_PAIRED_DEVICE_INFO` (`_id` INTEGER, `HEADSET_MAC` TEXT, `PDL_DEVICE_TYPE` INTEGER NOT NULL, `PDL_DEVICE_NAME` TEXT, `AUDIO_DEVICE_MAC` TEXT, `CONNECT_STATE` INTEGER NOT NULL, `PRIMARY_STATE` INTEGER NOT NULL, `BACK_CONN_PERMIT` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DB_SILENT_UPGRADE_RECORD has sixteen columns. Six of them are NOT NULL integers:
                // the support, download and updated flags, VERSION_ID, LAST_QUERY_TIME and
                // UPDATE_TIME. The remaining columns besides `_id` are nullable TEXT, and MAC and
                // SN carry no uniqueness.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_SILENT_UPGRADE_RECORD` (`_id` INTEGER, `MAC` TEXT, `SN` TEXT, `IS_SUPPORT_SILENT_UPGRADE` INTEGER NOT NULL, `IS_DOWNLOAD` INTEGER NOT NULL, `NEW_VERSION` TEXT, `VERSION_ID` INTEGER NOT NULL, `DOWNLOAD_PATH` TEXT, `LAST_QUERY_TIME` INTEGER NOT NULL, `CUR_VERSION` TEXT, `OTA_PACKAGE` TEXT, `DEVICE_ID` TEXT, `PRODUCT_ID` TEXT, `IS_UPDATED` INTEGER NOT NULL, `MODEL_ID` TEXT, `UPDATE_TIME` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DEVICE_ID is declared before `_id` in this table. That order has no effect on
                // validation, because the expected columns are a map keyed by name. It does decide
                // the column order that a `SELECT *` returns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_TRANSLATE_HISTORICA` (`DEVICE_ID` TEXT, `_id` INTEGER, `IS_CHECKED` INTEGER NOT NULL, `TRANSLATION_TYPE` TEXT, `RECORD_SELF` TEXT, `RECORD_SELF_TITLE` TEXT, `RECORD_OPPOSING_TITLE` TEXT, PRIMARY KEY(`_id`))");
                // DB_REQUEST_RECORD has three columns: a nullable API_ID and a NOT NULL
                // ACCESS_TIME. Neither is indexed, so any query filtering on them reads all rows.
                // That cost grows with every insert that is never deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_REQUEST_RECORD` (`_id` INTEGER, `API_ID` TEXT, `ACCESS_TIME` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // DB_THEME_INFO is the only table keyed by text. MAC is a NOT NULL primary key, so
                // each MAC has at most one row. A second insert with the same MAC raises a
                // constraint error unless the statement uses a conflict strategy such as REPLACE.
                // Because the key is not an INTEGER, SQLite keeps a separate hidden rowid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_THEME_INFO` (`MAC` TEXT NOT NULL, `MODEL_ID` TEXT, `SUB_MODEL_ID` TEXT, `THEME_ID` TEXT, `THEME_VERSION` INTEGER NOT NULL, `IN_USE` INTEGER NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER NOT NULL, PRIMARY KEY(`MAC`))");
                // T_RECORD has seven columns. START_TIME, EXPORT_TIME, DURATION and RECORD_TYPE
                // are NOT NULL, while FILE_NAME and OTHER may be null. FILE_NAME is not unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `T_RECORD` (`_id` INTEGER, `FILE_NAME` TEXT, `START_TIME` INTEGER NOT NULL, `EXPORT_TIME` INTEGER NOT NULL, `DURATION` INTEGER NOT NULL, `RECORD_TYPE` INTEGER NOT NULL, `OTHER` TEXT, PRIMARY KEY(`_id`))");
                // T_AUTH_INFO has three columns. Its DEVICE_ID is a NOT NULL INTEGER, unlike the
                // nullable TEXT DEVICE_ID of other tables. No uniqueness is declared on it, so the
                // table accepts several keys for one device id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `T_AUTH_INFO` (`_id` INTEGER, `DEVICE_ID` INTEGER NOT NULL, `AUTH_KEY` TEXT, PRIMARY KEY(`_id`))");
                // Room's bookkeeping table, read back on open. dropAllTables and clearAllTables
                // both leave it alone, so the stored hash survives destructive migration and
                // clearing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in a single fixed-id row; INSERT OR REPLACE keeps it a
                // single row across repeated runs. The string must equal the first hash passed to
                // the RoomOpenHelper constructor below. RoomOpenHelper compares the two when
                // opening, and a mismatch stops the database from opening.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7a462b54cd5cdef538beb82f751c884')");
            }

            // Serves destructive migration. It drops the fourteen entity tables, and SQLite
            // removes their indexes with them. It then notifies each registered callback through
            // onDestructiveMigration. RoomOpenHelper follows this with createAllTables. A table
            // dropped here but never recreated simply disappears, while one created but not
            // dropped keeps its old layout because of IF NOT EXISTS.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `DEVICE_MESSAGE`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_USER_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_VERSION_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_DEVICE_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_HEARING_CACHE_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_MAIN_HELP`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_MUSIC_INFO_V2`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_PAIRED_DEVICE_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_SILENT_UPGRADE_RECORD`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_TRANSLATE_HISTORICA`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_REQUEST_RECORD`");
                _db.execSQL("DROP TABLE IF EXISTS `DB_THEME_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `T_RECORD`");
                _db.execSQL("DROP TABLE IF EXISTS `T_AUTH_INFO`");
                // mCallbacks stays null when the builder registered no callbacks, hence the guard.
                // The index loop captures the size once and calls the callbacks in registration
                // order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a new file. It only forwards to the registered
            // callbacks, in order, so that they can act on the empty tables, for example by
            // seeding rows.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection is opened, after any create or migration step. It
            // readies the RoomDatabase and change tracking before user callbacks see the
            // connection.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker is set up and the callbacks run. That
                // way the RoomDatabase's own accessors already refer to this open connection when
                // that code executes.
                mDatabase = _db;
                // Prepares table-change tracking on this connection. Observers of the tables named
                // in createInvalidationTracker are notified only once this setup has been done.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migrations and removes any FTS content-sync triggers Room created, so
            // that they do not interfere with tables a migration alters. No FTS tables are created
            // in this schema, which matches the empty shadow-table map in
            // createInvalidationTracker.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is restored after migration, since this schema declares no FTS tables or
            // views whose support objects would need rebuilding.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks each of the fourteen tables in turn. For every table it builds the expected
            // TableInfo and compares it with TableInfo.read of the live file. It stops at the
            // first mismatch and returns a failing result that names the table, its entity class
            // and both descriptions. Only when every table matches does it return a valid result.
            // The order of these checks decides which table a failure reports when several differ.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected DEVICE_MESSAGE columns, keyed by name; 53 is only the initial map
                // capacity and equals the number of puts. The Column arguments are name, type,
                // not-null flag, primary-key position (0 means not in the key), default value and
                // origin. For example, UPDATE_TIME is INTEGER with not-null true and position 0,
                // matching `UPDATE_TIME INTEGER NOT NULL` in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsDEVICEMESSAGE = new HashMap<String, TableInfo.Column>(53);
                // `_id` has key position 1 but not-null false, mirroring its DDL, which declares
                // it INTEGER without NOT NULL. Flipping the flag here alone would make this table
                // fail validation even on a freshly created file.
                _columnsDEVICEMESSAGE.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DEVICE_NAME", new TableInfo.Column("DEVICE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("MODIFY_NAME", new TableInfo.Column("MODIFY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DEVICE_MAC", new TableInfo.Column("DEVICE_MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("SN", new TableInfo.Column("SN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("PRODUCT_ID", new TableInfo.Column("PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("MODEL_ID", new TableInfo.Column("MODEL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DEV_ID", new TableInfo.Column("DEV_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("MUSIC_INFO_INSERT_TIME", new TableInfo.Column("MUSIC_INFO_INSERT_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IMG_PATH", new TableInfo.Column("IMG_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("LOCAL_IMG_PATH", new TableInfo.Column("LOCAL_IMG_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("SUB_MODEL_ID", new TableInfo.Column("SUB_MODEL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DEVICE_SOFT_VERSION", new TableInfo.Column("DEVICE_SOFT_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DOUBLE_BATTERY", new TableInfo.Column("DOUBLE_BATTERY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_NOISE", new TableInfo.Column("IS_SUPPORT_NOISE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_SIMPLE_NOISE", new TableInfo.Column("IS_SUPPORT_SIMPLE_NOISE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("SUBSCRIPT", new TableInfo.Column("SUBSCRIPT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DEVICE_MODEL", new TableInfo.Column("DEVICE_MODEL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("BT_VERSION", new TableInfo.Column("BT_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("DEVICE_VERSION", new TableInfo.Column("DEVICE_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("HAVE_CLICKED_MUSIC_FM_TIPS", new TableInfo.Column("HAVE_CLICKED_MUSIC_FM_TIPS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_FM", new TableInfo.Column("IS_SUPPORT_FM", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_WEAR", new TableInfo.Column("IS_SUPPORT_WEAR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_HD_RECORD", new TableInfo.Column("IS_SUPPORT_HD_RECORD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_AUDIO_CENTER", new TableInfo.Column("IS_SHOW_AUDIO_CENTER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_SMART_CALL_VOLUME", new TableInfo.Column("IS_SHOW_SMART_CALL_VOLUME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_BIG_VOLUME", new TableInfo.Column("IS_SHOW_BIG_VOLUME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_BIG_VOLUME_NEW", new TableInfo.Column("IS_SHOW_BIG_VOLUME_NEW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_HEALTH_ALERTS", new TableInfo.Column("IS_SHOW_HEALTH_ALERTS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_LOW_LATENCY", new TableInfo.Column("IS_SHOW_LOW_LATENCY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_LARGE_EAR_MODE", new TableInfo.Column("IS_SHOW_LARGE_EAR_MODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_EQ_ADJUST", new TableInfo.Column("IS_SHOW_EQ_ADJUST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_MORNING_GREETING", new TableInfo.Column("IS_SHOW_MORNING_GREETING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_SHORT_AUDIO", new TableInfo.Column("IS_SHOW_SHORT_AUDIO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_PINCH_CHAT", new TableInfo.Column("IS_SHOW_PINCH_CHAT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_SUPER_REMIND", new TableInfo.Column("IS_SHOW_SUPER_REMIND", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_SMART_GREETING", new TableInfo.Column("IS_SHOW_SMART_GREETING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_QUICK_REMIND", new TableInfo.Column("IS_SHOW_QUICK_REMIND", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_SMART_QUALITY", new TableInfo.Column("IS_SHOW_SMART_QUALITY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_HDCALL", new TableInfo.Column("IS_SHOW_HDCALL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_HEARING", new TableInfo.Column("IS_SHOW_HEARING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SHOW_VOICE_WAKEUP", new TableInfo.Column("IS_SHOW_VOICE_WAKEUP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_CHARGING_TONE", new TableInfo.Column("IS_SUPPORT_CHARGING_TONE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_HEAD_CONTROL", new TableInfo.Column("IS_SUPPORT_HEAD_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_ADAPTIVE_AUDIO", new TableInfo.Column("IS_SUPPORT_ADAPTIVE_AUDIO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_VOICE_ASSISTANT", new TableInfo.Column("IS_SUPPORT_VOICE_ASSISTANT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_HEALTH_CERVICAL", new TableInfo.Column("IS_SUPPORT_HEALTH_CERVICAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_DORY_MARLIN", new TableInfo.Column("IS_SUPPORT_DORY_MARLIN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_FA_FORM", new TableInfo.Column("IS_SUPPORT_FA_FORM", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_SPATIAL_AUDIO", new TableInfo.Column("IS_SUPPORT_SPATIAL_AUDIO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDEVICEMESSAGE.put("IS_SUPPORT_SMART_RECORD", new TableInfo.Column("IS_SUPPORT_SMART_RECORD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so the live table must have none
                // either. An index added by hand in a migration would make the comparison below
                // fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDEVICEMESSAGE = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDEVICEMESSAGE = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDEVICEMESSAGE = new TableInfo("DEVICE_MESSAGE", _columnsDEVICEMESSAGE, _foreignKeysDEVICEMESSAGE, _indicesDEVICEMESSAGE);
                // Reads the layout SQLite reports for the table. If the table is missing, the
                // result has no columns, so the comparison fails rather than throwing.
                final TableInfo _existingDEVICEMESSAGE = TableInfo.read(_db, "DEVICE_MESSAGE");
                // equals compares the table name, the column map, the foreign keys and the
                // indices. A missing column, an extra column, a changed type or a flipped not-null
                // flag each produce a mismatch.
                if (!_infoDEVICEMESSAGE.equals(_existingDEVICEMESSAGE)) {
                    // Returning here skips every later table. The message lists Expected and Found
                    // side by side, so a column present under Expected but absent under Found
                    // points straight at the migration step that lost it.
                    return new RoomOpenHelper.ValidationResult(false, "DEVICE_MESSAGE(com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage).\n"
                            + " Expected:\n" + _infoDEVICEMESSAGE + "\n"
                            + " Found:\n" + _existingDEVICEMESSAGE);
                }
                // DB_USER_INFO expects nine columns. The four INTEGER columns other than `_id`
                // carry not-null true, as in the DDL, and the five TEXT columns allow null.
                final HashMap<String, TableInfo.Column> _columnsDBUSERINFO = new HashMap<String, TableInfo.Column>(9);
                _columnsDBUSERINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("ACCESS_TOKEN", new TableInfo.Column("ACCESS_TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("REFRESH_TOKEN", new TableInfo.Column("REFRESH_TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("EXPIRATION", new TableInfo.Column("EXPIRATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("OPEN_ID", new TableInfo.Column("OPEN_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("HEALTH_PRIVACY_POLICY_STATUS", new TableInfo.Column("HEALTH_PRIVACY_POLICY_STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBUSERINFO.put("AGREE_STATUS_TO_CLOUD", new TableInfo.Column("AGREE_STATUS_TO_CLOUD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBUSERINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBUSERINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBUSERINFO = new TableInfo("DB_USER_INFO", _columnsDBUSERINFO, _foreignKeysDBUSERINFO, _indicesDBUSERINFO);
                final TableInfo _existingDBUSERINFO = TableInfo.read(_db, "DB_USER_INFO");
                if (!_infoDBUSERINFO.equals(_existingDBUSERINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_USER_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo).\n"
                            + " Expected:\n" + _infoDBUSERINFO + "\n"
                            + " Found:\n" + _existingDBUSERINFO);
                }
                // DB_VERSION_INFO expects eleven columns. VERSION_ID, IS_DOWNLOAD, NEEDS_DELETE
                // and DOWNLOAD_TIME are the not-null entries.
                final HashMap<String, TableInfo.Column> _columnsDBVERSIONINFO = new HashMap<String, TableInfo.Column>(11);
                _columnsDBVERSIONINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("VERSION_ID", new TableInfo.Column("VERSION_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("VERSION", new TableInfo.Column("VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("TOTAL_FILE_SIZE", new TableInfo.Column("TOTAL_FILE_SIZE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("ZIP_NAME", new TableInfo.Column("ZIP_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("FIRMWARE_NAME", new TableInfo.Column("FIRMWARE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("CHANGELOG_DOWNLOAD_URL", new TableInfo.Column("CHANGELOG_DOWNLOAD_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("IS_DOWNLOAD", new TableInfo.Column("IS_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("NEEDS_DELETE", new TableInfo.Column("NEEDS_DELETE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("RE_MARK", new TableInfo.Column("RE_MARK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBVERSIONINFO.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBVERSIONINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBVERSIONINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBVERSIONINFO = new TableInfo("DB_VERSION_INFO", _columnsDBVERSIONINFO, _foreignKeysDBVERSIONINFO, _indicesDBVERSIONINFO);
                final TableInfo _existingDBVERSIONINFO = TableInfo.read(_db, "DB_VERSION_INFO");
                if (!_infoDBVERSIONINFO.equals(_existingDBVERSIONINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_VERSION_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo).\n"
                            + " Expected:\n" + _infoDBVERSIONINFO + "\n"
                            + " Found:\n" + _existingDBVERSIONINFO);
                }
                // DB_DEVICE_INFO expects fifteen columns. Six of them are not-null integers,
                // matching the NOT NULL markers in its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsDBDEVICEINFO = new HashMap<String, TableInfo.Column>(15);
                _columnsDBDEVICEINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("MAC", new TableInfo.Column("MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("SN", new TableInfo.Column("SN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("MODEL_ID", new TableInfo.Column("MODEL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("PRODUCT_ID", new TableInfo.Column("PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("OTA_PACKAGE", new TableInfo.Column("OTA_PACKAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("CURRENT_VERSION_ID", new TableInfo.Column("CURRENT_VERSION_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("CURRENT_VERSION_CODE", new TableInfo.Column("CURRENT_VERSION_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("HAS_NEW_VERSION", new TableInfo.Column("HAS_NEW_VERSION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("NEW_VERSION_ID", new TableInfo.Column("NEW_VERSION_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("IS_NEW_VERSION_DOWNLOAD", new TableInfo.Column("IS_NEW_VERSION_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("RE_MARK", new TableInfo.Column("RE_MARK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDEVICEINFO.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBDEVICEINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBDEVICEINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBDEVICEINFO = new TableInfo("DB_DEVICE_INFO", _columnsDBDEVICEINFO, _foreignKeysDBDEVICEINFO, _indicesDBDEVICEINFO);
                final TableInfo _existingDBDEVICEINFO = TableInfo.read(_db, "DB_DEVICE_INFO");
                if (!_infoDBDEVICEINFO.equals(_existingDBDEVICEINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_DEVICE_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo).\n"
                            + " Expected:\n" + _infoDBDEVICEINFO + "\n"
                            + " Found:\n" + _existingDBDEVICEINFO);
                }
                // DB_HEARING_CACHE_INFO expects both time columns with not-null false. If a
                // migration had created them as INTEGER NOT NULL, the Found side would report
                // not-null true for CREATE_TIME, and validation would fail on this table even
                // though the columns and types otherwise agree.
                final HashMap<String, TableInfo.Column> _columnsDBHEARINGCACHEINFO = new HashMap<String, TableInfo.Column>(5);
                _columnsDBHEARINGCACHEINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBHEARINGCACHEINFO.put("MAC", new TableInfo.Column("MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // BLOB is the expected type for WDRC. A migration that declared it TEXT would fail
                // the type comparison here.
                _columnsDBHEARINGCACHEINFO.put("WDRC", new TableInfo.Column("WDRC", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBHEARINGCACHEINFO.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBHEARINGCACHEINFO.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBHEARINGCACHEINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBHEARINGCACHEINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBHEARINGCACHEINFO = new TableInfo("DB_HEARING_CACHE_INFO", _columnsDBHEARINGCACHEINFO, _foreignKeysDBHEARINGCACHEINFO, _indicesDBHEARINGCACHEINFO);
                final TableInfo _existingDBHEARINGCACHEINFO = TableInfo.read(_db, "DB_HEARING_CACHE_INFO");
                if (!_infoDBHEARINGCACHEINFO.equals(_existingDBHEARINGCACHEINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_HEARING_CACHE_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbHearingCacheInfo).\n"
                            + " Expected:\n" + _infoDBHEARINGCACHEINFO + "\n"
                            + " Found:\n" + _existingDBHEARINGCACHEINFO);
                }
                // DB_MAIN_HELP expects 32 columns, two of them not-null (RS_SI and STATUS). The
                // map key `DESC` is the plain name; the backtick quoting only matters in SQL text.
                final HashMap<String, TableInfo.Column> _columnsDBMAINHELP = new HashMap<String, TableInfo.Column>(32);
                _columnsDBMAINHELP.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_MODEL", new TableInfo.Column("DEVICE_MODEL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_NAME", new TableInfo.Column("DEVICE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_NAME_EN", new TableInfo.Column("DEVICE_NAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_NAME_SPREADING", new TableInfo.Column("DEVICE_NAME_SPREADING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_NAME_SPREADING_EN", new TableInfo.Column("DEVICE_NAME_SPREADING_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_TYPE_ID", new TableInfo.Column("DEVICE_TYPE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_TYPE_NAME", new TableInfo.Column("DEVICE_TYPE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_TYPE_NAME_EN", new TableInfo.Column("DEVICE_TYPE_NAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("MANUFACTURER_FULL_NAME", new TableInfo.Column("MANUFACTURER_FULL_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("MANUFACTURER_FULL_NAME_EN", new TableInfo.Column("MANUFACTURER_FULL_NAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("MANUFACTURER_ID", new TableInfo.Column("MANUFACTURER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("MANUFACTURER_NAME", new TableInfo.Column("MANUFACTURER_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("MANUFACTURER_NAME_EN", new TableInfo.Column("MANUFACTURER_NAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DESC", new TableInfo.Column("DESC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_ICON", new TableInfo.Column("DEVICE_ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_ICON1", new TableInfo.Column("DEVICE_ICON1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_SN", new TableInfo.Column("DEVICE_SN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("DEVICE_VERSION_CODE", new TableInfo.Column("DEVICE_VERSION_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("HELP_DESC", new TableInfo.Column("HELP_DESC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("ICON", new TableInfo.Column("ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("ICON_NEW", new TableInfo.Column("ICON_NEW", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("OFFLINE_ICON", new TableInfo.Column("OFFLINE_ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("ONLINE_ICON", new TableInfo.Column("ONLINE_ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("MAC", new TableInfo.Column("MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("RS_SI", new TableInfo.Column("RS_SI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("UI_TYPE", new TableInfo.Column("UI_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("NET_CONFIG_TYPE", new TableInfo.Column("NET_CONFIG_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("CATEGORY", new TableInfo.Column("CATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMAINHELP.put("SUB_PROD_IDS", new TableInfo.Column("SUB_PROD_IDS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBMAINHELP = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBMAINHELP = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBMAINHELP = new TableInfo("DB_MAIN_HELP", _columnsDBMAINHELP, _foreignKeysDBMAINHELP, _indicesDBMAINHELP);
                final TableInfo _existingDBMAINHELP = TableInfo.read(_db, "DB_MAIN_HELP");
                if (!_infoDBMAINHELP.equals(_existingDBMAINHELP)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_MAIN_HELP(com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp).\n"
                            + " Expected:\n" + _infoDBMAINHELP + "\n"
                            + " Found:\n" + _existingDBMAINHELP);
                }
                // DB_MUSIC_INFO_V2 expects twelve columns, with ACCOUNT_ID and DEVICE_ID as
                // nullable INTEGER and IS_UPLOADED, CREATE_AT, UPDATE_AT and the upload flag as
                // not-null.
                final HashMap<String, TableInfo.Column> _columnsDBMUSICINFOV2 = new HashMap<String, TableInfo.Column>(12);
                _columnsDBMUSICINFOV2.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("ACCOUNT_ID", new TableInfo.Column("ACCOUNT_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("FEATURE_ID", new TableInfo.Column("FEATURE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("DATA_TYPE", new TableInfo.Column("DATA_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("IS_UPLOADED", new TableInfo.Column("IS_UPLOADED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("CREATE_AT", new TableInfo.Column("CREATE_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("UPDATE_AT", new TableInfo.Column("UPDATE_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("CLOUD_ID", new TableInfo.Column("CLOUD_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("INFO", new TableInfo.Column("INFO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("IS_UPLOAD_TO_HW_MUSIC", new TableInfo.Column("IS_UPLOAD_TO_HW_MUSIC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBMUSICINFOV2.put("PRODUCT_ID", new TableInfo.Column("PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBMUSICINFOV2 = new HashSet<TableInfo.ForeignKey>(0);
                // This is the only table with expected indices: four of them, none unique, each on
                // one column in ascending order. Suppose an upgrade built the table without
                // IDX_DB_MUSIC_INFO_V2_CLOUD_ID. TableInfo.read would then return three indices
                // against the four here, equals would be false, and the failure would name
                // DB_MUSIC_INFO_V2.
                final HashSet<TableInfo.Index> _indicesDBMUSICINFOV2 = new HashSet<TableInfo.Index>(4);
                _indicesDBMUSICINFOV2.add(new TableInfo.Index("IDX_DB_MUSIC_INFO_V2_ACCOUNT_ID", false, Arrays.asList("ACCOUNT_ID"), Arrays.asList("ASC")));
                _indicesDBMUSICINFOV2.add(new TableInfo.Index("IDX_DB_MUSIC_INFO_V2_IS_UPLOADED", false, Arrays.asList("IS_UPLOADED"), Arrays.asList("ASC")));
                _indicesDBMUSICINFOV2.add(new TableInfo.Index("IDX_DB_MUSIC_INFO_V2_DEVICE_ID", false, Arrays.asList("DEVICE_ID"), Arrays.asList("ASC")));
                _indicesDBMUSICINFOV2.add(new TableInfo.Index("IDX_DB_MUSIC_INFO_V2_CLOUD_ID", false, Arrays.asList("CLOUD_ID"), Arrays.asList("ASC")));
                final TableInfo _infoDBMUSICINFOV2 = new TableInfo("DB_MUSIC_INFO_V2", _columnsDBMUSICINFOV2, _foreignKeysDBMUSICINFOV2, _indicesDBMUSICINFOV2);
                final TableInfo _existingDBMUSICINFOV2 = TableInfo.read(_db, "DB_MUSIC_INFO_V2");
                if (!_infoDBMUSICINFOV2.equals(_existingDBMUSICINFOV2)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_MUSIC_INFO_V2(com.huawei.audiodevicekit.storage.db.room.table.DbMusicInfoV2).\n"
                            + " Expected:\n" + _infoDBMUSICINFOV2 + "\n"
                            + " Found:\n" + _existingDBMUSICINFOV2);
                }
                // DB_PAIRED_DEVICE_INFO expects eight columns. PDL_DEVICE_TYPE and the connect,
                // primary and back-connection integers are not-null.
                final HashMap<String, TableInfo.Column> _columnsDBPAIREDDEVICEINFO = new HashMap<String, TableInfo.Column>(8);
                _columnsDBPAIREDDEVICEINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("HEADSET_MAC", new TableInfo.Column("HEADSET_MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("PDL_DEVICE_TYPE", new TableInfo.Column("PDL_DEVICE_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("PDL_DEVICE_NAME", new TableInfo.Column("PDL_DEVICE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("AUDIO_DEVICE_MAC", new TableInfo.Column("AUDIO_DEVICE_MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("CONNECT_STATE", new TableInfo.Column("CONNECT_STATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("PRIMARY_STATE", new TableInfo.Column("PRIMARY_STATE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBPAIREDDEVICEINFO.put("BACK_CONN_PERMIT", new TableInfo.Column("BACK_CONN_PERMIT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBPAIREDDEVICEINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBPAIREDDEVICEINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBPAIREDDEVICEINFO = new TableInfo("DB_PAIRED_DEVICE_INFO", _columnsDBPAIREDDEVICEINFO, _foreignKeysDBPAIREDDEVICEINFO, _indicesDBPAIREDDEVICEINFO);
                final TableInfo _existingDBPAIREDDEVICEINFO = TableInfo.read(_db, "DB_PAIRED_DEVICE_INFO");
                if (!_infoDBPAIREDDEVICEINFO.equals(_existingDBPAIREDDEVICEINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_PAIRED_DEVICE_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbPairedDeviceInfo).\n"
                            + " Expected:\n" + _infoDBPAIREDDEVICEINFO + "\n"
                            + " Found:\n" + _existingDBPAIREDDEVICEINFO);
                }
                // DB_SILENT_UPGRADE_RECORD expects sixteen columns. The six not-null entries
                // correspond exactly to the NOT NULL columns in its DDL.
                final HashMap<String, TableInfo.Column> _columnsDBSILENTUPGRADERECORD = new HashMap<String, TableInfo.Column>(16);
                _columnsDBSILENTUPGRADERECORD.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("MAC", new TableInfo.Column("MAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("SN", new TableInfo.Column("SN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("IS_SUPPORT_SILENT_UPGRADE", new TableInfo.Column("IS_SUPPORT_SILENT_UPGRADE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("IS_DOWNLOAD", new TableInfo.Column("IS_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("NEW_VERSION", new TableInfo.Column("NEW_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("VERSION_ID", new TableInfo.Column("VERSION_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("DOWNLOAD_PATH", new TableInfo.Column("DOWNLOAD_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("LAST_QUERY_TIME", new TableInfo.Column("LAST_QUERY_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("CUR_VERSION", new TableInfo.Column("CUR_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("OTA_PACKAGE", new TableInfo.Column("OTA_PACKAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("PRODUCT_ID", new TableInfo.Column("PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("IS_UPDATED", new TableInfo.Column("IS_UPDATED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("MODEL_ID", new TableInfo.Column("MODEL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBSILENTUPGRADERECORD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBSILENTUPGRADERECORD = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBSILENTUPGRADERECORD = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBSILENTUPGRADERECORD = new TableInfo("DB_SILENT_UPGRADE_RECORD", _columnsDBSILENTUPGRADERECORD, _foreignKeysDBSILENTUPGRADERECORD, _indicesDBSILENTUPGRADERECORD);
                final TableInfo _existingDBSILENTUPGRADERECORD = TableInfo.read(_db, "DB_SILENT_UPGRADE_RECORD");
                if (!_infoDBSILENTUPGRADERECORD.equals(_existingDBSILENTUPGRADERECORD)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_SILENT_UPGRADE_RECORD(com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord).\n"
                            + " Expected:\n" + _infoDBSILENTUPGRADERECORD + "\n"
                            + " Found:\n" + _existingDBSILENTUPGRADERECORD);
                }
                // DEVICE_ID is put before `_id` here, as in the DDL, but that order is irrelevant:
                // the map is compared by key. Only the primary-key position 1 on `_id` identifies
                // the key column.
                final HashMap<String, TableInfo.Column> _columnsDBTRANSLATEHISTORICA = new HashMap<String, TableInfo.Column>(7);
                _columnsDBTRANSLATEHISTORICA.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTRANSLATEHISTORICA.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTRANSLATEHISTORICA.put("IS_CHECKED", new TableInfo.Column("IS_CHECKED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTRANSLATEHISTORICA.put("TRANSLATION_TYPE", new TableInfo.Column("TRANSLATION_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTRANSLATEHISTORICA.put("RECORD_SELF", new TableInfo.Column("RECORD_SELF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTRANSLATEHISTORICA.put("RECORD_SELF_TITLE", new TableInfo.Column("RECORD_SELF_TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTRANSLATEHISTORICA.put("RECORD_OPPOSING_TITLE", new TableInfo.Column("RECORD_OPPOSING_TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBTRANSLATEHISTORICA = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBTRANSLATEHISTORICA = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBTRANSLATEHISTORICA = new TableInfo("DB_TRANSLATE_HISTORICA", _columnsDBTRANSLATEHISTORICA, _foreignKeysDBTRANSLATEHISTORICA, _indicesDBTRANSLATEHISTORICA);
                final TableInfo _existingDBTRANSLATEHISTORICA = TableInfo.read(_db, "DB_TRANSLATE_HISTORICA");
                if (!_infoDBTRANSLATEHISTORICA.equals(_existingDBTRANSLATEHISTORICA)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_TRANSLATE_HISTORICA(com.huawei.audiodevicekit.storage.db.room.table.DbTranslateHistorica).\n"
                            + " Expected:\n" + _infoDBTRANSLATEHISTORICA + "\n"
                            + " Found:\n" + _existingDBTRANSLATEHISTORICA);
                }
                // DB_REQUEST_RECORD expects three columns, with ACCESS_TIME not-null and API_ID
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsDBREQUESTRECORD = new HashMap<String, TableInfo.Column>(3);
                _columnsDBREQUESTRECORD.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBREQUESTRECORD.put("API_ID", new TableInfo.Column("API_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBREQUESTRECORD.put("ACCESS_TIME", new TableInfo.Column("ACCESS_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBREQUESTRECORD = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBREQUESTRECORD = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBREQUESTRECORD = new TableInfo("DB_REQUEST_RECORD", _columnsDBREQUESTRECORD, _foreignKeysDBREQUESTRECORD, _indicesDBREQUESTRECORD);
                final TableInfo _existingDBREQUESTRECORD = TableInfo.read(_db, "DB_REQUEST_RECORD");
                if (!_infoDBREQUESTRECORD.equals(_existingDBREQUESTRECORD)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_REQUEST_RECORD(com.huawei.audiodevicekit.storage.db.room.table.DbRequestRecord).\n"
                            + " Expected:\n" + _infoDBREQUESTRECORD + "\n"
                            + " Found:\n" + _existingDBREQUESTRECORD);
                }
                // DB_THEME_INFO's key column is MAC, with not-null true and position 1; this is
                // the only primary key expected to be not-null. A file whose MAC was created
                // nullable, or whose key was a rowid `_id`, would fail here.
                final HashMap<String, TableInfo.Column> _columnsDBTHEMEINFO = new HashMap<String, TableInfo.Column>(8);
                _columnsDBTHEMEINFO.put("MAC", new TableInfo.Column("MAC", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("MODEL_ID", new TableInfo.Column("MODEL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("SUB_MODEL_ID", new TableInfo.Column("SUB_MODEL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("THEME_ID", new TableInfo.Column("THEME_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("THEME_VERSION", new TableInfo.Column("THEME_VERSION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("IN_USE", new TableInfo.Column("IN_USE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBTHEMEINFO.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBTHEMEINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBTHEMEINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBTHEMEINFO = new TableInfo("DB_THEME_INFO", _columnsDBTHEMEINFO, _foreignKeysDBTHEMEINFO, _indicesDBTHEMEINFO);
                final TableInfo _existingDBTHEMEINFO = TableInfo.read(_db, "DB_THEME_INFO");
                if (!_infoDBTHEMEINFO.equals(_existingDBTHEMEINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "DB_THEME_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo).\n"
                            + " Expected:\n" + _infoDBTHEMEINFO + "\n"
                            + " Found:\n" + _existingDBTHEMEINFO);
                }
                // T_RECORD expects seven columns. The four timing and type integers are not-null,
                // and FILE_NAME and OTHER are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsTRECORD = new HashMap<String, TableInfo.Column>(7);
                _columnsTRECORD.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTRECORD.put("FILE_NAME", new TableInfo.Column("FILE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTRECORD.put("START_TIME", new TableInfo.Column("START_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTRECORD.put("EXPORT_TIME", new TableInfo.Column("EXPORT_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTRECORD.put("DURATION", new TableInfo.Column("DURATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTRECORD.put("RECORD_TYPE", new TableInfo.Column("RECORD_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTRECORD.put("OTHER", new TableInfo.Column("OTHER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTRECORD = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTRECORD = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTRECORD = new TableInfo("T_RECORD", _columnsTRECORD, _foreignKeysTRECORD, _indicesTRECORD);
                final TableInfo _existingTRECORD = TableInfo.read(_db, "T_RECORD");
                if (!_infoTRECORD.equals(_existingTRECORD)) {
                    return new RoomOpenHelper.ValidationResult(false, "T_RECORD(com.huawei.audiodevicekit.storage.db.room.table.DbRecord).\n"
                            + " Expected:\n" + _infoTRECORD + "\n"
                            + " Found:\n" + _existingTRECORD);
                }
                // T_AUTH_INFO expects DEVICE_ID as a not-null INTEGER. A TEXT DEVICE_ID copied
                // from another table's layout would fail the type check.
                final HashMap<String, TableInfo.Column> _columnsTAUTHINFO = new HashMap<String, TableInfo.Column>(3);
                _columnsTAUTHINFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAUTHINFO.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAUTHINFO.put("AUTH_KEY", new TableInfo.Column("AUTH_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTAUTHINFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTAUTHINFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTAUTHINFO = new TableInfo("T_AUTH_INFO", _columnsTAUTHINFO, _foreignKeysTAUTHINFO, _indicesTAUTHINFO);
                final TableInfo _existingTAUTHINFO = TableInfo.read(_db, "T_AUTH_INFO");
                if (!_infoTAUTHINFO.equals(_existingTAUTHINFO)) {
                    return new RoomOpenHelper.ValidationResult(false, "T_AUTH_INFO(com.huawei.audiodevicekit.storage.db.room.table.DbAuthInfo).\n"
                            + " Expected:\n" + _infoTAUTHINFO + "\n"
                            + " Found:\n" + _existingTAUTHINFO);
                }
                // Reached only when all fourteen comparisons succeed. The null message is never
                // shown.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a7a462b54cd5cdef538beb82f751c884", "449a33e015971c094a78887765a1def3");
        // The file name comes from the builder configuration; a null name yields an in-memory
        // database in SupportSQLiteOpenHelper. The callback built above receives this helper's
        // create, upgrade, downgrade and open events, which is how the schema delegate takes
        // effect.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration chooses the SQLite implementation. Room supplies the
        // framework-backed one unless the builder was given another. The database file itself is
        // opened lazily, on the first readable or writable request.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Creates the tracker that lets observers learn when these tables change. Only the names
    // listed here are tracked, so a new table missing from this list gets no change notifications.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no FTS tables exist, so there are no shadow tables whose changes need
        // mapping to a parent table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because no database views are declared, so no view has to be expanded to its
        // underlying tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names must match those used in createAllTables exactly, including the T_ prefixed
        // ones, for change events on those tables to reach observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DEVICE_MESSAGE", "DB_USER_INFO", "DB_VERSION_INFO", "DB_DEVICE_INFO", "DB_HEARING_CACHE_INFO", "DB_MAIN_HELP", "DB_MUSIC_INFO_V2", "DB_PAIRED_DEVICE_INFO", "DB_SILENT_UPGRADE_RECORD", "DB_TRANSLATE_HISTORICA", "DB_REQUEST_RECORD", "DB_THEME_INFO", "T_RECORD", "T_AUTH_INFO");
    }

    // Removes every row from all fourteen tables in one transaction while keeping the tables, the
    // indexes and the identity hash. It then compacts the file.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        // The deletes and the VACUUM below can take a while.
        super.assertNotMainThread();
        // Requesting the writable database may open the file first, which runs the create,
        // migration and validation path set up in createOpenHelper.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the RoomDatabase rather than _db directly. That way the
            // invalidation tracker can prepare before the writes and notify observers once the
            // transaction ends.
            super.beginTransaction();
            // A DELETE without WHERE empties the table but leaves its structure in place. In the
            // rowid-keyed tables, the next insert with a null `_id` starts again at 1.
            _db.execSQL("DELETE FROM `DEVICE_MESSAGE`");
            _db.execSQL("DELETE FROM `DB_USER_INFO`");
            _db.execSQL("DELETE FROM `DB_VERSION_INFO`");
            _db.execSQL("DELETE FROM `DB_DEVICE_INFO`");
            _db.execSQL("DELETE FROM `DB_HEARING_CACHE_INFO`");
            _db.execSQL("DELETE FROM `DB_MAIN_HELP`");
            _db.execSQL("DELETE FROM `DB_MUSIC_INFO_V2`");
            _db.execSQL("DELETE FROM `DB_PAIRED_DEVICE_INFO`");
            _db.execSQL("DELETE FROM `DB_SILENT_UPGRADE_RECORD`");
            _db.execSQL("DELETE FROM `DB_TRANSLATE_HISTORICA`");
            _db.execSQL("DELETE FROM `DB_REQUEST_RECORD`");
            _db.execSQL("DELETE FROM `DB_THEME_INFO`");
            _db.execSQL("DELETE FROM `T_RECORD`");
            _db.execSQL("DELETE FROM `T_AUTH_INFO`");
            // Reached only when all fourteen deletes succeed. An exception in any of them skips
            // this line, so endTransaction rolls everything back and no table is left partly
            // cleared.
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is closed even when a delete throws. Without it
            // the connection would stay inside an open transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller still holds an outer
            // transaction, the file is not compacted and keeps its size until a later VACUUM.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each of the fourteen DAO interfaces to the converter classes its implementation
    // reports. Room uses this map to check and supply type converter instances when the database
    // is initialised, so a new DAO must be added here as well.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DbDeviceMessageDao.class, DbDeviceMessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbUserInfoDao.class, DbUserInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbVersionInfoDao.class, DbVersionInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbDeviceInfoDao.class, DbDeviceInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbHearingCacheInfoDao.class, DbHearingCacheInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbMainHelpDao.class, DbMainHelpDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbMusicInfoV2Dao.class, DbMusicInfoV2Dao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbPairedDeviceInfoDao.class, DbPairedDeviceInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbSilentUpgradeRecordDao.class, DbSilentUpgradeRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbTranslateHistoricaDao.class, DbTranslateHistoricaDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbRequestRecordDao.class, DbRequestRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbThemeInfoDao.class, DbThemeInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbRecordDao.class, DbRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DbAuthInfoDao.class, DbAuthInfoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs are needed, so Room has no spec instances to create or verify for
    // this database.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No auto-migrations exist. An upgrade from an older schema version therefore depends on
    // migrations given to the database builder, or on destructive fallback through dropAllTables.
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    // Returns the one DbAuthInfoDao for this database through double-checked locking. The
    // unsynchronized read serves every call after the first, and the lock is taken only while the
    // field is still null.
    @Override
    public DbAuthInfoDao dbAuthInfoDao() {
        // This is the fast path taken after initialisation; the volatile read guarantees that the
        // object it returns is fully constructed.
        if (_dbAuthInfoDao != null) {
            return _dbAuthInfoDao;
        } else {
            // The lock is this database object, which every DAO getter here shares. Two threads
            // creating different DAOs at the same moment briefly wait on each other.
            synchronized(this) {
                // Rechecks under the lock. When two threads both saw null, the first creates the
                // instance and the second finds it here, so only one DbAuthInfoDao_Impl is created
                // per database.
                if(_dbAuthInfoDao == null) {
                    // The DAO is built over this database, so its queries run through this
                    // instance's open helper and transactions.
                    _dbAuthInfoDao = new DbAuthInfoDao_Impl(this);
                }
                return _dbAuthInfoDao;
            }
        }
    }

    // Returns the single DbDeviceInfoDao of this database, using the same volatile check, lock and
    // recheck sequence as dbAuthInfoDao.
    @Override
    public DbDeviceInfoDao dbDeviceInfoDao() {
        if (_dbDeviceInfoDao != null) {
            return _dbDeviceInfoDao;
        } else {
            synchronized(this) {
                // A second thread that lost the race sees the non-null field here and skips
                // construction.
                if(_dbDeviceInfoDao == null) {
                    _dbDeviceInfoDao = new DbDeviceInfoDao_Impl(this);
                }
                return _dbDeviceInfoDao;
            }
        }
    }

    // Returns the cached DbDeviceMessageDao and builds it under the database lock on first use.
    @Override
    public DbDeviceMessageDao dbDeviceMessageDao() {
        if (_dbDeviceMessageDao != null) {
            return _dbDeviceMessageDao;
        } else {
            synchronized(this) {
                // The recheck inside the lock keeps concurrent first calls from creating two
                // implementations.
                if(_dbDeviceMessageDao == null) {
                    _dbDeviceMessageDao = new DbDeviceMessageDao_Impl(this);
                }
                return _dbDeviceMessageDao;
            }
        }
    }

    // Returns the cached DbHearingCacheInfoDao, taking the lock only while it is still unset.
    @Override
    public DbHearingCacheInfoDao dbHearingCacheInfoDao() {
        if (_dbHearingCacheInfoDao != null) {
            return _dbHearingCacheInfoDao;
        } else {
            synchronized(this) {
                if(_dbHearingCacheInfoDao == null) {
                    _dbHearingCacheInfoDao = new DbHearingCacheInfoDao_Impl(this);
                }
                return _dbHearingCacheInfoDao;
            }
        }
    }

    // Returns the cached DbMainHelpDao. The first caller constructs it, and later callers get the
    // same object without locking.
    @Override
    public DbMainHelpDao dbMainHelpDao() {
        if (_dbMainHelpDao != null) {
            return _dbMainHelpDao;
        } else {
            synchronized(this) {
                if(_dbMainHelpDao == null) {
                    _dbMainHelpDao = new DbMainHelpDao_Impl(this);
                }
                return _dbMainHelpDao;
            }
        }
    }

    // Returns the cached DbMusicInfoV2Dao through the shared double-checked locking pattern.
    @Override
    public DbMusicInfoV2Dao dbMusicInfoV2Dao() {
        if (_dbMusicInfoV2Dao != null) {
            return _dbMusicInfoV2Dao;
        } else {
            synchronized(this) {
                if(_dbMusicInfoV2Dao == null) {
                    _dbMusicInfoV2Dao = new DbMusicInfoV2Dao_Impl(this);
                }
                return _dbMusicInfoV2Dao;
            }
        }
    }

    // Returns the cached DbPairedDeviceInfoDao. It is created once under this database's monitor.
    @Override
    public DbPairedDeviceInfoDao dbPairedDeviceInfoDao() {
        if (_dbPairedDeviceInfoDao != null) {
            return _dbPairedDeviceInfoDao;
        } else {
            synchronized(this) {
                if(_dbPairedDeviceInfoDao == null) {
                    _dbPairedDeviceInfoDao = new DbPairedDeviceInfoDao_Impl(this);
                }
                return _dbPairedDeviceInfoDao;
            }
        }
    }

    // Returns the cached DbRecordDao, built on the first call and reused afterwards.
    @Override
    public DbRecordDao dbRecordDao() {
        if (_dbRecordDao != null) {
            return _dbRecordDao;
        } else {
            synchronized(this) {
                if(_dbRecordDao == null) {
                    _dbRecordDao = new DbRecordDao_Impl(this);
                }
                return _dbRecordDao;
            }
        }
    }

    // Returns the cached DbRequestRecordDao. The unsynchronized check avoids locking after the
    // first call.
    @Override
    public DbRequestRecordDao dbRequestRecordDao() {
        if (_dbRequestRecordDao != null) {
            return _dbRequestRecordDao;
        } else {
            synchronized(this) {
                if(_dbRequestRecordDao == null) {
                    _dbRequestRecordDao = new DbRequestRecordDao_Impl(this);
                }
                return _dbRequestRecordDao;
            }
        }
    }

    // Returns the cached DbSilentUpgradeRecordDao, created once with this database as its owner.
    @Override
    public DbSilentUpgradeRecordDao dbSilentUpgradeRecordDao() {
        if (_dbSilentUpgradeRecordDao != null) {
            return _dbSilentUpgradeRecordDao;
        } else {
            synchronized(this) {
                if(_dbSilentUpgradeRecordDao == null) {
                    _dbSilentUpgradeRecordDao = new DbSilentUpgradeRecordDao_Impl(this);
                }
                return _dbSilentUpgradeRecordDao;
            }
        }
    }

    // Returns the cached DbThemeInfoDao. Concurrent first calls are serialised on this database so
    // only one instance is kept.
    @Override
    public DbThemeInfoDao dbThemeInfoDao() {
        if (_dbThemeInfoDao != null) {
            return _dbThemeInfoDao;
        } else {
            synchronized(this) {
                if(_dbThemeInfoDao == null) {
                    _dbThemeInfoDao = new DbThemeInfoDao_Impl(this);
                }
                return _dbThemeInfoDao;
            }
        }
    }

    // Returns the cached DbTranslateHistoricaDao using the same lazy, lock-guarded creation.
    @Override
    public DbTranslateHistoricaDao dbTranslateHistoricaDao() {
        if (_dbTranslateHistoricaDao != null) {
            return _dbTranslateHistoricaDao;
        } else {
            synchronized(this) {
                if(_dbTranslateHistoricaDao == null) {
                    _dbTranslateHistoricaDao = new DbTranslateHistoricaDao_Impl(this);
                }
                return _dbTranslateHistoricaDao;
            }
        }
    }

    // Returns the cached DbUserInfoDao. The lock is taken only before the field has been set.
    @Override
    public DbUserInfoDao dbUserInfoDao() {
        if (_dbUserInfoDao != null) {
            return _dbUserInfoDao;
        } else {
            synchronized(this) {
                if(_dbUserInfoDao == null) {
                    _dbUserInfoDao = new DbUserInfoDao_Impl(this);
                }
                return _dbUserInfoDao;
            }
        }
    }

    // Returns the cached DbVersionInfoDao, the last of the fourteen lazily created DAOs.
    @Override
    public DbVersionInfoDao dbVersionInfoDao() {
        if (_dbVersionInfoDao != null) {
            return _dbVersionInfoDao;
        } else {
            synchronized(this) {
                // The field is assigned only here, under the lock, which is why the earlier
                // unsynchronized read can trust any non-null value it sees.
                if(_dbVersionInfoDao == null) {
                    _dbVersionInfoDao = new DbVersionInfoDao_Impl(this);
                }
                return _dbVersionInfoDao;
            }
        }
    }
}
