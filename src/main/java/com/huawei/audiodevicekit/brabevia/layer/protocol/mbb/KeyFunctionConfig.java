/*
 * Base for the key functions of the left and right ear in normal use and during a call, plus byte
 * lists of selectable function numbers. Subclasses supply getFunctionString, which turns a
 * function number into a display label, and each FunctionString getter passes its stored number
 * through it. The position getters find where the current left or right number sits in the normal
 * list. Left and right start at NOT_SET (-1), and the call functions start at 0.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public abstract class KeyFunctionConfig {

    /**
     * 左耳偏好服务
     */
    private int left = -1;

    /**
     * 右耳偏好服务
     */
    private int right = -1;

    /**
     * 通话中，左耳偏好服务
     */
    private int callLeft;

    /**
     * 通话中，右耳偏好服务
     */
    private int callRight;

    /**
     * 可设置的服务列表
     */
    private byte[] list;

    /**
     * 可设置的通话中服务列表
     */
    private byte[] callList;

    /**
     * 未设置
     */
    public static final int NOT_SET = -1;

    /**
     * 无功能
     */
    public static final int NO_FUNCTION = 0xFF;

    /**
     * Receives the stored number unchanged, NOT_SET included, so each subclass decides which label
     * that gets.
     */
    protected abstract String getFunctionString(int functionNumber);

    public int getCallLeft() {
        return callLeft;
    }

    public String getCallLeftFunctionString() {
        return getFunctionString(callLeft);
    }

    public byte[] getCallList() {
        // Never returns null: a missing list yields a new empty array, and a set list is returned
        // by reference.
        if (callList != null) {
            return callList;
        }
        return new byte[0];
    }

    public int getCallRight() {
        return callRight;
    }

    public String getCallRightFunctionString() {
        return getFunctionString(callRight);
    }

    public int getLeft() {
        return left;
    }

    public String getLeftFunctionString() {
        return getFunctionString(left);
    }

    public int getLeftPosition() {
        // Each byte is masked with 0xFF so it compares as 0 to 255; for example, with list {0x01,
        // 0xFF} and left set to NO_FUNCTION (255), the loop returns 1.
        for (int i = 0; list != null && i < list.length; i++) {
            if (left == (list[i] & 0xFF)) {
                return i;
            }
        }
        // Returns 0 when the list is null or empty or lacks the value, so a NOT_SET left gives the
        // same index as a match at position 0.
        return 0;
    }

    public byte[] getList() {
        if (list != null) {
            return list;
        }

        return new byte[0];
    }

    public int getRight() {
        return right;
    }

    public String getRightFunctionString() {
        return getFunctionString(right);
    }

    public int getRightPosition() {
        // Same masked search as getLeftPosition, applied to the right value over the same normal
        // list.
        for (int i = 0; list != null && i < list.length; i++) {
            if (right == (list[i] & 0xFF)) {
                return i;
            }
        }
        return 0;
    }

    public void setCallLeft(int callLeft) {
        this.callLeft = callLeft;
    }

    public void setCallList(byte[] callList) {
        this.callList = callList;
    }

    public void setCallRight(int callRight) {
        this.callRight = callRight;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setList(byte[] list) {
        this.list = list;
    }

    public void setRight(int right) {
        this.right = right;
    }
}
