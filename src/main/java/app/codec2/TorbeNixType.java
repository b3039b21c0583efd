package app.codec2;

/**
 * TorbeNixType
 */
public enum TorbeNixType {
    /**
     * 未知
     */
    UNKNOWN(-2),
    /**
     * 无特性
     */
    NO_SMART_HD(-1),
    /**
     * 旧smart hd
     */
    OLD_SMART_HD(0),
    /**
     * 新smart hd
     */
    NEW_SMART_HD(1),
    /**
     * 新smart hd 仅l2hc
     */
    NEW_SMART_HD_ONLY_L2HC(1),
    /**
     * 新smart hd 仅ldac
     */
    NEW_SMART_HD_ONLY_LDAC(1),
    /**
     * 无损 smart hd 1.5M
     */
    LOSS_LESS_1P5M_SMART_HD(2),
    /**
     * 无损 smart hd 2.3M
     */
    LOSS_LESS_2P3M_SMART_HD(3),
    ;

    int value;

    TorbeNixType(int value) {
        this.value = value;
    }

    /**
     * 根据code获取
     *
     * @param value code
     * @return 第一个匹配的类型，无匹配时为UNKNOWN
     */
    public static TorbeNixType fromValue(int value) {
        // Values repeat, so order decides. fromValue(1) always gives NEW_SMART_HD, and the two
        // ONLY variants are reachable only by name. fromValue(-2) and unmatched values both give
        // UNKNOWN.
        for (TorbeNixType torbeNixType : TorbeNixType.values()) {
            if (torbeNixType.value == value) {
                return torbeNixType;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
