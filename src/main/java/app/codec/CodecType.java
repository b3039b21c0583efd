/*
 * Maps each codec to a display name and an integer code, which BluetoothCodecUtils compares with
 * platform codec types.
 */
package app.codec;

import codec2.LimitConfig;

/**
 * 编码转型枚举.
 */
public enum CodecType {
    /**
     * 编解码类型枚举值.
     */
    SBC("SBC", 0),
    AAC("AAC", 1),
    APTX("APTX", 2),
    APTXHD("APTXHD", 3),
    LDAC("LDAC", 4),
    LHDC("LHDC", 5),
    LHDC_U("LHDC_U", 11),
    LHDC_LL("LHDC_LL", LimitConfig.LHDC_LL_CODEC),
    /**
     * L2HC1, L2HC2 and L2HC_V2 share the name "L2HC", so name lookups cannot tell them apart; only
     * their codes differ.
     */
    L2HC1("L2HC", 7),
    L2HC2("L2HC", 8),
    LC3_LL("LC3_LL", 9),
    L2HC_V2("L2HC", 10);

    CodecType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    private String name;

    private int code;

    /**
     * 获取codecName.
     *
     * @return codecName 编解码名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取codecType.
     *
     * @return codecType 编解码类型
     */
    public int getCode() {
        return code;
    }
}
