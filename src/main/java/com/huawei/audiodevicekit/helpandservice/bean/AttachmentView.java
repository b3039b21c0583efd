/*
 * Plain holder; each field is null until set.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * One attachment of an operation resource: an image (downloadUrl) or a data value (JSON text).
 */
public class AttachmentView {
    private String name;
    private String label;
    /**
     * Filled for an image attachment; for a data attachment the JSON text sits in value instead,
     * so which field to read depends on the kind.
     */
    private String downloadUrl;
    /**
     * Raw JSON text, left unparsed here.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
