/*
 * Carries the outcome of a resource lookup or save back to callers: a validity flag set at
 * construction, then model, sub-model, file name, path, version and download time filled in
 * through setters. Fields left unset keep their Java defaults (null strings, zero, false), and
 * toString prints all of them.
 */
package com.huawei.libappresource.bean;

/**
 * (资源文件信息扩展类)
 */
public class ResourceFileInfo {
    /**
     * In ResourceSaveHelper this means the file exists or the write succeeded.
     */
    private boolean isValid;
    private String modelId;
    private String subModelId;
    private String fileName;
    private String filePath;
    /**
     * Filled from the saver or the download task; getResourceFileInfo sets -1 when the file is
     * missing.
     */
    private int resourceVersion;
    /**
     * Timestamp string from year down to hour, or empty when nothing was saved or found.
     */
    private String downloadTime;
    /**
     * Kept apart from isValid and changed only through setResults.
     */
    private boolean results;

    public ResourceFileInfo(boolean isValid) {
        this.isValid = isValid;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getModelId() {
        return modelId;
    }

    public int getResourceVersion() {
        return resourceVersion;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public boolean isResults() {
        return results;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setResourceVersion(int resourceVersion) {
        this.resourceVersion = resourceVersion;
    }

    public void setResults(boolean results) {
        this.results = results;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public String toString() {
        return "ResourceFileInfo{"
                + "isValid=" + isValid
                + ", modelId='" + modelId + '\''
                + ", subModelId='" + subModelId + '\''
                + ", fileName='" + fileName + '\''
                + ", filePath='" + filePath + '\''
                + ", resourceVersion=" + resourceVersion
                + ", downloadTime='" + downloadTime + '\''
                + ", results=" + results
                + '}';
    }
}
