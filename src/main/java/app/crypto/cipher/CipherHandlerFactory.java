/*
 * Supplies one encryption step and one decryption handler; either lookup can fail with
 * CipherException.
 */
package app.crypto.cipher;

import app.crypto.exception.CipherException;

public interface CipherHandlerFactory {

    /**
     * 获取加密处理者
     *
     * @return 加密处理者
     */
    CipherStep getEncryptHandler() throws CipherException;

    /**
     * 获取解密处理者
     *
     * @return 解密处理者
     */
    CipherHandler getDecryptHandler() throws CipherException;
}
