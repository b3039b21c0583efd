package com.huawei.audiodevicekit.prompttone.bean;

/**
 * 耳机是否在盒子内的状态
 */
public class HeadSetInBoxBean {
    /**
     * Four independent flags, each false until set. Nothing keeps them consistent, so one side can
     * read as both in the box and worn.
     */
    private boolean leftInTheBox;
    private boolean leftWear;
    private boolean rightInTheBox;
    private boolean rightWear;

    /**
     * 判断左耳是否在盒子内
     *
     * @return boolean
     */
    public boolean isLeftInTheBox() {
        return leftInTheBox;
    }

    /**
     * 判断左耳是否戴入耳内
     *
     * @return boolean
     */
    public boolean isLeftWear() {
        return leftWear;
    }

    /**
     * 判断右耳是否在盒子内
     *
     * @return boolean
     */
    public boolean isRightInTheBox() {
        return rightInTheBox;
    }

    /**
     * 判断右耳是否戴入耳内
     *
     * @return boolean
     */
    public boolean isRightWear() {
        return rightWear;
    }

    /**
     * 设置左耳是否在盒子内
     *
     * @param left 状态
     */
    public void setLeftInTheBox(boolean left) {
        // Setters only assign the flag; no other field changes.
        this.leftInTheBox = left;
    }

    /**
     * 设置左耳是否戴在耳上
     *
     * @param left 状态
     */
    public void setLeftWear(boolean left) {
        this.leftWear = left;
    }

    /**
     * 设置右耳是否在盒子内
     *
     * @param right 状态
     */
    public void setRightInTheBox(boolean right) {
        this.rightInTheBox = right;
    }

    /**
     * 设置右耳是否戴在耳上
     *
     * @param right 状态
     */
    public void setRightWear(boolean right) {
        this.rightWear = right;
    }
}
