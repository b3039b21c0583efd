/*
 * Holds total and remaining recording time for the left and right earbuds and derives the used
 * time per side from them. The used-time getters subtract remaining from total, but fall back to
 * the total when remaining exceeds it, so they never go negative. toString reports both stored and
 * derived values.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import androidx.annotation.NonNull;

/**
 * 获取录音时间 剩余信息
 *
 */
public class RemainRecordTime {
    /**
     * Total recording time of the right earbud; all four int fields default to 0 until set.
     */
    private int rightTotalTime;
    /**
     * 右耳剩余可录音时间
     */
    private int rightFreedTime;
    /**
     * Total recording time of the left earbud, paired with leftFreedTime to derive the used time.
     */
    private int leftTotalTime;
    /**
     * 左耳剩余可录音时间
     */
    private int leftFreedTime;

    public int getLeftFreedTime() {
        return leftFreedTime;
    }

    public int getLeftTotalTime() {
        return leftTotalTime;
    }

    /**
     * 获取左耳机已用时间
     *
     * @return 左耳机已用时间
     */
    public int getLeftUsedTime() {
        // For example, total 100 and free 30 give 70. With total 20 and free 50, free exceeds
        // total, so the result is 20 rather than -30.
        return leftTotalTime >= leftFreedTime ? leftTotalTime - leftFreedTime : leftTotalTime;
    }

    public int getRightFreedTime() {
        return rightFreedTime;
    }

    public int getRightTotalTime() {
        return rightTotalTime;
    }

    /**
     * 获取右耳机已用时间
     *
     * @return 右耳机已用时间
     */
    public int getRightUsedTime() {
        // Same rule as the left side: total 60 and free 60 give 0, and total 10 with free 15 gives
        // 10.
        return rightTotalTime >= rightFreedTime ? rightTotalTime - rightFreedTime : rightTotalTime;
    }

    public void setLeftFreedTime(int leftFreedTime) {
        this.leftFreedTime = leftFreedTime;
    }

    public void setLeftTotalTime(int leftTotalTime) {
        this.leftTotalTime = leftTotalTime;
    }

    public void setRightFreedTime(int rightFreedTime) {
        this.rightFreedTime = rightFreedTime;
    }

    public void setRightTotalTime(int rightTotalTime) {
        this.rightTotalTime = rightTotalTime;
    }

    @NonNull
    @Override
    public String toString() {
        // Calls the used-time getters, so the derived values are computed fresh from the current
        // fields each time.
        return "rightTotalTime="
            + rightTotalTime
            + ", rightFreedTime="
            + rightFreedTime
            + ", rightUsedTime="
            + getRightUsedTime()
            + ", leftTotalTime="
            + leftTotalTime
            + ", leftFreedTime="
            + leftFreedTime
            + ", leftUsedTime="
            + getLeftUsedTime();
    }
}
