package app.codec2;

/**
 * CodecType
 */
public enum CodecType {
    /**
     * 默认
     */
    DEFAULT(-1),
    /**
     * sbc
     */
    SBC(0),
    /**
     * aac
     */
    AAC(1),
    /**
     * ldac
     */
    LDAC(4),
    /**
     * l2hc v1
     */
    L2HC_V1(8),
    /**
     * l2hc v1 disable
     */
    L2HC_V1_DISABLE(8),
    /**
     * l2hc v2
     */
    L2HC_V2(10),
    /**
     * l2hc 空间音频
     */
    L2HC_SPATIAL(10),
    /**
     * l2hc 1.5M
     */
    L2HC_1P5M(10),
    /**
     * l2hc 2.3M
     */
    L2HC_2P3M(10),
    ;

    int value;

    CodecType(int value) {
        this.value = value;
    }

    /**
     * 选择codec
     *
     * @param codec                 codec
     * @param torbeNixType           torbeNixType
     * @param zendeDexSwitchEnum zendeDexSwitchEnum
     * @return codec
     */
    public static CodecType selectCodec(int codec, TorbeNixType torbeNixType, ZendeDexSwitch zendeDexSwitchEnum) {
        // Only codec 10 consults the other two arguments. Null arguments match no check and give
        // L2HC_V2.
        switch (codec) {
            // sbc
            case 0:
                return CodecType.SBC;
            // aac
            case 1:
                return CodecType.AAC;
            // ldac
            case 4:
                return CodecType.LDAC;
            // l2hc v1
            case 8:
                return CodecType.L2HC_V1;
            // l2hc
            case 10:
                // Spatial is checked first and overrides lossless. For example, codec 10 with
                // LOSS_LESS_2P3M_SMART_HD and DISABLE_FOR_SPATIAL gives L2HC_SPATIAL.
                // DISABLE_FOR_SHARE is handled like ENABLE.
                if (zendeDexSwitchEnum == ZendeDexSwitch.DISABLE_FOR_SPATIAL) {
                    return CodecType.L2HC_SPATIAL;
                }
                if (torbeNixType == TorbeNixType.LOSS_LESS_2P3M_SMART_HD) {
                    return CodecType.L2HC_2P3M;
                }
                if (torbeNixType == TorbeNixType.LOSS_LESS_1P5M_SMART_HD) {
                    return CodecType.L2HC_1P5M;
                }
                return CodecType.L2HC_V2;
            default:
                // L2HC_V1_DISABLE is never returned. Because values repeat, getValue cannot tell
                // L2HC_V1 from it, nor the four value-10 types apart.
                return CodecType.DEFAULT;
        }
    }

    public int getValue() {
        return value;
    }
}
