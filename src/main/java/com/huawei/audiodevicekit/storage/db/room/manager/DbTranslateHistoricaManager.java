/*
 * Gives BaseDao handling of translation-history rows and, at construction, takes the matching DAO
 * from the inherited mDatabase, which must already be set once super(context) returns; it adds no
 * operations of its own.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbTranslateHistoricaDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbTranslateHistorica;

/**
 * Manager of the translation records table.
 */
public class DbTranslateHistoricaManager extends BaseDao<DbTranslateHistorica> {
    private DbTranslateHistoricaDao mDao;

    public DbTranslateHistoricaManager(Context context) {
        super(context);
        mDao = mDatabase.dbTranslateHistoricaDao();
    }
}
