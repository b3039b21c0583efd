/*
 * Declares the queries and writes for the DB_AUDIOGRAM_REFINEMENT table, and Room turns each
 * annotation into the SQL run for that method. Lookups return a list, or a single entity that is
 * null when no row matches. Inserts and updates replace conflicting rows.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbAudioGramRefinement;

import java.util.List;

@Dao
public abstract class DbAudioGramRefinementDao {

    @Query("SELECT * FROM DB_AUDIOGRAM_REFINEMENT")
    public abstract List<DbAudioGramRefinement> queryAll();

    /**
     * The cloud ID here is a String, unlike the long used for audiograms. When several rows match,
     * only one is returned.
     */
    @Query("SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE CLOUD_ID = :cloudId")
    public abstract DbAudioGramRefinement queryByCloudId(String cloudId);

    @Query("SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE ID = :id")
    public abstract DbAudioGramRefinement queryById(long id);

    @Query("SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE AUDIOGRAM_ID = :audioGramId")
    public abstract List<DbAudioGramRefinement> queryByAudioGramId(long audioGramId);

    @Query("SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE USER_INFO_ID = :userId")
    public abstract List<DbAudioGramRefinement> queryAllByUserId(String userId);

    /**
     * REPLACE removes any conflicting row before inserting; the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(DbAudioGramRefinement audioGramRefinement);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertList(List<DbAudioGramRefinement> audioGramRefinements);

    @Delete
    public abstract void delete(DbAudioGramRefinement audioGramRefinement);

    @Delete
    public abstract void deleteList(List<DbAudioGramRefinement> audioGramRefinements);

    /**
     * Rows are matched by the entity's key; REPLACE resolves unique conflicts by removing the
     * other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DbAudioGramRefinement audioGramRefinement);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateList(List<DbAudioGramRefinement> audioGramRefinements);

    @Query("DELETE FROM DB_AUDIOGRAM_REFINEMENT")
    public abstract void deleteAll();

    @Query("DELETE FROM DB_AUDIOGRAM_REFINEMENT WHERE ID = :id")
    public abstract void deleteById(long id);

    /**
     * Takes a String, matching the String cloud ID used by queryByCloudId.
     */
    @Query("DELETE FROM DB_AUDIOGRAM_REFINEMENT WHERE CLOUD_ID = :cloudId")
    public abstract void deleteByCloudId(String cloudId);
}
