package com.huawei.audiodevicekit.kitutils.security;

/**
 * Encrypts and decrypts stored texts (AES in CBC mode); provided through the plugin lookup.
 */
public interface AesCbc {
    String encrypt(String content);

    String decrypt(String content);
}
