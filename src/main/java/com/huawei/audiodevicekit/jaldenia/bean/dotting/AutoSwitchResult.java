/*
 * Carries the state code and target device of an automatic switch, with the state written under
 * the JSON key "switch".
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 * 自动切换 主副设备请求结果
 */
public class AutoSwitchResult {
    /**
     * The Java name differs from the serialized key, so renaming the field does not change the
     * JSON, but editing this annotation does.
     */
    @SerializedName("switch")
    private int switchState;
    private String toDevice;

    public AutoSwitchResult(int state, String toDevice) {
        this.switchState = state;
        this.toDevice = toDevice;
    }
}
