/*
 * Holds the mutable state of one stretch-based in-ear detection: a first-run flag, the countdown
 * for the interrupted screen, the banner flag, the cycle start time, the last proportion, a
 * display count and the raw per-ear byte reports. The accessors are plain get/set pairs with no
 * checks. The starting values are true, 0, false, or empty arrays.
 */
package com.huawei.audiodevicekit.velrevia.model;

/**
 * 耳机伸缩入耳检测bean数据
 *
 */
public class ZallavioDetectionBean {
    /**
     * 是否首次，默认为true
     */
    private boolean first = true;

    /**
     * 入耳检测中止界面倒计时
     */
    private int closeTime = 0;

    /**
     * 是否显示错误提示Banner
     */
    private boolean isShowBanner = false;

    /**
     * 伸缩周期开始时间
     */
    private long cycleStartTime = 0;

    /**
     * 显示次数
     */
    private int showTime = 0;

    /**
     * 上一次伸缩比例
     */
    private float lastProportion = 0;

    /**
     * MTU 上报byte数组
     */
    private byte[] leftValues = new byte[0];

    /**
     * Both byte arrays start empty rather than null, so a length read before the first report
     * gives 0.
     */
    private byte[] rightValues = new byte[0];

    public int getCloseTime() {
        return closeTime;
    }

    public long getCycleStartTime() {
        return cycleStartTime;
    }

    public float getLastProportion() {
        return lastProportion;
    }

    /**
     * Returns the stored array itself; changing it changes the bean.
     */
    public byte[] getLeftValues() {
        return leftValues;
    }

    public byte[] getRightValues() {
        return rightValues;
    }

    public int getShowTime() {
        return showTime;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public void setCycleStartTime(long cycleStartTime) {
        this.cycleStartTime = cycleStartTime;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLastProportion(float lastProportion) {
        this.lastProportion = lastProportion;
    }

    /**
     * Keeps the given reference as it is, null included.
     */
    public void setLeftValues(byte[] leftValues) {
        this.leftValues = leftValues;
    }

    public void setRightValues(byte[] rightValues) {
        this.rightValues = rightValues;
    }

    public void setShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
