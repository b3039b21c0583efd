/*
 * Holds one int result for a switch query, starting at -1, so an unset result prints as -1 in
 * toString.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class SpSwitchInfo {

    private int result = -1;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SpSwitchInfo{" +
                "result=" + result +
                '}';
    }
}
