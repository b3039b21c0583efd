/*
 * Lists the places that can trigger an app and firmware version check, each with an int code and a
 * Chinese description; the description is only exposed through toString.
 */
package com.huawei.audiodevicekit.lib.versioncheck.config;

/**
 * VersionCheckType definition.
 */

public enum VersionCheckType {
    /**
     * INIT_TYPE uses -1, outside the codes 0 to 5 given to the real trigger points.
     */
    INIT_TYPE(-1, "初始检查类型"),

    ON_SPP_CONNECTED(0, "检查app和固件更新-蓝牙连接被动触发"),

    DEVICE_DETAIL_PAGE(1, "检查app和固件更新-在单品页面触发"),

    VERSION_CHECK_PAGE(2, "检查app和固件更新-在版本检查页面触发"),

    FAKE_DETAIL_PAGE(3, "检查app和固件更新-在FakeAudioDetailActivity页面触发"),

    METHOD_FACTORY(4, "检查app和固件更新-在MethodFactory内触发"),

    PRESET_DIALOG(5, "管家预置弹窗-在靠近发现弹窗点击时内触发");

    private int type;
    private String desc;

    VersionCheckType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "VersionCheckType{"
                + "type=" + type
                + ", desc='" + desc + '\''
                + '}';
    }
}
