/*
 * Parses a decimal long, returning -1 instead of throwing for null or malformed text.
 */
package app.nearby3;

public class SafeNumbers {
    public static Long parseLongSafe(String x) {
        try {
            return Long.parseLong(x);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
