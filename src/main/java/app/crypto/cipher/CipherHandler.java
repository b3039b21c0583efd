package app.crypto.cipher;

import app.crypto.exception.CipherException;

/**
 * Decrypt chain: from() sets the ciphertext and to() returns the plaintext.
 */
public interface CipherHandler {
    /**
     * 输入正文
     *
     * @param textToDecrypt 正文
     * @return 解密处理者
     */
    CipherHandler from(byte[] textToDecrypt) throws CipherException;

    /**
     * 解密正文
     *
     * @return 解密正文
     */
    byte[] to() throws CipherException;
}
