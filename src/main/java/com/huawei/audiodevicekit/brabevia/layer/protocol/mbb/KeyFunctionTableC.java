/*
 * Labels the widest function set for KeyFunctionConfig, keeping the 0x00 to 0x09 meanings of
 * KeyFunctionTableA and adding noise control, call rejection, song recognition and other features.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class KeyFunctionTableC extends KeyFunctionConfig {
    @Override
    protected String getFunctionString(int functionNumber) {
        // The numbers are not contiguous: 0x0C, 0x0D and 0x10 have no case and fall to the unknown
        // label, as does NOT_SET (-1).
        switch (functionNumber) {
            case 0x00:
                return "语音助手";
            case 0x01:
                return "播放/暂停";
            case 0x02:
                return "下一首";
            case 0x03:
                return "主动降噪开/关";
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
            case 0x0A:
                return "噪声控制";
            case 0x0B:
                return "拒接电话";
            case 0x0E:
                return "听歌识曲";
            case 0x0F:
                return "随心听";
            case 0x11:
                return "查询心率和体温";
            case 0xFF:
                return "无功能";
            default:
                return "未知";
        }
    }
}
