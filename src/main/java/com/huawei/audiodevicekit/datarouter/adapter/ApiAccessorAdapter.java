/*
 * Stores and queries per-API access records through the request-record DAO from DBDataHelper,
 * logging each operation. Both delete methods call count first so they can return how many records
 * existed up to the cut-off time before removing them.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.http.ratelimit.ApiAccessor;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

@AutoSpi(Plugin.class)
public class ApiAccessorAdapter implements Plugin<ApiAccessor>, ApiAccessor {
    private static final String TAG = "AudioCloud_AccessLogImpl";

    @Override
    public int count(final String apiId, final long startTime, final long endTime) {
        // The DAO count is narrowed to int by a cast, so a total above Integer.MAX_VALUE would
        // wrap.
        int count = (int) DBDataHelper.getDbRequestRecordDaoManager().count(apiId, startTime, endTime);
        LogUtils.i(TAG, "count apiId: %s fromTime: %s endTime:%s count: %s", apiId, startTime, endTime, count);
        return count;
    }

    @Override
    public int delete(final String apiId, final long endTime) {
        // The count runs from time 0 to endTime and is taken before deleting, so the returned
        // number is the records present before removal, not a value reported by the DAO delete.
        int count = count(apiId, 0L, endTime);
        LogUtils.w(TAG, "delete apiId: %s endTime:%s count: %s", apiId, endTime, count);
        DBDataHelper.getDbRequestRecordDaoManager().delete(apiId, endTime);
        return count;
    }

    @Override
    public int insert(final String apiId, final long time) {
        LogUtils.i(TAG, "insert apiId: %s accessTime:%s", apiId, time);
        return DBDataHelper.getDbRequestRecordDaoManager().insert(apiId, time);
    }

    @NonNull
    @Override
    public ApiAccessor provide(@Nullable final ApiAccessor apiAccessor) {
        return this;
    }

    @Override
    public int delete(final long time) {
        // Counts from time 0 with an empty apiId, then calls the DAO delete that takes only a
        // time, and returns that earlier count.
        int count = count("", 0L, time);
        LogUtils.w(TAG, "delete endTime: %s count: %s", time, count);
        DBDataHelper.getDbRequestRecordDaoManager().delete(time);
        return count;
    }
}
