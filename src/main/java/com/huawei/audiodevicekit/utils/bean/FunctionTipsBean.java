/*
 * Mutable holder that pairs a show time with a flag for whether the positive button was clicked.
 * The constructor sets both, and setters can change them later.
 */
package com.huawei.audiodevicekit.utils.bean;

/**
 * 弹框时间
 *
 */
public class FunctionTipsBean {
    private long showTime;
    private boolean isClickPositive;

    public FunctionTipsBean(long showTime, boolean clickPositive) {
        this.showTime = showTime;
        isClickPositive = clickPositive;
    }

    public long getShowTime() {
        return showTime;
    }

    public boolean isClickPositive() {
        return isClickPositive;
    }

    public void setClickPositive(boolean clickPositive) {
        isClickPositive = clickPositive;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
