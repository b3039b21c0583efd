package com.huawei.audiodevicekit.minedex.bean;

/**
 * One subtitle of a guidance video: the text resource name shown while the playback position
 * (in milliseconds) is between startTime and endTime.
 */
public class TimeContentBean {
    private int startTime;

    private int endTime;

    private String content;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }
}
