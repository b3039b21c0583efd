package security;

/**
 * 密钥相关常量
 */
public class ExtraKeyConstants {

    /**
     * 附加密钥
     * @return extra key
     */
    public static String getExtraKey() {
        // Fixed literal; every call returns the same string.
        return "kFEc14PdiqdRYEoa4VjaoSUGX5rw1oIeV7jALr9i";
    }
}
