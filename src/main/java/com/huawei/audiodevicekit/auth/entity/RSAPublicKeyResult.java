package com.huawei.audiodevicekit.auth.entity;

import java.security.PublicKey;

/**
 * The RSA public key that the device sent; null when it could not be read.
 */
public class RSAPublicKeyResult {
    private PublicKey publicKey; // RSA公钥

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
