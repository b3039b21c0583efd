/*
 * Holds four independent flags, whether each earbud is in the box and whether each is worn, all
 * false until set. Nothing ties in-box and worn together, so a caller may set both for one side.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

public class HeadsetInBoxBean {

    private boolean leftInTheBox;

    private boolean rightInTheBox;

    private boolean leftWear;

    private boolean rightWear;

    public boolean isLeftInTheBox() {
        return leftInTheBox;
    }

    public boolean isRightInTheBox() {
        return rightInTheBox;
    }

    public boolean isLeftWear() {
        return leftWear;
    }

    public boolean isRightWear() {
        return rightWear;
    }

    public void setLeftInTheBox(final boolean leftInTheBox) {
        this.leftInTheBox = leftInTheBox;
    }

    public void setRightInTheBox(final boolean rightInTheBox) {
        this.rightInTheBox = rightInTheBox;
    }

    public void setLeftWear(final boolean leftWear) {
        this.leftWear = leftWear;
    }

    public void setRightWear(final boolean rightWear) {
        this.rightWear = rightWear;
    }
}
