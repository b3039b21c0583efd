/*
 * Declares the Room operations on DB_PAIRED_DEVICE_INFO: a list insert that replaces rows on
 * conflict, a full delete, a delete by HEADSET_MAC and a read of every row.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbPairedDeviceInfo;

import java.util.List;

/**
 * Rows of DB_PAIRED_DEVICE_INFO.
 */
@Dao
public abstract class DbPairedDeviceInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<DbPairedDeviceInfo> infos);

    @Query("DELETE FROM DB_PAIRED_DEVICE_INFO")
    public abstract void deleteAll();

    /**
     * A null headsetMac matches no row, because HEADSET_MAC = NULL is never true in SQL.
     */
    @Query("DELETE FROM DB_PAIRED_DEVICE_INFO WHERE HEADSET_MAC = :headsetMac")
    public abstract void deleteByMac(String headsetMac);

    @Query("SELECT * FROM DB_PAIRED_DEVICE_INFO")
    public abstract List<DbPairedDeviceInfo> queryAllInfo();

}
