package com.huawei.audiodevicekit.callalia.bean;

/**
 * One field of a reply: its type (1 = switch state, 2 = new protocol supported) and its value.
 */
public class CallaLiaInfoModel {
    private int type;
    private int result;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
