/*
 * Integer state constants.
 */
package app.constants2;

public class StateConstants {

    public static final int STATE_NONE = 0;

    /**
     * Bits 4, 2 and 1 combined, so STATE_ALL equals 7.
     */
    public static final int STATE_ALL = 1 << 2 | 1 << 1 | 1;

}
