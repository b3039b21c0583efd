package com.huawei.audiodevicekit.prompttone.bean;

/**
 * 充电盒提示支持状态
 */
public class ChargingBean {
    /**
     * Plain holder with no checks; state keeps whatever int the caller sets and stays 0 until
     * setState runs.
     */
    private int state;
    private boolean isSupport;

    /**
     * 获取提示音的状态
     *
     * @return int
     */
    public int getState() {
        return state;
    }

    /**
     * 判断是否支持提示音
     *
     * @return boolean
     */
    public boolean isSupport() {
        return isSupport;
    }

    /**
     * 设置提示音的状态
     *
     * @param state 提示音的播放状态
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 设置是否支持提示音
     *
     * @param isSupport boolean
     */
    public void setSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }
}
