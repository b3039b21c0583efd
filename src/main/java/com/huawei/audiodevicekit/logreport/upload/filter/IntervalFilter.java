/*
 * Throttles uploads for each log directory using a stored last-upload timestamp. The time is kept
 * in the Cache plugin under a key built from the directory's toString. saveUploadTime writes it
 * and getLastUploadTime reads it. filter throws IntervalTooShort while the policy's upload
 * interval has not yet passed since that time, and otherwise returns NEXT. Until a time has been
 * saved, the default of -1 makes every check pass.
 */
package com.huawei.audiodevicekit.logreport.upload.filter;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.logreport.AppenderManager;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicy;
import com.huawei.audiodevicekit.logreport.upload.exception.IntervalTooShort;
import com.huawei.audiodevicekit.logreport.upload.exception.UploadException;

import java.util.concurrent.TimeUnit;

/**
 * Rejects the upload while the policy's upload interval since the last upload has not passed.
 */
@AutoSpi(value = UploadFilter.class)
public class IntervalFilter implements UploadFilter {
    /**
     * The %s is the directory's toString, so two directories with equal strings share one stored
     * time.
     */
    private static final String UPLOAD_TIME_KEY_TMPL = "datareport.log_upload.%s.time";

    private static final String TAG = "DataReport_IntervalFilter";

    public long getLastUploadTime(DirAppender logFile) {
        // Returns -1 when nothing has been saved under this directory's key.
        return Plugin.get(Cache.class).getLong(ObjectUtils.format(UPLOAD_TIME_KEY_TMPL, logFile.toString()), -1);
    }

    @Override
    public FilterResult filter(Context context, UploadPolicy policy, DirAppender logFile) throws UploadException {
        long lastUploadTime = getLastUploadTime(logFile);
        // Example: with an interval of 3600 s and a last upload at T ms, every check before T +
        // 3,600,000 throws, and a check at or after that returns NEXT. With T = -1 the sum is
        // 3,599,999, which is far below the current epoch time, so the check passes.
        if (TimeUnit.SECONDS.toMillis(policy.getUploadIntervalInSeconds()) + lastUploadTime
                > System.currentTimeMillis()) {
            long size = AppenderManager.sizeInKb(logFile);
            Plugin.get(Logger.class).w(TAG, "file %s, do not upload for time, size=%d KB",
                    AppenderManager.log(context, logFile), size);
            throw new IntervalTooShort(logFile.tag(), lastUploadTime);
        }
        return FilterResult.NEXT;
    }

    @Override
    public int priority() {
        return 1;
    }

    /**
     * The time should be in epoch milliseconds, because filter compares it with
     * System.currentTimeMillis. It is stored under the same key that getLastUploadTime reads.
     */
    public void saveUploadTime(DirAppender logFile, long lastUploadTime) {
        String uploadTimeKey = ObjectUtils.format(UPLOAD_TIME_KEY_TMPL, logFile.toString());
        Plugin.get(Cache.class).save(uploadTimeKey, lastUploadTime);
    }
}
