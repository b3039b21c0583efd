/*
 * Holds the result code of an authentication message and a salt byte array, both stored and
 * returned as given.
 */
package com.huawei.audiodevicekit.auth.entity;

public class AuthMsgResult {


    private int authMsgResult; // 认证结果
    private byte[] salt;

    public int getAuthMsgResult() {
        return authMsgResult;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setAuthMsgResult(int authMsgResult) {
        this.authMsgResult = authMsgResult;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }
}
