/*
 * Each constant pairs a numeric code with a display label, and fromCode turns a stored code back
 * into a constant. Codes without their own case, such as 1, 6, 9 or any out-of-range value like -1
 * or 11, fall through to the default and yield AAC. getLabel returns the label string as written.
 */
package codec;

public enum CodecType {
    SBC(0, "SBC"),
    AAC(1, "AAC"),
    APTX(2, "APTX"),
    APTXHD(3, "APTXHD"),
    LDAC(4, "LDAC"),
    LHDC(5, "LHDC"),
    LHDC_LL(6, "LHDC_LL"),
    LC3(7, "L2HC"),
    L2HC(8, "L2HC"),
    LC3_LL(9, "LC3_LL"),
    L2HC_V2(10, "L2HC");

    private String label;
    private int code;

    CodecType(int code, String label) {
        this.label = label;
        this.code = code;
    }

    public static CodecType fromCode(int code) {
        switch (code) {
            case 0:
                return SBC;
            case 2:
                return APTX;
            case 3:
                return APTXHD;
            case 4:
                return LDAC;
            case 5:
                return LHDC;
            case 7:
                return LC3;
            case 8:
                return L2HC;
            case 10:
                return L2HC_V2;
            default:
                return AAC;
        }
    }

    public String getLabel() {
        return this.label;
    }
}
