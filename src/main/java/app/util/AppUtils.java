package app.util;

/**
 * Final class with no members; it cannot be subclassed.
 */
public final class AppUtils {
}
