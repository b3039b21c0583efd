package security;

/**
 * The PrimaryKeyConstants class represents a collection or set of constants
 * related to encryption keys.
 */
public class PrimaryKeyConstants {

    /**
     * 主密钥
     * @return primary key
     */
    public static String getPrimaryKey() {
        // Fixed literal; every call returns the same string.
        return "djL2M7E0s7wgFgpQO2s2AbPn4yaoc0G20MsnN1FF";
    }

    /**
     * 次密钥
     * @return secondary key
     */
    public static String getSecondaryKey() {
        // Fixed literal, independent of getPrimaryKey.
        return "djL2M7E0s7s2AbPn4yaoc0G20MsnN1FF";
    }
}
