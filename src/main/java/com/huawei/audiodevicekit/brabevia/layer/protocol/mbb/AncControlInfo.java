/*
 * Holds left and right active noise cancellation control values with a result code; result starts
 * at -1 until setResult is called, while both control values default to 0.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class AncControlInfo {
    private int leftAncControl;
    private int rightAncControl;
    private int result = -1;

    public int getLeftAncControl() {
        return leftAncControl;
    }

    public int getResult() {
        return result;
    }

    public int getRightAncControl() {
        return rightAncControl;
    }

    public void setLeftAncControl(int mLeftAncControl) {
        leftAncControl = mLeftAncControl;
    }

    public void setResult(int mResult) {
        result = mResult;
    }

    public void setRightAncControl(int mRightAncControl) {
        rightAncControl = mRightAncControl;
    }

    @Override
    public String toString() {
        // Prints the fields under snake-case labels, e.g. left_ANC_control=1, right_ANC_control=0,
        // result=-1.
        return "ANCControlInfo{"
                + "left_ANC_control=" + leftAncControl
                + ", right_ANC_control=" + rightAncControl
                + ", result=" + result
                + '}';
    }
}
