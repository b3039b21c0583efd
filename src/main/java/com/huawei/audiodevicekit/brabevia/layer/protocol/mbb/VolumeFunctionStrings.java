/*
 * Maps key function codes 0, 1 and 0xFF to Chinese display labels; every other code yields the
 * unknown label.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class VolumeFunctionStrings extends KeyFunctionConfig {

    @Override
    public String getFunctionString(int keyVerify) {
        switch (keyVerify) {
            case 0:
                return "音量调节";
            case 1:
                return "上一首/下一首";
            case 0xFF:
                return "无功能";
            default:
                return "未知";
        }
    }
}
