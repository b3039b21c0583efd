/*
 * Abstract base for big-data report records: it holds a happen-time string, written to JSON under
 * "happentime", and a packet sequence number psn, with plain accessors and a toString that
 * subclasses such as EarphoneData put in front of their own output.
 */
package com.huawei.audiodevicekit.framework.bigdata.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 大数据摘要包基础信息
 */
public abstract class BasicData {
    /**
     * 发生时间
     */
    @SerializedName("happentime")
    private String happenTime;

    /**
     * 包序号
     */
    @Expose(serialize = false, deserialize = false)
    private long psn;

    public String getHappenTime() {
        return happenTime;
    }

    public long getPsn() {
        return psn;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setPsn(long psn) {
        this.psn = psn;
    }

    /**
     * toString
     *
     * @return 格式化后的字符串
     */
    @Override
    public String toString() {
        return "BasicData{" +
            ", happenTime='" + happenTime + '\'' +
            ", psn='" + psn + '\'' +
            '}';
    }
}
