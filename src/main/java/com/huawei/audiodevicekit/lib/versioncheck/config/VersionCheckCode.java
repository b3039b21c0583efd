/*
 * Maps each version-check outcome to a fixed integer code and a short description, which callers
 * read back through getCode and getMsg; toString prints both.
 */
package com.huawei.audiodevicekit.lib.versioncheck.config;

/**
 * Result codes of a version check. Errors are negative; among the successes, every code up to
 * SUCCESS_NO_VERSION_NEED_TO_UPGRADE means there is nothing to show.
 */
public enum VersionCheckCode {
    /**
     * The four failures take -4 to -1, so any code below 0 marks an error.
     */
    ERROR_NETWORK_EXCEPTION(-4, "网络异常"),

    ERROR_GET_DEVICE_INFO_FAIL(-3, "获取设备信息失败"),

    ERROR_FIRMWARE_SPP_DISCONNECT(-2, "固件检查时SPP断开"),

    ERROR_APP_CHECK_ERROR(-1, "应用版本检查失败"),

    SUCCESS_NO_NEED_DEAL_DATA_BY_CODE(0, "无需处理数据"),

    SUCCESS_NO_VERSION_NEED_TO_UPGRADE(1, "没有需要升级的版本"),

    /**
     * From 2 upward each code names which kinds of new version were found: firmware, the current
     * app, other apps, or a mix of these.
     */
    SUCCESS_ONLY_HAS_FIRMWARE_VERSION(2, "只有固件新版本"),

    SUCCESS_ONLY_HAS_CURRENT_APP_VERSION(3, "只有当前应用新版本"),

    SUCCESS_ONLY_HAS_OTHER_APP_VERSION(4, "只有其他应用新版本"),

    SUCCESS_HAS_MULTIPLE_OTHER_APP_VERSIONS(5, "有多个其他应用新版本"),

    SUCCESS_HAS_FIRMWARE_AND_OTHER_VERSIONS(6, "有固件和其他新版本"),

    SUCCESS_HAS_CURRENT_APP_AND_OTHER_VERSIONS(7, "有当前应用和其他新版本");

    private final int code;
    private final String desc;

    VersionCheckCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return desc;
    }

    @Override
    public String toString() {
        return "VersionCheckCode{"
                + "code=" + code
                + ", desc='" + desc + '\''
                + '}';
    }
}
