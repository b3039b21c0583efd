/*
 * Plain holder for one resource. Its strings are null until set, while attachments starts as an
 * empty list.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One resource of the operation service; times are millisecond timestamps as text.
 */
public class ResourceView {
    private String id;
    private String description;
    /**
     * The start and end times are strings, so a comparison needs them parsed as numbers first;
     * comparing the text can misorder values of different lengths.
     */
    private String startTime;
    private String endTime;
    /**
     * Starts empty, so getAttachments is non-null unless setAttachments(null) is called.
     */
    private List<AttachmentView> attachments = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<AttachmentView> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentView> attachments) {
        this.attachments = attachments;
    }
}
