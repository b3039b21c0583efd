/*
 * Carries one analytics record of page type, package name, result code and duration, all kept as
 * strings, and renders them as text through toString.
 */
package com.huawei.audiodevicekit.libresource.bean;

import androidx.annotation.NonNull;

/**
 * 打点数据类
 *
 */
public class EntranceDeviceDetailDottingBean {
    private String apkPackageName;

    private String duration;

    private String pageType;

    private String resultCode;

    public String getApkPackageName() {
        return apkPackageName;
    }

    public String getDuration() {
        return duration;
    }

    public String getPageType() {
        return pageType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields print in the order pageType, apkPackageName, resultCode, duration, each in single
        // quotes, which is not the declaration order. A null field prints as 'null', so a new
        // instance gives EntranceDeviceDetailDottingBean{pageType='null', apkPackageName='null',
        // resultCode='null', duration='null'}.
        return "EntranceDeviceDetailDottingBean{"
            + "pageType='"
            + pageType
            + '\''
            + ", apkPackageName='"
            + apkPackageName
            + '\''
            + ", resultCode='"
            + resultCode
            + '\''
            + ", duration='"
            + duration
            + '\''
            + '}';
    }
}
