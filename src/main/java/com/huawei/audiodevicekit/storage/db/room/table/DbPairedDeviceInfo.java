/*
 * Maps DB_PAIRED_DEVICE_INFO rows, each linking a HEADSET_MAC to one PDL entry with its type,
 * name, AUDIO_DEVICE_MAC and three int states. Private fields reach Room through plain
 * getter/setter pairs.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device that is paired with a headset (its PDL list), stored with encrypted macs.
 */
@Entity(tableName = "DB_PAIRED_DEVICE_INFO")
public class DbPairedDeviceInfo {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    /**
     * No unique constraint is declared on HEADSET_MAC or AUDIO_DEVICE_MAC, so the same pair can be
     * stored in several rows with distinct _id values.
     */
    @ColumnInfo(name = "HEADSET_MAC")
    private String headsetMac;

    /**
     * An int code stored as set; this class gives its values no meaning.
     */
    @ColumnInfo(name = "PDL_DEVICE_TYPE")
    private int pdlDeviceType;

    @ColumnInfo(name = "PDL_DEVICE_NAME")
    private String pdlDeviceName;

    @ColumnInfo(name = "AUDIO_DEVICE_MAC")
    private String audioDeviceMac;

    /**
     * CONNECT_STATE, PRIMARY_STATE and BACK_CONN_PERMIT are ints with no range check, stored as
     * set and 0 when never set.
     */
    @ColumnInfo(name = "CONNECT_STATE")
    private int connectState;

    @ColumnInfo(name = "PRIMARY_STATE")
    private int primaryState;

    @ColumnInfo(name = "BACK_CONN_PERMIT")
    private int backConnPermit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeadsetMac() {
        return headsetMac;
    }

    public void setHeadsetMac(String headsetMac) {
        this.headsetMac = headsetMac;
    }

    public int getPdlDeviceType() {
        return pdlDeviceType;
    }

    public void setPdlDeviceType(int pdlDeviceType) {
        this.pdlDeviceType = pdlDeviceType;
    }

    public String getPdlDeviceName() {
        return pdlDeviceName;
    }

    public void setPdlDeviceName(String pdlDeviceName) {
        this.pdlDeviceName = pdlDeviceName;
    }

    public String getAudioDeviceMac() {
        return audioDeviceMac;
    }

    public void setAudioDeviceMac(String audioDeviceMac) {
        this.audioDeviceMac = audioDeviceMac;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    public int getPrimaryState() {
        return primaryState;
    }

    public void setPrimaryState(int primaryState) {
        this.primaryState = primaryState;
    }

    public int getBackConnPermit() {
        return backConnPermit;
    }

    public void setBackConnPermit(int backConnPermit) {
        this.backConnPermit = backConnPermit;
    }
}
