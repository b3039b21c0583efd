/*
 * Wraps the Room DAO for DbAudioGramRefinement rows, checking arguments before handing each call
 * to it. Numeric ids at or below zero and null or empty string ids count as absent: deletes do
 * nothing, single-row lookups return null and list lookups return a new empty list. Cloud ids here
 * are strings, so they are checked with TextUtils.isEmpty rather than a sign test.
 * queryByAudioGramId builds on queryListByAudioGramId and keeps only the first row of its result,
 * so both share the same id guard.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbAudioGramRefinementDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbAudioGramRefinement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("All")
public class DbAudioGramRefinementDaoManager extends BaseDao<DbAudioGramRefinement> {
    private static final String TAG = "DbAudioGramRefinementDaoManager";

    /**
     * Obtained once in the constructor from the inherited mDatabase and reused by every method.
     */
    private final DbAudioGramRefinementDao dbAudioGramRefinementDao;

    public DbAudioGramRefinementDaoManager(Context context) {
        super(context);
        dbAudioGramRefinementDao = mDatabase.dbAudioGramRefinementDao();
    }

    public void deleteAllDbAudioGramRefinements() {
        dbAudioGramRefinementDao.deleteAll();
    }

    /**
     * An id of zero or below returns without calling the DAO.
     */
    public void deleteAudioGramRefinementById(long audioGramRefinementId) {
        if (audioGramRefinementId <= 0) {
            return;
        }
        dbAudioGramRefinementDao.deleteById(audioGramRefinementId);
    }

    public void deleteDbAudioGramRefinement(DbAudioGramRefinement audioGramRefinement) {
        if (audioGramRefinement == null) {
            return;
        }
        dbAudioGramRefinementDao.delete(audioGramRefinement);
    }

    /**
     * TextUtils.isEmpty rejects both null and a zero-length cloudId, so neither reaches the DAO's
     * delete.
     */
    public void deleteDbAudioGramRefinementByCloudId(String cloudId) {
        if (TextUtils.isEmpty(cloudId)) {
            return;
        }
        dbAudioGramRefinementDao.deleteByCloudId(cloudId);
    }

    public void deleteDbAudioGramRefinements(List<DbAudioGramRefinement> audioGramRefinementList) {
        if (audioGramRefinementList == null || audioGramRefinementList.isEmpty()) {
            return;
        }
        dbAudioGramRefinementDao.deleteList(audioGramRefinementList);
    }

    /**
     * Returns -1 for a null row without calling the DAO; otherwise returns the DAO's insert
     * result.
     */
    public long insertDbAudioGramRefinement(DbAudioGramRefinement audioGramRefinement) {
        if (audioGramRefinement == null) {
            return -1;
        }
        return dbAudioGramRefinementDao.insert(audioGramRefinement);
    }

    /**
     * A null or empty list returns a new empty list, so the caller always gets a list it can
     * iterate.
     */
    public List<Long> insertDbAudioGramRefinements(List<DbAudioGramRefinement> audioGramRefinementList) {
        if (audioGramRefinementList == null || audioGramRefinementList.isEmpty()) {
            return new ArrayList<>();
        }
        return dbAudioGramRefinementDao.insertList(audioGramRefinementList);
    }

    public List<DbAudioGramRefinement> queryAll() {
        return dbAudioGramRefinementDao.queryAll();
    }

    /**
     * A null or empty userId short-circuits to a new empty list instead of querying, unlike the
     * audiogram manager, which passes userId straight through.
     */
    public List<DbAudioGramRefinement> queryAllByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<>();
        }
        return dbAudioGramRefinementDao.queryAllByUserId(userId);
    }

    /**
     * Takes the first element of queryListByAudioGramId, so when several refinements share one
     * audiogram id, the order the DAO returns decides which one comes back. It returns null for a
     * null or empty list, which includes any id of zero or below.
     */
    public DbAudioGramRefinement queryByAudioGramId(long audioGramId) {
        List<DbAudioGramRefinement> list = queryListByAudioGramId(audioGramId);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public DbAudioGramRefinement queryByCloudId(String cloudId) {
        if (TextUtils.isEmpty(cloudId)) {
            return null;
        }
        return dbAudioGramRefinementDao.queryByCloudId(cloudId);
    }

    /**
     * An id of zero or below returns null without querying.
     */
    public DbAudioGramRefinement queryById(long audioGramRefinementId) {
        if (audioGramRefinementId <= 0) {
            return null;
        }
        return dbAudioGramRefinementDao.queryById(audioGramRefinementId);
    }

    /**
     * An audioGramId of zero or below returns a new empty list, which queryByAudioGramId then
     * turns into null.
     */
    public List<DbAudioGramRefinement> queryListByAudioGramId(long audioGramId) {
        if (audioGramId <= 0) {
            return new ArrayList<>();
        }
        return dbAudioGramRefinementDao.queryByAudioGramId(audioGramId);
    }

    public void updateDbAudioGramRefinement(DbAudioGramRefinement dbAudioGramRefinement) {
        dbAudioGramRefinementDao.update(dbAudioGramRefinement);
    }

    public void updateDbAudioGramRefinements(List<DbAudioGramRefinement> dbAudioGramRefinements) {
        dbAudioGramRefinementDao.updateList(dbAudioGramRefinements);
    }
}
