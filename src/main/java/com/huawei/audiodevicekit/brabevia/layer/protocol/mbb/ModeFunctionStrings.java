/*
 * Maps key function codes 0 through 5 and 0xFF to Chinese display labels; every other code yields
 * the unknown label. Unlike CallFunctionStrings, this override is public.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ModeFunctionStrings extends KeyFunctionConfig {
    @Override
    public String getFunctionString(int keyVerify) {
        switch (keyVerify) {
            case 0:
                return "面对面翻译";
            case 1:
                return "语音备忘录";
            case 2:
                return "配对";
            case 3:
                return "随心听";
            case 4:
                return "捏捏聊";
            case 5:
                return "听歌识曲";
            case 0xFF:
                return "无功能";
            default:
                return "未知";
        }
    }
}
