/*
 * Rejects log directories that hold too little data to upload, and does so by throwing rather than
 * by returning DENY. An empty directory, judged on its raw size, throws LogFileEmpty. A directory
 * whose KB size is below the policy's getLogSizeInKb throws LogSizeTooSmall. Otherwise the filter
 * logs the size and returns NEXT, so it never allows an upload by itself.
 */
package com.huawei.audiodevicekit.logreport.upload.filter;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.logreport.AppenderManager;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicy;
import com.huawei.audiodevicekit.logreport.upload.exception.LogFileEmpty;
import com.huawei.audiodevicekit.logreport.upload.exception.LogSizeTooSmall;
import com.huawei.audiodevicekit.logreport.upload.exception.UploadException;

/**
 * Rejects empty logs and logs smaller than the policy's size.
 */
@AutoSpi(value = UploadFilter.class)
public class LogSizeFilter implements UploadFilter {
    private static final String TAG = "DataReport_LogSizeFilter";

    @Override
    public FilterResult filter(Context context, UploadPolicy policy, DirAppender logFile) throws UploadException {
        int logSize = policy.getLogSizeInKb();

        // The raw size is checked before the KB size, so an empty directory gets its own
        // LogFileEmpty exception instead of LogSizeTooSmall.
        if (logFile.size()  == 0) {
            Plugin.get(Logger.class).w(TAG, "log file is empty:%s", AppenderManager.log(context, logFile));
            throw new LogFileEmpty(logFile.toString());
        }
        long size = AppenderManager.sizeInKb(logFile);
        // Example: with a policy of 100 KB, a 99 KB directory throws and a 100 KB one passes,
        // because the comparison is strict.
        if (size < logSize) {
            Plugin.get(Logger.class).w(TAG, "file %s, size=%d KB, do not upload for size ",
                    AppenderManager.log(context, logFile), size);
            throw new LogSizeTooSmall(logFile.toString(), size);
        }
        Plugin.get(Logger.class).w(TAG, "file %s, size=%d KB ", AppenderManager.log(context, logFile), size);
        return FilterResult.NEXT;
    }

    @Override
    public int priority() {
        return 2;
    }
}
