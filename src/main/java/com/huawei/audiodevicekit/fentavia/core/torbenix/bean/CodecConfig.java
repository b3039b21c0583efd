/*
 * Mirrors one codec configuration so that Gson can map it to and from JSON. Every field except
 * codecName carries a SerializedName with an m-prefixed key. Only codecName and codecType can be
 * read back through getters; the other fields are set and then shown only by toString. An unset
 * int or long field is 0, and codecName is null.
 */
package com.huawei.audiodevicekit.fentavia.core.torbenix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One Bluetooth audio codec configuration: which codec, its priority and its audio format. The
 * JSON names are those of the platform's text form of a codec configuration.
 */
public class CodecConfig {
    /**
     * Serialized under its own name, unlike the other fields, whose keys carry an m prefix.
     */
    @SerializedName("codecName")
    private String codecName;

    /**
     * Because of SerializedName, renaming the Java field does not change its JSON key. Changing
     * the annotation value does, and JSON that still uses the old key then leaves the field at 0.
     */
    @SerializedName("mCodecType")
    private int codecType;

    @SerializedName("mCodecPriority")
    private int codecPriority;

    @SerializedName("mSampleRate")
    private int sampleRate;

    @SerializedName("mBitsPerSample")
    private int bitsPerSample;

    @SerializedName("mChannelMode")
    private int channelMode;

    /**
     * The four specific values are longs, so JSON numbers beyond the int range are kept without
     * overflow.
     */
    @SerializedName("mCodecSpecific1")
    private long codecSpecific1;

    @SerializedName("mCodecSpecific2")
    private long codecSpecific2;

    @SerializedName("mCodecSpecific3")
    private long codecSpecific3;

    @SerializedName("mCodecSpecific4")
    private long codecSpecific4;

    public String getCodecName() {
        return codecName;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public void setCodecPriority(int codecPriority) {
        this.codecPriority = codecPriority;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setChannelMode(int channelMode) {
        this.channelMode = channelMode;
    }

    public void setCodecSpecific1(long codecSpecific1) {
        this.codecSpecific1 = codecSpecific1;
    }

    public void setCodecSpecific2(long codecSpecific2) {
        this.codecSpecific2 = codecSpecific2;
    }

    public void setCodecSpecific3(long codecSpecific3) {
        this.codecSpecific3 = codecSpecific3;
    }

    public void setCodecSpecific4(long codecSpecific4) {
        this.codecSpecific4 = codecSpecific4;
    }

    /**
     * Builds a one-line dump of all ten fields; a bare instance gives CodecConfig{codecName=null,
     * codecType=0, codecPriority=0, ... codecSpecific4=0}.
     */
    @Override
    public String toString() {
        return "CodecConfig{codecName=" + codecName + ", codecType=" + codecType + ", codecPriority=" + codecPriority
            + ", sampleRate=" + sampleRate + ", bitsPerSample=" + bitsPerSample + ", channelMode=" + channelMode
            + ", codecSpecific1=" + codecSpecific1 + ", codecSpecific2=" + codecSpecific2 + ", codecSpecific3="
            + codecSpecific3 + ", codecSpecific4=" + codecSpecific4 + "}";
    }
}
