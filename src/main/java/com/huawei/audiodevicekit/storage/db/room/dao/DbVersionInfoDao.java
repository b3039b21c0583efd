/*
 * Declares the SQL for the DB_VERSION_INFO table as abstract methods, and DbVersionInfoDao_Impl
 * supplies their bodies; each method runs as one blocking statement and returns plain values, not
 * observable ones.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;

import java.util.List;

/**
 * Rows of DB_VERSION_INFO, one per firmware version.
 */
@Dao
public abstract class DbVersionInfoDao {
    /**
     * REPLACE means inserting a row whose _id already exists overwrites that row instead of
     * failing; a null id lets SQLite assign a fresh key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertInfo(DbVersionInfo info);

    @Query("DELETE FROM DB_VERSION_INFO")
    public abstract void deleteAll();

    @Query("DELETE FROM DB_VERSION_INFO WHERE VERSION_ID = :versionId")
    public abstract void deleteByVersionId(long versionId);

    @Query("SELECT * FROM DB_VERSION_INFO")
    public abstract List<DbVersionInfo> getAll();

    /**
     * Returns null when no row matches; if several rows share the VERSION_ID, only the first one
     * the cursor yields comes back.
     */
    @Query("SELECT * FROM DB_VERSION_INFO WHERE VERSION_ID = :versionId")
    public abstract DbVersionInfo queryByVersionId(long versionId);

}
