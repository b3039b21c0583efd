/*
 * Mutable record of one reported file: its business and side, name, size and CRC-32, reliability,
 * stored path, validity, frame total, retry count, start and end times, and whether each frame is
 * answered. Fields are set one by one through setters and keep Java defaults until then, so a
 * partly filled DataFile reads null, zero or false for whatever is still missing.
 */
package com.huawei.audiodevicekit.datareport.receiver.datarouter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.datareport.receiver.ReportReliability;

import java.util.Date;

/**
 * A file that the headset reports, received frame by frame by FileMachine (data of the
 * DataReport namespace, see GeneratedMetaProcessor).
 */
public class DataFile {
    private ReportBusiness business;
    private ReportEarSide earSide;
    private String name;
    /**
     * An int, so the size is limited to Integer.MAX_VALUE bytes.
     */
    private int size;
    /**
     * A CRC-32 value at or above 0x80000000 is held as a negative int. Compare values bit for bit,
     * for example with Integer.toUnsignedLong, rather than by sign.
     */
    private int crc32;
    /**
     * Null until it is set, not NONE, so a reader must handle null as well as the two enum values.
     */
    private ReportReliability reliability;
    private String path;
    /**
     * Defaults to false, so a file reads as invalid until setValid(true) is called.
     */
    private boolean isValid;
    private int totalFrameSize;
    private int retryTime;
    /**
     * Date objects are mutable and stored and returned by reference, so changing the returned Date
     * also changes this file's time.
     */
    private Date startTime;
    private Date endTime;
    private boolean isNeedResponse;

    public ReportBusiness getBusiness() {
        return business;
    }

    public void setBusiness(ReportBusiness business) {
        this.business = business;
    }

    public ReportEarSide getEarSide() {
        return earSide;
    }

    public void setEarSide(ReportEarSide earSide) {
        this.earSide = earSide;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCrc32() {
        return crc32;
    }

    public void setCrc32(int crc32) {
        this.crc32 = crc32;
    }

    public ReportReliability getReliability() {
        return reliability;
    }

    public void setReliability(ReportReliability reliability) {
        this.reliability = reliability;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public int getTotalFrameSize() {
        return totalFrameSize;
    }

    public void setTotalFrameSize(int totalFrameSize) {
        this.totalFrameSize = totalFrameSize;
    }

    public int getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Whether each frame is answered with its state.
     *
     * @return true to answer each frame
     */
    public boolean isNeedResponse() {
        return isNeedResponse;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out path, the start and end times and isNeedResponse. Log lines built from it do
        // not show where the file was stored or when it was received.
        return "DataFile{business=" + business + ", earSide=" + earSide + ", name='" + name + "', size=" + size
                + ", crc32=" + crc32 + ", reliability=" + reliability + ", isValid=" + isValid
                + ", totalFrameSize=" + totalFrameSize + ", retryTime=" + retryTime + '}';
    }
}
