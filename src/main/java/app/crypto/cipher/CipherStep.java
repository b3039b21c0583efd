package app.crypto.cipher;

import app.crypto.exception.CipherException;

/**
 * Encrypt chain: from() sets the plaintext and to() returns the ciphertext.
 */
public interface CipherStep {
    /**
     * 输入正文
     *
     * @param textToEncrypt 明文
     * @return 加密处理者
     */
    CipherStep from(byte[] textToEncrypt) throws CipherException;

    /**
     * 生成密文
     *
     * @return 密文
     */
    byte[] to() throws CipherException;
}
