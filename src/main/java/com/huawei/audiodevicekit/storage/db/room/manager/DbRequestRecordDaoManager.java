/*
 * Stores one row per API request with its access time. It counts rows in a time window, either for
 * one API or for all of them, and deletes rows by time. insert rejects bad input and reports the
 * outcome as 0 or 1.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRequestRecordDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbRequestRecord;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 请求记录Dao管理类
 */
public class DbRequestRecordDaoManager extends BaseDao<DbRequestRecord> {
    private static final String TAG = DbRequestRecordDaoManager.class.getSimpleName();
    private DbRequestRecordDao mDao;

    public DbRequestRecordDaoManager(Context context) {
        super(context);
        mDao = mDatabase.dbRequestRecordDao();
    }

    /**
     * 获取指定时间内接口请求记录数量
     *
     * @param apiId api id
     * @param fromTime 起始时间
     * @param endTime 终止时间
     * @return 接口请求记录数量
     */
    public long count(String apiId, long fromTime, long endTime) {
        LogUtils.i(TAG, "count formTime: %s endTime: %s", fromTime, endTime);
        // The count is the size of the loaded list. An empty apiId counts rows of every API; for
        // example, three rows in the window across two APIs give 3.
        return TextUtils.isEmpty(apiId)
                ? mDao.queryByTime(fromTime, endTime).size()
                : mDao.queryByApiIdAndTime(apiId, fromTime, endTime).size();
    }

    /**
     * 按api id和访问时间删除请求记录
     *
     * @param apiId api id
     * @param endTime 访问时间
     */
    public void delete(String apiId, long endTime) {
        LogUtils.i(TAG, "delete endTime: %s", endTime);
        // apiId is passed to the DAO unchecked, unlike in insert.
        mDao.deleteByApiIdAndTime(apiId, endTime);
    }

    /**
     * 插入请求记录
     *
     * @param apiId api id
     * @param accessTime 访问时间
     * @return 0-插入失败，1-插入成功
     */
    public int insert(String apiId, long accessTime) {
        LogUtils.i(TAG, "insert accessTime: %s", accessTime);
        // Returns 0 for an empty apiId or a non-positive time. Otherwise it returns 1 once the DAO
        // call completes, without checking the DAO's result.
        if (TextUtils.isEmpty(apiId) || accessTime <= 0) {
            LogUtils.e(TAG, "insert fail, apiId or accessTime is empty");
            return 0;
        }
        DbRequestRecord record = new DbRequestRecord();
        record.setApiId(apiId);
        record.setAccessTime(accessTime);
        mDao.insert(record);
        return 1;
    }

    /**
     * 按访问时间删除请求记录
     *
     * @param endTime 访问时间
     */
    public void delete(long endTime) {
        LogUtils.i(TAG, "delete endTime: %s", endTime);
        // Deletes rows for every API, since no apiId is given.
        mDao.deleteByTime(endTime);
    }
}
