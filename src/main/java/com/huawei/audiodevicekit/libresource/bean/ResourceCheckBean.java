/*
 * Gson-bound record of one check entry. Each field maps to the JSON key of the same name, and the
 * class adds plain getters and setters and a toString for logging.
 */
package com.huawei.audiodevicekit.libresource.bean;

import com.google.gson.annotations.SerializedName;

public class ResourceCheckBean {

    @SerializedName("id")
    private int id;

    @SerializedName("paramId")
    private String paramId;

    @SerializedName("fieldId")
    private String fieldId;

    /**
     * The JSON key keeps the "is" prefix, so payloads must send "isAutoDownload". Gson fills
     * fields directly, so setter names play no part in parsing.
     */
    @SerializedName("isAutoDownload")
    private boolean isAutoDownload;

    @SerializedName("hasSubResource")
    private boolean hasSubResource;

    public String getFieldId() {
        return fieldId;
    }

    public int getId() {
        return id;
    }

    public String getParamId() {
        return paramId;
    }

    public boolean isAutoDownload() {
        return isAutoDownload;
    }

    public boolean isHasSubResource() {
        return hasSubResource;
    }

    public void setAutoDownload(boolean autoDownload) {
        isAutoDownload = autoDownload;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setHasSubResource(boolean hasSubResource) {
        this.hasSubResource = hasSubResource;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, and a null paramId or fieldId prints as
        // 'null'.
        return "ResourceCheckBean{" +
                "id=" + id +
                ", paramId='" + paramId + '\'' +
                ", fieldId='" + fieldId + '\'' +
                ", isAutoDownload=" + isAutoDownload +
                ", hasSubResource=" + hasSubResource +
                '}';
    }
}
