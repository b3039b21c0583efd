/*
 * Labels a smaller set, 0x00 to 0x04 plus 0xFF; here 0x04 means noise control, whereas in
 * KeyFunctionTableA it is play/next, so the table must match the device.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class KeyFunctionTableB extends KeyFunctionConfig {
    @Override
    protected String getFunctionString(int functionNumber) {
        switch (functionNumber) {
            case 0x00:
                return "语音助手";
            case 0x01:
                return "播放/暂停";
            case 0x02:
                return "下一首";
            case 0x03:
                return "主动降噪开、关";
            case 0x04:
                return "噪声控制";
            case 0xFF:
                return "无功能";
            default:
                return "未知";

        }
    }
}
