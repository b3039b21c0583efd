package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbAudioGram;

import java.util.List;

/**
 * audio gram (audiometry)
 */
@Dao
public abstract class DbAudioGramDao {
    /**
     * insert one value to database
     *
     * @param audioGram Audio gram object
     * @return row id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @PrimaryKey(autoGenerate = true)
    public abstract long insert(DbAudioGram audioGram);

    /**
     * delete one value from database
     *
     * @param audioGram Audio gram object
     */
    @Delete
    public abstract void delete(DbAudioGram audioGram);

    /**
     * update one value to database
     *
     * @param audioGram Audio gram object
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DbAudioGram audioGram);


    /**
     * insert a list of values to database
     *
     * @return row ids
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertList(List<DbAudioGram> dbAudioGramList);

    /**
     * delete a list of values from database
     */
    @Delete
    public abstract void deleteList(List<DbAudioGram> dbAudioGramList);

    /**
     * update a list of values to database
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateList(List<DbAudioGram> dbAudioGramList);


    /**
     * query all audiometry
     *
     * @return Audio grams
     */
    @Query("SELECT * FROM DB_AUDIOGRAM")
    public abstract List<DbAudioGram> queryAll();

    /**
     * query all audiometry by user Id
     *
     * @param userId User ID
     * @return Audio grams
     */
    @Query("SELECT * FROM DB_AUDIOGRAM WHERE USER_INFO_ID = :userId")
    public abstract List<DbAudioGram> queryAllByUserId(String userId);

    /**
     * query one value by id
     *
     * @param id row id
     * @return Audio gram
     */
    @Query("SELECT * FROM DB_AUDIOGRAM WHERE ID = :id")
    public abstract DbAudioGram queryById(long id);

    /**
     * query one value by cloudId
     *
     * @param cloudId cloud id
     * @return Audio gram
     */
    @Query("SELECT * FROM DB_AUDIOGRAM WHERE CLOUD_ID = :cloudId")
    public abstract DbAudioGram queryByCloudId(long cloudId);

    /**
     * delete one value by Id
     *
     * @param id row id
     */
    @Query("DELETE FROM DB_AUDIOGRAM WHERE ID = :id")
    public abstract void deleteById(long id);

    /**
     * delete values by ids
     *
     * @param ids row id list
     */
    @Query("DELETE FROM DB_AUDIOGRAM WHERE ID IN (:ids)")
    public abstract void deleteByIds(List<Long> ids);

    /**
     * delete one value by cloudId
     *
     * @param cloudId cloud id
     */
    @Query("DELETE FROM DB_AUDIOGRAM WHERE CLOUD_ID = :cloudId")
    public abstract void deleteByCloudId(long cloudId);

    /**
     * delete all value
     */
    @Query("DELETE FROM DB_AUDIOGRAM")
    public abstract void deleteAll();


}
