/*
 * Fixed integer-valued flags, NONE through FOUR, that compare equal by value rather than by
 * identity. The constructor is private, so only these constants are created in this class.
 * hashCode is derived from the same int that equals compares, so equal flags hash alike.
 */
package app.agconnect;

import java.util.Arrays;

public final class ModeFlag {
    public static final ModeFlag NONE = new ModeFlag(0);
    public static final ModeFlag ONE = new ModeFlag(1);
    public static final ModeFlag TWO = new ModeFlag(2);
    public static final ModeFlag THREE = new ModeFlag(3);
    public static final ModeFlag FOUR = new ModeFlag(4);

    private final int value;

    private ModeFlag(int v) {
        this.value = v;
    }

    /**
     * Wraps the varargs into an array. For a single value v this hashes to 31 + v; for example,
     * TWO gives 33.
     */
    private int computeHash(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ModeFlag.class != obj.getClass()) {
            return false;
        }
        return this.value == ((ModeFlag) obj).value;
    }

    @Override
    public int hashCode() {
        return computeHash(this.value);
    }
}
