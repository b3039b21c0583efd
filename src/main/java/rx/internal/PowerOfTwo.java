package rx.internal;

/**
 * Helper class to compute nextPowerOfTwo() of Java ints efficiently.
 *
 */
public final class PowerOfTwo {

    /**
     * Returns the next power of two greater or equal to n.
     *
     * @param n the input value
     * @return the next power or two
     */
    public static int nextPowerOfTwo(int n) {
        // For example, 16 gives 16, 17 gives 32 and 1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(n - 1));
    }
}
