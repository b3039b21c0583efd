/*
 * Holds left-ear, right-ear and validity flags for one detection result, each false until its
 * setter runs. Nothing links the flags, so both sides, one side or neither may be true whatever
 * the validity flag says.
 */
package com.huawei.audiodevicekit.fentavia.core.soh.bean;

/**
 * soh左右耳识别对象实体类
 */

public class SohResult {
    /**
     * Left and right are independent booleans, not an exclusive choice.
     */
    private boolean left = false;
    private boolean right = false;
    //是否有效
    private boolean isvalid = false;

    /**
     * 是否是左耳
     * @return isLeft
     */
    public boolean isLeft() {
        return left;
    }
    /**
     * 是否是右耳
     * @return isRight
     */
    public boolean isRight() {
        return right;
    }

    /**
     * 是否有效
     * @return isvalid
     */
    public boolean isvalid() {
        return isvalid;
    }

    /**
     *设置是否有效
     */
    public void setIsvalid(boolean isvalid) {
        this.isvalid = isvalid;
    }

    /**
     * 设置是否左耳
     */
    public void setLeft(boolean left) {
        this.left = left;
    }

    /**
     * 设置是否右耳
     */
    public void setRight(boolean right) {
        this.right = right;
    }
}
