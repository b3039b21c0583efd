/*
 * Upload filter that lets a log directory upload at once when it holds an exception log with data,
 * and otherwise passes the decision to the next filter. findExceptionLog looks up each of the
 * three exception log names (left, right and single ear) in the directory and returns the first
 * child whose size is positive. filter turns a found child into ALLOW and no match into NEXT, and
 * it never denies or throws.
 */
package com.huawei.audiodevicekit.logreport.upload.filter;

import android.content.Context;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.logreport.appender.LogFile;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicy;
import com.huawei.audiodevicekit.logreport.upload.exception.UploadException;

import java.util.Arrays;
import java.util.List;

/**
 * Allows the upload when the directory holds a non-empty exception log.
 */
@AutoSpi(value = UploadFilter.class)
public class ExceptionLogFilter implements UploadFilter {
    /**
     * Checked in this order: left, right, single; the search stops at the first non-empty one, so
     * only that one counts.
     */
    private static final List<LogFile> EXCEPTION_LOGS = Arrays.asList(
            new LogFile(ReportBusiness.EXCEPTION_LOG, ReportEarSide.LEFT),
            new LogFile(ReportBusiness.EXCEPTION_LOG, ReportEarSide.RIGHT),
            new LogFile(ReportBusiness.EXCEPTION_LOG, ReportEarSide.SINGLE));

    @Override
    public FilterResult filter(Context context, UploadPolicy policy, DirAppender logFile) throws UploadException {
        FileAppender childByName = findExceptionLog(logFile);
        if (childByName != null) {
            return FilterResult.ALLOW;
        }
        return FilterResult.NEXT;
    }

    private FileAppender findExceptionLog(DirAppender logFile) {
        for (LogFile fileName : EXCEPTION_LOGS) {
            FileAppender child = logFile.getChildByName(fileName.filename());
            // A missing child is skipped here, and an existing empty one is skipped by the size
            // check below; both fall through to the next name.
            if (child == null) {
                continue;
            }
            if (child.size() > 0) {
                return child;
            }
        }
        return null;
    }

    /**
     * Priority 0 sits between LatestModifiedFilter at -1 and IntervalFilter at 1.
     */
    @Override
    public int priority() {
        return 0;
    }
}
