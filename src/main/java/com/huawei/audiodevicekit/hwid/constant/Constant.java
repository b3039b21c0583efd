/*
 * Shared request codes and a package name; REQUEST_SIGN_IN_LOGIN matches the code LoginImpl.signIn
 * passes to startActivityForResult.
 */
package com.huawei.audiodevicekit.hwid.constant;

/**
 * 常数定义
 */
public class Constant {
    // 请求码
    // 登录
    public static final int REQUEST_SIGN_IN_LOGIN = 1002;

    public static final int REQUEST_SIGN_IN_LOGIN_CODE = 1003;

    // 验证密码
    public static final int REQUEST_VERIFY_PASSWORD_CODE = 10005;

    // HMS Core包名
    public static final String HMS_CORE_PK_NAME = "com.huawei.hwid";
}
