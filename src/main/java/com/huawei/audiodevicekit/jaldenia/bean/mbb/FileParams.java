/*
 * Mutable set of file-transfer parameters: protocol version, whether retransmission is supported,
 * payload bytes per frame, maximum request length and device timeout. All start as empty or zero
 * until a caller sets them. toString lays them out as a multi-line block for logs.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import androidx.annotation.NonNull;

/**
 * 文件传输参数
 */
public class FileParams {
    /**
     * 协议版本号
     */
    private String version = "";
    /**
     * 是否支持重传
     */
    private boolean isSupportRetransmit = false;
    /**
     * 文件传输，每帧纯数据量
     */
    private int transferUnitSize = 0;
    /**
     * 请求最大长度
     */
    private long maxApplyDataSize = 0;
    /**
     * 设备超时时间
     */
    private int timeout = 0;

    /**
     * Uses long, unlike the int transfer unit size, so request lengths above the int range can be
     * held.
     */
    public long getMaxApplyDataSize() {
        return maxApplyDataSize;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Zero until set; code that divides a file into frames of this size must not use the default.
     */
    public int getTransferUnitSize() {
        return transferUnitSize;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSupportRetransmit() {
        return isSupportRetransmit;
    }

    public void setMaxApplyDataSize(long maxApplyDataSize) {
        this.maxApplyDataSize = maxApplyDataSize;
    }

    /**
     * The boolean field is named isSupportRetransmit, but the setter drops the prefix, and
     * isSupportRetransmit() is its getter.
     */
    public void setSupportRetransmit(boolean supportRetransmit) {
        this.isSupportRetransmit = supportRetransmit;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTransferUnitSize(int transferUnitSize) {
        this.transferUnitSize = transferUnitSize;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public String toString() {
        // Starts with a line separator so the block begins on a fresh log line, and ends each
        // value with the platform separator.
        return (System.lineSeparator())
            + "/******************日志参数******************"
            + (System.lineSeparator())
            + " *[协议版本]      :" + version + System.lineSeparator()
            + " *[是否支持重传]  :" + isSupportRetransmit + System.lineSeparator()
            + " *[每帧纯数据量]  :" + transferUnitSize + System.lineSeparator()
            + " *[请求最大长度]  :" + maxApplyDataSize + System.lineSeparator()
            + " *[设备超时时间]  :" + timeout + System.lineSeparator()
            + " *******************************************/";
    }
}
