/*
 * Declares, for Room, the writes and queries on the DB_THEME_INFO table. Room supplies the bodies
 * of the abstract methods. The one concrete method reuses the in-use query with its flag fixed to
 * true.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;

import java.util.List;

/**
 * Rows of DB_THEME_INFO, one per device mac.
 */
@Dao
public abstract class DbThemeInfoDao {
    /**
     * When the new row clashes with an existing row on a unique key, SQLite's REPLACE deletes the
     * old row and inserts this one, so insert also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbThemeInfo info);

    @Update
    public abstract void updateOne(DbThemeInfo info);

    @Update
    public abstract void updateList(List<DbThemeInfo> infos);

    @Query("SELECT * FROM DB_THEME_INFO")
    public abstract List<DbThemeInfo> findAll();

    @Query("SELECT * FROM DB_THEME_INFO WHERE MAC = :mac")
    public abstract DbThemeInfo queryByMac(String mac);

    @Query("SELECT * FROM DB_THEME_INFO WHERE THEME_ID = :themeId")
    public abstract List<DbThemeInfo> queryByThemeId(String themeId);

    @Query("SELECT * FROM DB_THEME_INFO WHERE IN_USE = :inUse ORDER BY UPDATE_TIME DESC")
    public abstract List<DbThemeInfo> queryByInUseOrderByUpdateTime(boolean inUse);

    /**
     * LIMIT 1 keeps only the newest row by UPDATE_TIME, and the result is null when no row matches
     * the flag.
     */
    @Query("SELECT * FROM DB_THEME_INFO WHERE IN_USE = :inUse ORDER BY UPDATE_TIME DESC LIMIT 1")
    public abstract DbThemeInfo queryLastInUseTheme(boolean inUse);

    /**
     * Themes in use, the most recently updated first.
     *
     * @return themes in use
     */
    public List<DbThemeInfo> queryInUseDbThemeOrderByUpdateTime() {
        return queryByInUseOrderByUpdateTime(true);
    }
}
