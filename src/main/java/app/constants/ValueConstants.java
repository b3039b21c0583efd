package app.constants;

/**
 * 数字常量
 *
 */
public class ValueConstants {
    /**
     * Const value 7
     */
    public static final int seven = 7;

    /**
     * Const value 8
     */
    public static final int eight = 8;
}
