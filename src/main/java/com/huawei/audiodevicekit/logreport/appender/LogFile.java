/*
 * Maps between a log's business, ear side and optional device details and a file name of the form
 * business_earside_log or business_earside_log_productId_version_snSha256. filename builds the
 * name and parseFile reverses it. Underscores inside the enum names are written as hyphens, so
 * underscore stays the field separator.
 */
package com.huawei.audiodevicekit.logreport.appender;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Locale;

/**
 * LogFile文件 Business_EarSide_log_ProductId_Version_SN
 *
 */
public class LogFile {
    private static final String TAG = "DataReport_LogFile";

    private ReportBusiness business;
    private ReportEarSide earSide;
    private String productId;
    private String softVersion;
    private String snSha256;
    /**
     * Set only by the three-argument constructor and not part of the file name, so parseFile
     * always yields false.
     */
    private boolean isRotated;

    /**
     * Leaves business and earSide null, and filename dereferences both, so filename throws on an
     * instance made this way.
     */
    public LogFile() {
    }

    public LogFile(ReportBusiness business, ReportEarSide earSide) {
        this(business, earSide, false);
    }

    public LogFile(ReportBusiness business, ReportEarSide earSide, boolean isRotated) {
        this.business = business;
        this.earSide = earSide;
        this.isRotated = isRotated;
    }

    public LogFile(ReportBusiness business, ReportEarSide earSide, String productId, String softVersion,
        String snSha256) {
        this.business = business;
        this.earSide = earSide;
        this.productId = productId;
        this.softVersion = softVersion;
        this.snSha256 = snSha256;
    }

    /**
     * 解析文件名
     *
     * @param filename filename
     * @return LogFile
     */
    public static LogFile parseFile(String filename) {
        String[] parts = filename.split("_");
        // Any other part count returns null. The third part is not checked against log, and a
        // product id or version containing an underscore adds parts and fails here.
        if (parts.length != 3 && parts.length != 6) {
            Plugin.get(Logger.class).e(TAG, "%s is not valid", filename);
            return null;
        }
        ReportBusiness business = ReportBusiness.parse(parts[0].replace("-", "_"));
        ReportEarSide earSide = ReportEarSide.parse(parts[1].replace("-", "_"));
        if (parts.length == 6) {
            // For a_b_log_p1_v2_h3, parts 3 to 5 become productId p1, softVersion v2 and snSha256
            // h3.
            return new LogFile(business, earSide, parts[3], parts[4], parts[5]);
        } else {
            return new LogFile(business, earSide);
        }
    }


    /**
     * 生成日志文件名（小写）
     *
     * @return filename
     */
    public String filename() {
        String businessName = business.getName().replace("_", "-");
        String earSideName = earSide.getName().replace("_", "-");
        // Only this fixed prefix is lowercased; productId, version and hash are appended as given.
        StringBuilder filename = new StringBuilder((businessName + "_" + earSideName + "_log").toLowerCase(Locale.ENGLISH));
        // Each detail is skipped when empty, so a name with only one or two of them has four or
        // five parts, which parseFile rejects.
        if (!StringUtils.isEmpty(productId)) {
            filename.append("_").append(productId);
        }
        if (!StringUtils.isEmpty(softVersion)) {
            filename.append("_").append(softVersion);
        }
        if (!StringUtils.isEmpty(snSha256)) {
            filename.append("_").append(snSha256);
        }
        return filename.toString();
    }

    public ReportBusiness getBusiness() {
        return business;
    }

    public ReportEarSide getEarSide() {
        return earSide;
    }

    public boolean isRotated() {
        return isRotated;
    }

    @NonNull
    @Override
    public String toString() {
        return filename();
    }
}
