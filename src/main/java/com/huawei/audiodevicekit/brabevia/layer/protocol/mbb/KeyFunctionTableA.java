/*
 * Labels function numbers 0x00 to 0x09 and 0xFF for KeyFunctionConfig; NOT_SET and any other
 * number map to the unknown label.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class KeyFunctionTableA extends KeyFunctionConfig {

    @Override
    protected String getFunctionString(int functionNumber) {
        // 0x04 and 0x08 pair play with next or previous track, and 0x03, 0x05, 0x06 and 0x09 are
        // different noise control combinations.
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
                return "播放/下一首";
            case 0x05:
                return "主动降噪开、关、环境音";
            case 0x06:
                return "主动降噪开、环境音";
            case 0x07:
                return "上一首";
            case 0x08:
                return "播放/上一首";
            case 0x09:
                return "主动降噪关、环境音";
            case 0xFF:
                return "无功能";
            default:
                return "未知";
        }
    }
}
