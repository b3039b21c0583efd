/*
 * Declares the Room operations on DB_SILENT_UPGRADE_RECORD: an insert that replaces on conflict,
 * an update keyed on the primary key, deletes of all rows or one _id, and a read of every row.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;

import java.util.List;

/**
 * Rows of DB_SILENT_UPGRADE_RECORD.
 */
@Dao
public abstract class DbSilentUpgradeRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbSilentUpgradeRecord record);

    /**
     * Changes the row whose _id equals the record's id; a record with no matching row changes
     * nothing.
     */
    @Update
    public abstract void update(DbSilentUpgradeRecord record);

    @Query("DELETE FROM DB_SILENT_UPGRADE_RECORD")
    public abstract void deleteAll();

    @Query("DELETE FROM DB_SILENT_UPGRADE_RECORD WHERE _id = :id")
    public abstract void deleteById(long id);

    @Query("SELECT * FROM DB_SILENT_UPGRADE_RECORD")
    public abstract List<DbSilentUpgradeRecord> queryAllInfo();

}
