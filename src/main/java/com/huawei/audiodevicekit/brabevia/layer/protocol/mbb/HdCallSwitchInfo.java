/*
 * Holds one int result for the HD call switch, starting at -1 until set, and renders it in
 * toString.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 超高清通话开关数据类
 */
public class HdCallSwitchInfo {

    private int result = -1;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "HdCallSwitchInfo{" +
                "result=" + result +
                '}';
    }
}
