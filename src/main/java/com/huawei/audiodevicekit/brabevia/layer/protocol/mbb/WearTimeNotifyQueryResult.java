/*
 * Holds a wear-time reminder query result: whether the reminder is open, its valid interval,
 * threshold, notify state and report type. The interval, threshold and report type start at -1 as
 * unset markers, the notify state at 0 and open at false. The fields are package-private, so
 * same-package code can reach them without the accessors, and toString prints all five.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 耳机佩戴时长提醒查询结果
 */
public class WearTimeNotifyQueryResult {

    /**
     * 是否打开耳机佩戴时长提醒
     */
    boolean open = false;

    /**
     * 提醒有效时段
     */
    int validInterval = -1;

    /**
     * 提醒阈值
     */
    int threshold = -1;

    /**
     * 提醒状态
     */
    int notifyState = 0;

    /**
     * 上报类型
     */
    int reportType = -1;

    /**
     * Returns -1 until setReportType runs, so callers can detect a report type that was never
     * filled in.
     */
    public int getReportType() {
        return reportType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setNotifyState(int notifyState) {
        this.notifyState = notifyState;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setValidInterval(int validInterval) {
        this.validInterval = validInterval;
    }

    @Override
    public String toString() {
        return "WearTimeNotifyQueryResult{" +
                "isOpen=" + open +
                ", validInterval=" + validInterval +
                ", threshold=" + threshold +
                ", notifyState=" + notifyState +
                ", reportType=" + reportType +
                '}';
    }
}
