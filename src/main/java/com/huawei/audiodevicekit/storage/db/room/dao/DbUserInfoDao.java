/*
 * Declares, for Room, inserts, a full delete and lookups on DB_USER_INFO. Room implements the
 * abstract methods, and getLoginUserInfos narrows the status lookup to one fixed value.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;

import java.util.List;

/**
 * Rows of DB_USER_INFO.
 */
@Dao
public abstract class DbUserInfoDao {
    /**
     * REPLACE makes a row that clashes on a unique key take the place of the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertInfo(DbUserInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertInfoList(List<DbUserInfo> infos);

    @Query("DELETE FROM DB_USER_INFO")
    public abstract void deleteAll();

    @Query("SELECT * FROM DB_USER_INFO")
    public abstract List<DbUserInfo> getUserInfos();

    @Query("SELECT * FROM DB_USER_INFO WHERE STATUS = :status")
    public abstract List<DbUserInfo> getUserInfosByStatus(int status);

    /**
     * Returns one row or null; when several rows match, only the first is kept.
     */
    @Query("SELECT * FROM DB_USER_INFO WHERE USER_ID = :userId")
    public abstract DbUserInfo getUserInfoWithUserId(String userId);

    /**
     * Rows whose STATUS is 1, the signed-in state.
     *
     * @return signed-in users
     */
    public List<DbUserInfo> getLoginUserInfos() {
        return getUserInfosByStatus(1);
    }
}
