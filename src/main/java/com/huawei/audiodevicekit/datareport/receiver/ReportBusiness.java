/*
 * Lists the report business types, each with a numeric value, a capability type byte, a beta-only
 * flag and an oversea flag. The two parse methods turn a wire value or a name back into a constant
 * and fall back to UNKNOWN. logBusinesses picks constants by their name suffix. filterBusinesses
 * reduces a collection to the entries allowed for the current beta and oversea state.
 */
package com.huawei.audiodevicekit.datareport.receiver;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 业务统计类型
 */
public enum ReportBusiness {
    BIG_DATA(0x01, (byte) 0x03, false),
    EXCEPTION_LOG(0x00, (byte) 0x04, false),
    COMMON_LOG(0x02, (byte) 0x05, false),
    BOX_COMMON_LOG(0x03, (byte) 0x06, false),
    FOTA_LOG(0x04, (byte) 0x07, false),
    SYS_HEALTH_LOG(0x05, (byte) 0x08, false),
    B_CORE_COMMON_LOG(0x06, (byte) 0x09, false),
    /**
     * This is the only constant built with the four-argument constructor, and its last argument
     * sets isSupportOversea to true. It is therefore the only one that survives filterBusinesses
     * in oversea mode.
     */
    RECORD_FILE_AUTO_TRANSFER(0x0B, (byte) 0x0A, false, true),
    /**
     * APP_COMPRESS_LOG ends with "_LOG", so logBusinesses includes it even though its capability
     * type is -1, the same as UNKNOWN.
     */
    APP_COMPRESS_LOG(100, (byte) -1, false),
    /**
     * Both parse methods return UNKNOWN when nothing matches, and filterBusinesses always drops
     * it.
     */
    UNKNOWN(-1, (byte)-1, false);

    private static final String TAG = "DataRouter_ReportBusiness";

    /**
     * 能力type值
     */
    private final byte capabilityType;

    /**
     * 业务区分值
     */
    private final int value;

    /**
     * 是否仅Beta版本支持
     */
    private final boolean isOnlyBetaVersion;

    /**
     * 是否海外使用
     */
    private final boolean isSupportOversea;

    ReportBusiness(final int value, final byte capabilityType, final boolean isOnlyBetaVersion) {
        // Defaults isSupportOversea to false, so every constant built with three arguments is
        // removed when running oversea.
        this(value, capabilityType, isOnlyBetaVersion, false);
    }

    ReportBusiness(final int value, final byte capabilityType, final boolean isOnlyBetaVersion, final boolean isSupportOversea) {
        this.value = value;
        this.capabilityType = capabilityType;
        this.isOnlyBetaVersion = isOnlyBetaVersion;
        this.isSupportOversea = isSupportOversea;
    }

    /**
     * 过滤业务集合：去除未知业务、非Beta版本下仅Beta支持的业务以及海外不支持的业务
     *
     * @param context 上下文
     * @param filters 过滤集合
     * @param isBetaVersion 是否为Beta版本
     * @param <T>     类型
     * @return 过滤后的使能集合
     */
    public static <T extends Collection<ReportBusiness>> Set<ReportBusiness> filterBusinesses(Context context,
            T filters, boolean isBetaVersion) {
        final Set<ReportBusiness> businesses = new HashSet<>();
        // The oversea state is read once per call and applied to every element.
        final boolean isOversea = Plugin.get(Properties.class).isOversea(context);
        for (final ReportBusiness business : filters) {
            if (business == UNKNOWN) {
                continue;
            }
            if (!isBetaVersion && business.isOnlyBetaVersion) {
                continue;
            }
            // Example in oversea mode: BIG_DATA has isSupportOversea false and is skipped, while
            // RECORD_FILE_AUTO_TRANSFER is kept.
            if (isOversea && !business.isSupportOversea) {
                continue;
            }
            businesses.add(business);
        }
        return businesses;
    }

    /**
     * 返回所有运维日志业务
     *
     * @return 包含的运维日志业务枚举类型
     */
    public static Set<ReportBusiness> logBusinesses() {
        final Set<ReportBusiness> reports = new HashSet<>();
        for (final ReportBusiness reportBusiness : values()) {
            // Selects by name suffix. This yields the constants from EXCEPTION_LOG through
            // B_CORE_COMMON_LOG plus APP_COMPRESS_LOG, but not BIG_DATA, RECORD_FILE_AUTO_TRANSFER
            // or UNKNOWN.
            if (reportBusiness.isLogFile()) {
                reports.add(reportBusiness);
            }
        }
        return reports;
    }

    /**
     * 通过业务区分值，返回业务类型
     *
     * @param ordinal 业务区分值
     * @return 业务类型
     */
    public static ReportBusiness parse(int ordinal) {
        // A linear scan that returns the first constant whose value matches. For example, 0x0B
        // gives RECORD_FILE_AUTO_TRANSFER, and 7 has no match and gives UNKNOWN.
        for (ReportBusiness reportBusiness : values()) {
            if (reportBusiness.value == ordinal) {
                return reportBusiness;
            }
        }
        return UNKNOWN;
    }

    /**
     * 通过业务名称（忽略大小写），返回业务类型
     *
     * @param type 业务名称
     * @return 业务类型
     */
    public static ReportBusiness parse(String type) {
        for (ReportBusiness reportBusiness : values()) {
            // The comparison ignores case, so "big_data" gives BIG_DATA. A null type never
            // matches, because equalsIgnoreCase(null) is false, so it yields UNKNOWN.
            if (reportBusiness.name().equalsIgnoreCase(type)) {
                return reportBusiness;
            }
        }
        return UNKNOWN;
    }

    /**
     * 获取能力type值
     *
     * @return 对应的type值
     */
    public byte getCapabilityType() {
        return capabilityType;
    }

    public String getName() {
        // A fixed English locale keeps the lowercase name independent of the device locale; under
        // a Turkish locale, for example, "I" would not lowercase to "i".
        return name().toLowerCase(Locale.ENGLISH);
    }

    public int getValue() {
        return value;
    }

    /**
     * 是否为一般运维类日志文件
     *
     * @return 是否为一般运维类日志文件
     */
    public boolean isLogFile() {
        return name().endsWith("_LOG");
    }

    public boolean isOnlyBetaVersion() {
        return isOnlyBetaVersion;
    }
}
