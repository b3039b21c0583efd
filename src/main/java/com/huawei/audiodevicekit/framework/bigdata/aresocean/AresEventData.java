/*
 * Holds one merged earphone event line: the event codes joined with '#', plus the happen time and
 * head taken from the first event of the batch. createEvent builds it and Gson serializes it under
 * the annotated keys.
 */
package com.huawei.audiodevicekit.framework.bigdata.aresocean;

import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;

import com.google.gson.annotations.SerializedName;

public class AresEventData {
    @SerializedName("event_data")
    private String eventData;
    @SerializedName("happentime")
    private String happenTime;
    /**
     * Serialized as a nested JSON object under event_head.
     */
    @SerializedName("event_head")
    private EarphoneData.Head head;

    public String getEventData() {
        return eventData;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public EarphoneData.Head getHead() {
        return head;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setHead(EarphoneData.Head head) {
        this.head = head;
    }
}
