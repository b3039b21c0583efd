/*
 * Holds HD voice support and switch values as ints: support starts at -1, and both switch fields
 * start at 0.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 *  高清语音开关状态数据类
 */
public class HdSwitchState {

    // hd语音是否可用，-1-未设置
    private int hdSupport = -1;

    // hd语音获取开关
    private int hdSwitchGet;

    // hd语音设置开关
    private int hdSwitchSet;

    public int getHdSupport() {
        return hdSupport;
    }

    public int getHdSwitchGet() {
        return hdSwitchGet;
    }

    /**
     * Values are stored as given, so any int can replace the -1 unset marker.
     */
    public void setHdSupport(int hdSupport) {
        this.hdSupport = hdSupport;
    }

    public void setHdSwitchGet(int hdSwitchGet) {
        this.hdSwitchGet = hdSwitchGet;
    }

    public void setHdSwitchSet(int hdSwitchSet) {
        this.hdSwitchSet = hdSwitchSet;
    }

    @Override
    public String toString() {
        // Only support and the get switch are printed; the set switch value does not appear in the
        // output.
        return "hd support:" + hdSupport + " hd switch get:" + hdSwitchGet;
    }
}
