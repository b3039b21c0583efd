/*
 * Stores four report strings, one for each ear and for each of the enter and leave events, and
 * picks one from two flags.
 */
package com.huawei.audiodevicekit.detailsettings.bean;

public class BigDataFunction {
    private String rightEnterContent;

    private String rightLeaveContent;

    private String leftEnterContent;

    private String leftLeaveContent;

    /**
     * The argument order is left-enter, right-enter, left-leave, right-leave, which differs from
     * the field order.
     */
    public BigDataFunction(String leftEnterContent, String rightEnterContent, String leftLeaveContent,
        String rightLeaveContent) {
        this.leftEnterContent = leftEnterContent;
        this.rightEnterContent = rightEnterContent;
        this.leftLeaveContent = leftLeaveContent;
        this.rightLeaveContent = rightLeaveContent;
    }

    /**
     * For example, isLeft=false and isEnter=false return rightLeaveContent.
     */
    public String getBigDataPoint(boolean isLeft, boolean isEnter) {
        if (isLeft) {
            return isEnter ? leftEnterContent : leftLeaveContent;
        } else {
            return isEnter ? rightEnterContent : rightLeaveContent;
        }
    }
}
