/*
 * Boxed Integer result codes for the gesture guide: 0 through 14 and 9901 through 9905, each equal
 * to its name's number.
 */
package minedex;

public class ResultCode {
    // 手势引导
    public static final Integer CODE_0 = 0;
    public static final Integer CODE_1 = 1;
    public static final Integer CODE_2 = 2;
    public static final Integer CODE_3 = 3;
    public static final Integer CODE_4 = 4;
    public static final Integer CODE_5 = 5;
    public static final Integer CODE_6 = 6;
    public static final Integer CODE_7 = 7;
    public static final Integer CODE_8 = 8;
    public static final Integer CODE_9 = 9;
    public static final Integer CODE_10 = 10;
    public static final Integer CODE_11 = 11;
    public static final Integer CODE_12 = 12;
    public static final Integer CODE_13 = 13;
    public static final Integer CODE_14 = 14;


    /**
     * Compare with equals: these values lie outside the Integer cache, so == between separately
     * boxed values can fail.
     */
    public static final Integer CODE_9901 = 9901;
    public static final Integer CODE_9902 = 9902;
    public static final Integer CODE_9903 = 9903;
    public static final Integer CODE_9904 = 9904;
    public static final Integer CODE_9905 = 9905;

}
