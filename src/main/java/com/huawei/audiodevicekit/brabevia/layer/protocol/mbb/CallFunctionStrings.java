/*
 * Maps key function codes to Chinese display labels: 0 and 0xFF have fixed labels and every other
 * code yields the unknown label.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class CallFunctionStrings extends KeyFunctionConfig {
    @Override
    protected String getFunctionString(int keyVerify) {
        switch (keyVerify) {
            case 0:
                return "拒接电话";
            case 0xFF:
                return "无功能";
            default:
                return "未知";
        }
    }
}
