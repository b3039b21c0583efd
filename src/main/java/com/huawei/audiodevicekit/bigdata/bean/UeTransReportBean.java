package com.huawei.audiodevicekit.bigdata.bean;

/**
 * Headset user-experience (UE) event as uploaded: the payload with the event id, data type and software version set by the app.
 */
public class UeTransReportBean {
    private String ver;

    private String dataType;

    private String eventId;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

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
}
