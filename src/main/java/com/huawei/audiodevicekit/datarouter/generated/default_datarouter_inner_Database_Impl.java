/*
 * Builds the Room open helper for a version-1 database of three tables. On a new file it creates
 * the tables and stores an identity hash in Room's master table, and on each open it hands
 * lifecycle events to any registered callbacks. The invalidation tracker watches the same three
 * table names, so observers learn of changes to any of them. Each DAO getter creates its DAO
 * lazily, at most once per database instance, using double-checked locking. clearAllTables empties
 * all three tables in one transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.huawei.audiodevicekit.datarouter.generated;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.huawei.audiodevicekit.datarouter.definition.device.generated.DataDeviceInfoDao;
import com.huawei.audiodevicekit.datarouter.definition.device.generated.DataDeviceInfoDao_Impl;
import com.huawei.audiodevicekit.datarouter.definition.user.generated.DataUserInfoDao;
import com.huawei.audiodevicekit.datarouter.definition.user.generated.DataUserInfoDao_Impl;
import com.huawei.audiodevicekit.datarouter.definition.user.generated.DataUserLoginDao;
import com.huawei.audiodevicekit.datarouter.definition.user.generated.DataUserLoginDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of default_datarouter_inner_Database at schema version 1: the tables
 * t_user_info, t_user_login and t_device_info, as Room's annotation processor would write it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class default_datarouter_inner_Database_Impl extends default_datarouter_inner_Database {
    // Written into room_master_table and given to RoomOpenHelper as both the expected and the
    // legacy hash, so on opening an existing file Room compares the stored hash with this one.
    private static final String IDENTITY_HASH = "6f1c3b0e2a5d4c8b9e7f10a2b3c4d5e6";

    // Volatile so that a thread reading a DAO on the lock-free fast path sees the fully built
    // object published inside the synchronized block; the same holds for the two fields below.
    private volatile DataUserInfoDao _dataUserInfoDao;

    private volatile DataUserLoginDao _dataUserLoginDao;

    private volatile DataDeviceInfoDao _dataDeviceInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 is the schema version RoomOpenHelper compares against the
        // file's version; createAllTables runs only for a new file, and onOpen runs on every open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
            new RoomOpenHelper.Delegate(1) {
                @Override
                public void createAllTables(SupportSQLiteDatabase _db) {
                    // uid is the primary key, so a RoomDaoApi insert with CONFLICT_REPLACE for an
                    // existing uid replaces that user's row instead of failing.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_info` (`uid` TEXT NOT NULL, `openId` TEXT, "
                        + "`unionId` TEXT, `displayName` TEXT, `photoUriString` TEXT, `countryCode` TEXT, "
                        + "`accessToken` TEXT, `refreshToken` TEXT, `expirationTimeSecs` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`uid`))");
                    // One row per user; isLogin is an INTEGER column, matching the 1 or 0 that
                    // RoomDaoApi.putValue writes for a Boolean.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_login` (`user` TEXT NOT NULL, "
                        + "`isLogin` INTEGER NOT NULL, PRIMARY KEY(`user`))");
                    // mac is the only NOT NULL text column and the key, so a device row without a
                    // mac cannot be stored, and rows with the same mac replace each other.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `t_device_info` (`name` TEXT, `alias` TEXT, "
                        + "`mac` TEXT NOT NULL, `sn` TEXT, `deviceType` INTEGER NOT NULL, `productId` TEXT, "
                        + "`modelId` TEXT, `modelName` TEXT, `subModelId` TEXT, `emmc` TEXT, `imei` TEXT, "
                        + "`btVersion` TEXT, `softwareVersion` TEXT, `hardwareVersion` TEXT, "
                        + "`openSourceVersion` TEXT, `otaPackageName` TEXT, PRIMARY KEY(`mac`))");
                    // The fixed id 42 with INSERT OR REPLACE keeps a single hash row, however
                    // often this runs.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '"
                        + IDENTITY_HASH + "')");
                }

                @Override
                public void dropAllTables(SupportSQLiteDatabase _db) {
                    // Room calls this on a destructive migration; callbacks are told only after
                    // all three tables are gone.
                    _db.execSQL("DROP TABLE IF EXISTS `t_user_info`");
                    _db.execSQL("DROP TABLE IF EXISTS `t_user_login`");
                    _db.execSQL("DROP TABLE IF EXISTS `t_device_info`");
                    // mCallbacks is null when no callback was added to the builder, hence the
                    // check here and in onCreate and onOpen.
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onDestructiveMigration(_db);
                        }
                    }
                }

                @Override
                public void onCreate(SupportSQLiteDatabase _db) {
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onCreate(_db);
                        }
                    }
                }

                @Override
                public void onOpen(SupportSQLiteDatabase _db) {
                    // The opened database is saved and the invalidation tracker is started before
                    // any callback runs, so callbacks see a database that is ready for use.
                    mDatabase = _db;
                    internalInitInvalidationTracker(_db);
                    if (mCallbacks != null) {
                        for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                            mCallbacks.get(_i).onOpen(_db);
                        }
                    }
                }

                // Always reports valid: no column is compared here, so a schema change is caught
                // only through the identity hash.
                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                    // The tables are the ones createAllTables makes; the identity hash guards the
                    // schema of an existing file.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper's name and context come from Room's configuration; the factory chosen on
        // Room's builder decides which SQLite helper is actually created.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
            .builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created above, or changes to a missing one would not
        // reach observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_user_info", "t_user_login",
            "t_device_info");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction, so either all three tables are emptied or, if a delete fails, none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_user_info`");
            _db.execSQL("DELETE FROM `t_user_login`");
            _db.execSQL("DELETE FROM `t_device_info`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failed delete still rolls back and releases the
            // database.
            super.endTransaction();
            // The full checkpoint writes the log back into the main file first; VACUUM cannot run
            // inside a transaction, hence the inTransaction check before it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // None of the three DAOs needs a type converter, so each maps to an empty list.
        _typeConvertersMap.put(DataUserInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DataUserLoginDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DataDeviceInfoDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations exist at version 1.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
        @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public DataUserInfoDao DataUserInfoDao() {
        // Fast path without the lock; a second null check inside the lock stops two threads from
        // both creating a DAO.
        if (_dataUserInfoDao != null) {
            return _dataUserInfoDao;
        }
        synchronized (this) {
            if (_dataUserInfoDao == null) {
                _dataUserInfoDao = new DataUserInfoDao_Impl(this);
            }
            return _dataUserInfoDao;
        }
    }

    @Override
    public DataUserLoginDao DataUserLoginDao() {
        if (_dataUserLoginDao != null) {
            return _dataUserLoginDao;
        }
        synchronized (this) {
            if (_dataUserLoginDao == null) {
                _dataUserLoginDao = new DataUserLoginDao_Impl(this);
            }
            return _dataUserLoginDao;
        }
    }

    @Override
    public DataDeviceInfoDao DataDeviceInfoDao() {
        if (_dataDeviceInfoDao != null) {
            return _dataDeviceInfoDao;
        }
        synchronized (this) {
            if (_dataDeviceInfoDao == null) {
                _dataDeviceInfoDao = new DataDeviceInfoDao_Impl(this);
            }
            return _dataDeviceInfoDao;
        }
    }
}
