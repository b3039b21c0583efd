/*
 * Wraps the raw bytes of one record and holds the fields a resolver pulls out of them. Only the
 * bytes are set at construction; the parsed fields are written later through the setters. Until
 * then the numbers read 0 and the strings null, and that looks the same as a real zero, so callers
 * should read them only after the resolver has filled them.
 */
package com.huawei.audiodevicekit.framework.bigdata.resolve;

import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;

/**
 * One record (CHR) of a big data payload: its raw bytes and the fields a resolver reads from them.
 */
public class Chr {
    /**
     * Final and stored as passed in, not copied, so changes to that ByteArr elsewhere show up
     * through getChr.
     */
    private final ByteArr chr;

    private String dataType;

    private int primaryEar;

    private int logicEarSize;

    private int coreId;

    private int info2;

    /**
     * Timestamp and psn are long, not int, so they hold values wider than 32 bits without
     * overflow.
     */
    private long timestamp;

    private int version;

    private long psn;

    private String info3;

    private String eventId;

    /**
     * Stores only the bytes; no field is parsed here, so every getter but getChr returns its
     * default until a setter runs.
     */
    public Chr(ByteArr chr) {
        this.chr = chr;
    }

    /**
     * The raw bytes of the record.
     */
    public ByteArr getChr() {
        return chr;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getPrimaryEar() {
        return primaryEar;
    }

    public void setPrimaryEar(int primaryEar) {
        this.primaryEar = primaryEar;
    }

    public int getLogicEarSize() {
        return logicEarSize;
    }

    public void setLogicEarSize(int logicEarSize) {
        this.logicEarSize = logicEarSize;
    }

    public int getCoreId() {
        return coreId;
    }

    public void setCoreId(int coreId) {
        this.coreId = coreId;
    }

    public int getInfo2() {
        return info2;
    }

    public void setInfo2(int info2) {
        this.info2 = info2;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getPsn() {
        return psn;
    }

    public void setPsn(long psn) {
        this.psn = psn;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
