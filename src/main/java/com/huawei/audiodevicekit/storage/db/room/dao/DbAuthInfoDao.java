/*
 * Defines the Room queries for the T_AUTH_INFO table, which hold one auth key per device: read by
 * device id, insert or replace, update by primary key, and delete by device or delete all rows.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbAuthInfo;

import java.util.List;

@Dao
public abstract class DbAuthInfoDao {

    /**
     * Returns null when no row has this device id; when several do, only the first row returned is
     * mapped.
     */
    @Query("SELECT * FROM T_AUTH_INFO WHERE DEVICE_ID = :deviceId")
    public abstract DbAuthInfo queryByDeviceId(long deviceId);

    /**
     * On a key conflict, REPLACE overwrites the existing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbAuthInfo authInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<DbAuthInfo> list);

    @Update
    public abstract void update(DbAuthInfo authInfo);

    @Query("DELETE FROM T_AUTH_INFO WHERE DEVICE_ID = :deviceId")
    public abstract void deleteByDeviceId(long deviceId);

    @Query("DELETE FROM T_AUTH_INFO")
    public abstract void deleteAll();
}
