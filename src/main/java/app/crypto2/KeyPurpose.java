/*
 * Key purposes as bit masks, where PURPOSE_ALL (15) is the union of 3 and 12.
 */
package app.crypto2;

public enum KeyPurpose {
    PURPOSE_CRYPTO(3),
    PURPOSE_SIGN(12),
    PURPOSE_ALL(15);

    private final int bits;

    KeyPurpose(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return this.bits;
    }

    /**
     * True when every bit of others is set in purpose, for example ALL with SIGN gives 15 & 12 =
     * 12, which is true.
     */
    public static boolean containsAll(KeyPurpose purpose, KeyPurpose others) {
        return (purpose.getBits() & others.getBits()) == others.getBits();
    }
}
