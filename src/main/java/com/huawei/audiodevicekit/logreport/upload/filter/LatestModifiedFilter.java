/*
 * Decides on a log directory by its size and by when it was last modified. A directory whose size
 * in KB is 0 is denied outright. One modified within the policy's modified interval passes to the
 * next filter. One left unmodified for longer than that interval is allowed, and a warning logs
 * its size.
 */
package com.huawei.audiodevicekit.logreport.upload.filter;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.logreport.AppenderManager;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicy;
import com.huawei.audiodevicekit.logreport.upload.exception.UploadException;

import java.util.concurrent.TimeUnit;

/**
 * Denies empty logs and allows logs not modified within the policy's interval.
 */
@AutoSpi(value = UploadFilter.class)
public class LatestModifiedFilter implements UploadFilter {
    private static final String TAG = "DataReport_LatestModifiedFilter";

    @Override
    public FilterResult filter(Context context, UploadPolicy policy, DirAppender logFile) throws UploadException {
        long size = AppenderManager.sizeInKb(logFile);
        // The test uses the KB figure from sizeInKb, not the raw size, and it returns DENY rather
        // than throwing.
        if (size == 0) {
            return FilterResult.DENY;
        }
        // Example: with an interval of 600 s and a last modification at M ms, the result is NEXT
        // before M + 600,000 and ALLOW from that moment on.
        if (logFile.latestModified() + TimeUnit.SECONDS.toMillis(policy.getModifiedIntervalInSeconds())
                > System.currentTimeMillis()) {
            return FilterResult.NEXT;
        }
        Plugin.get(Logger.class).w(TAG, "file %s, upload for last modified out date, size=%d KB",
                AppenderManager.log(context, logFile), size);
        return FilterResult.ALLOW;
    }

    /**
     * -1 is the lowest priority among the filters shown.
     */
    @Override
    public int priority() {
        return -1;
    }
}
