/*
 * Maps the version number in an earphone data head to the resolver that parses that data, and
 * loads that resolver through SpiLoader.
 */
package com.huawei.audiodevicekit.framework.bigdata.resolve;

import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.resolve.light.LightResolver;
import com.huawei.audiodevicekit.framework.bigdata.resolve.multiple.MultipleResolver;
import com.huawei.audiodevicekit.framework.bigdata.resolve.multiplechange.MultipleChangeResolver;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;

public enum ResolverVersion {
    /**
     * 轻量级安装方式解析版本
     */
    LIGHT(LightResolver.class, 2),

    /**
     * 智能主动推荐安装方式解析版本
     */
    MULTIPLE(MultipleResolver.class, 3),

    /**
     * 智能主动推荐安装方式解析版本2.0
     */
    MULTIPLE_CHANGE(MultipleChangeResolver.class, 4);

    private final Class<? extends BigDataResolver> type;
    private final int version;

    ResolverVersion(Class<? extends BigDataResolver> type, int version) {
        this.type = type;
        this.version = version;
    }

    /**
     * Matches by number (2, 3 or 4); any other version, such as 5, falls back to LIGHT, and head
     * must be non-null.
     */
    public static ResolverVersion fromHeadVersion(EarphoneData.Head head) {
        for (ResolverVersion version : ResolverVersion.values()) {
            if (version.version == head.getVersion()) {
                return version;
            }
        }
        return LIGHT;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Each call asks SpiLoader for the resolver class tied to this constant.
     */
    public BigDataResolver instance() {
        return SpiLoader.load(BigDataResolver.class, type);
    }
}
