/*
 * Holds one headset big-data event in a flat, mutable form: two identifying strings plus seven
 * text values whose names match the nested values of DftTransReportBean (info2, info3 and the five
 * device-information values under field 10). Every field is a String with a plain getter and
 * setter. Nothing here checks or converts them, and each stays null until set.
 */
package com.huawei.audiodevicekit.bigdata.bean;

/**
 * Headset big-data (DFT) event as uploaded: the event id and the fields taken from the headset's payload.
 */
public class HeadphonesBigDateUploadBean {
    /**
     * No default is given, so dataType, like every other field, reads null until a caller sets it.
     */
    private String dataType;

    private String eventId;

    private String info2;

    private String info3;

    /**
     * DftTransReportBean.Value carries text under two keys (4 and 7), but each deviceInfo field
     * here holds one String, so the caller that fills this bean picks which of the two goes in.
     */
    private String deviceInfoModule;

    private String deviceInfoTimestamp;

    private String deviceInfoSubmodule;

    private String deviceInfoS1;

    private String deviceInfoSwversion;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getDeviceInfoModule() {
        return deviceInfoModule;
    }

    public void setDeviceInfoModule(String deviceInfoModule) {
        this.deviceInfoModule = deviceInfoModule;
    }

    public String getDeviceInfoTimestamp() {
        return deviceInfoTimestamp;
    }

    public void setDeviceInfoTimestamp(String deviceInfoTimestamp) {
        this.deviceInfoTimestamp = deviceInfoTimestamp;
    }

    public String getDeviceInfoSubmodule() {
        return deviceInfoSubmodule;
    }

    public void setDeviceInfoSubmodule(String deviceInfoSubmodule) {
        this.deviceInfoSubmodule = deviceInfoSubmodule;
    }

    public String getDeviceInfoS1() {
        return deviceInfoS1;
    }

    public void setDeviceInfoS1(String deviceInfoS1) {
        this.deviceInfoS1 = deviceInfoS1;
    }

    public String getDeviceInfoSwversion() {
        return deviceInfoSwversion;
    }

    public void setDeviceInfoSwversion(String deviceInfoSwversion) {
        this.deviceInfoSwversion = deviceInfoSwversion;
    }
}
