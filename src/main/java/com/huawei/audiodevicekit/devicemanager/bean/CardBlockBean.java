/*
 * Groups an array of card items under one block with a position, label tag, title key, icon string
 * and activity path. The constructor sets all six fields, but only activity path, items and the
 * icon string have setters, so position, label tag and title stay fixed after construction.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * CardBlockBean
 */
public class CardBlockBean {

    private int position;
    private String activityPath;
    private String ivLog;
    private String labelTag;
    private String titleId;
    private CardItemBean[] items;

    public CardBlockBean(int position, String labelTag, String titleId, String ivLog, String activityPath,
            CardItemBean[] items) {
        this.position = position;
        this.labelTag = labelTag;
        this.titleId = titleId;
        this.ivLog = ivLog;
        this.activityPath = activityPath;
        // The array is stored as passed, not copied, so the caller and getItems share one array.
        this.items = items;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public CardItemBean[] getItems() {
        return items;
    }

    public String getIvLog() {
        return ivLog;
    }

    public String getLabelTag() {
        return labelTag;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return titleId;
    }

    public void setActivityPath(String activityPath) {
        this.activityPath = activityPath;
    }

    public void setItems(CardItemBean[] items) {
        this.items = items;
    }

    public void setIvLog(String ivLog) {
        this.ivLog = ivLog;
    }
}
