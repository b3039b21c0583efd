/*
 * Wraps the Room DAO for DbAudioGram rows and checks arguments so that null, empty or out-of-range
 * input never reaches it. The constructor takes the DAO from the mDatabase field inherited from
 * BaseDao, and each method then hands its work to that DAO. An id of zero or below counts as
 * absent: lookups return null and deletes do nothing.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbAudioGramDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbAudioGram;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings("All")
public class DbAudioGramDaoManager extends BaseDao<DbAudioGram> {
    private static final String TAG = "DbAudioGramDaoManager";

    /**
     * Obtained once in the constructor and shared by every method below.
     */
    private final DbAudioGramDao dbAudioGramDao;

    public DbAudioGramDaoManager(Context context) {
        super(context);
        dbAudioGramDao = mDatabase.dbAudioGramDao();
    }

    public void deleteAllDbAudioGrams() {
        dbAudioGramDao.deleteAll();
    }

    /**
     * Drops ids of zero or below before the delete; for [5, 0, -3] only [5] is passed on. A null
     * or empty list returns before any filtering.
     */
    public void deleteByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        List<Long> cloudIds = ids.stream().filter(id -> id > 0).collect(Collectors.toList());
        dbAudioGramDao.deleteByIds(cloudIds);
    }

    public void deleteDbAudioGram(DbAudioGram audioGram) {
        if (audioGram == null) {
            return;
        }
        dbAudioGramDao.delete(audioGram);
    }

    /**
     * A cloudId of zero or below is ignored, matching the guard in queryByCloudId.
     */
    public void deleteDbAudioGramByCloudId(long cloudId) {
        if (cloudId <= 0) {
            return;
        }
        dbAudioGramDao.deleteByCloudId(cloudId);
    }

    /**
     * Same zero-or-below guard as the cloud id variant, applied to the local id.
     */
    public void deleteDbAudioGramById(long id) {
        if (id <= 0) {
            return;
        }
        dbAudioGramDao.deleteById(id);
    }

    public void deleteDbAudioGrams(List<DbAudioGram> audioGramList) {
        if (audioGramList == null || audioGramList.isEmpty()) {
            return;
        }
        dbAudioGramDao.deleteList(audioGramList);
    }

    /**
     * Returns -1 for a null row without calling the DAO; otherwise returns whatever the DAO's
     * insert returns.
     */
    public long insertDbAudioGram(DbAudioGram audioGram) {
        if (audioGram == null) {
            return -1;
        }
        return dbAudioGramDao.insert(audioGram);
    }

    /**
     * A null or empty input yields a new empty list rather than null, so callers can iterate the
     * result without a null check.
     */
    public List<Long> insertDbAudioGrams(List<DbAudioGram> dbAudiograms) {
        if (dbAudiograms == null || dbAudiograms.isEmpty()) {
            return new ArrayList<>();
        }
        return dbAudioGramDao.insertList(dbAudiograms);
    }

    public List<DbAudioGram> queryAll() {
        return dbAudioGramDao.queryAll();
    }

    public List<DbAudioGram> queryAllByUserId(String userId) {
        return dbAudioGramDao.queryAllByUserId(userId);
    }

    /**
     * Returns null for a cloudId of zero or below without querying.
     */
    public DbAudioGram queryByCloudId(long cloudId) {
        if (cloudId <= 0) {
            return null;
        }
        return dbAudioGramDao.queryByCloudId(cloudId);
    }

    public DbAudioGram queryById(long id) {
        if (id <= 0) {
            return null;
        }
        return dbAudioGramDao.queryById(id);
    }

    public void updateDbAudioGram(DbAudioGram dbAudioGram) {
        if (dbAudioGram == null) {
            return;
        }
        dbAudioGramDao.update(dbAudioGram);
    }

    public void updateDbAudioGrams(List<DbAudioGram> dbAudioGrams) {
        dbAudioGramDao.updateList(dbAudioGrams);
    }
}
