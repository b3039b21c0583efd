package com.huawei.audiodevicekit.logreport.appender;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;

import java.util.Objects;

/**
 * 日志目录，格式为ProductId_Version_ShaSn
 */
public class LogDir {
    private static final String TAG = "DataReport_LogDir";

    private final String productId;
    private final String version;
    private final String shaSn;

    public LogDir(String productId, String version, String shaSn) {
        this.productId = productId;
        this.version = version;
        this.shaSn = shaSn;
    }

    /**
     * The directory of a device: its product id, software version and the SHA-256 of its SN.
     * Returns null for an unknown device.
     */
    public static LogDir get(DeviceInfo device) {
        if (device == null) {
            return null;
        }
        return new LogDir(device.productId(), device.softwareVersion(), Sha256Utils.getSha256(device.sn()));
    }

    /**
     * 解析目录名。An upload directory name (LogUploadDir) carries a fourth part, the time, which is
     * not part of the LogDir.
     *
     * @param dirname directory name
     * @return LogDir, or null when the name does not parse
     */
    public static LogDir parseDir(String dirname) {
        String[] parts = dirname == null ? new String[0] : dirname.split("_");
        if (parts.length != 3 && parts.length != 4) {
            Plugin.get(Logger.class).e(TAG, "%s is not valid", dirname);
            return null;
        }
        return new LogDir(parts[0], parts[1], parts[2]);
    }

    /**
     * 生成日志目录名
     *
     * @return ProductId_Version_ShaSn
     */
    public String dirname() {
        return productId + "_" + version + "_" + shaSn;
    }

    public String getProductId() {
        return productId;
    }

    public String getVersion() {
        return version;
    }

    public String getShaSn() {
        return shaSn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        LogDir logDir = (LogDir) other;
        return Objects.equals(dirname(), logDir.dirname());
    }

    @Override
    public int hashCode() {
        return Objects.hash(dirname());
    }

    @NonNull
    @Override
    public String toString() {
        return dirname();
    }
}
