package numeric;

/**
 * Float comparisons with a tolerance.
 */
public final class FloatUtils {
    /**
     * Values closer to zero than this count as zero.
     */
    public static final float EPSILON = 1.0e-6f;

    private FloatUtils() {
    }

    public static boolean isNearZero(float value) {
        return Math.abs(value) < EPSILON;
    }
}
