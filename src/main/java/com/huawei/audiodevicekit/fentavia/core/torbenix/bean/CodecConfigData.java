package com.huawei.audiodevicekit.fentavia.core.torbenix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A Bluetooth codec status read from its text form: the codec in use.
 */
public class CodecConfigData {
    @SerializedName("mCodecConfig")
    private CodecConfig codecConfig;

    public CodecConfig getCodecConfig() {
        return codecConfig;
    }
}
