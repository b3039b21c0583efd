package com.huawei.audiodevicekit.libresource.api.bean;

/**
 * What is kept about the last request of a cloud config: when it was checked, how long the server
 * asked to wait before the next check (seconds), its ETag, and the app version that made it.
 */
public class RequestCacheBean {
    private String lastCheckTime;

    private int secondInterval;

    private String eTag;

    private String apkVersionAtRequest;

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public int getSecondInterval() {
        return secondInterval;
    }

    public void setSecondInterval(int secondInterval) {
        this.secondInterval = secondInterval;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getApkVersionAtRequest() {
        return apkVersionAtRequest;
    }

    public void setApkVersionAtRequest(String apkVersionAtRequest) {
        this.apkVersionAtRequest = apkVersionAtRequest;
    }
}
