/*
 * Encrypts bytes with a key and parameter spec fixed at construction. from stores the plain text
 * in the shared CipherPayload and returns this for chaining. to encrypts that plain text with a
 * Cipher built from the payload's algorithm, writes the cipher text back into the payload and then
 * returns it. Anyone else holding the same payload sees that result, and to run without a prior
 * from encrypts whatever plain text the payload held.
 */
package app.crypto.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.crypto.exception.CipherException;
import app.crypto.util.ByteUtils2;
import app.crypto2.CipherProvider;

public class EncryptHandler implements CipherStep {

    private final Key key;

    private final AlgorithmParameterSpec parameterSpec;

    private final CipherProvider provider;

    private final CipherPayload payload;

    /**
     * 加密处理者构造方法
     *
     * @param provider      密钥提供者
     * @param key           密钥
     * @param payload       信息集合
     * @param parameterSpec 参数集合
     */
    public EncryptHandler(
            CipherProvider provider,
            Key key,
            CipherPayload payload,
            AlgorithmParameterSpec parameterSpec) {
        this.provider = provider;
        this.key = key;
        this.parameterSpec = parameterSpec;
        this.payload = payload;
    }

    /**
     * 加密
     */
    private void encrypt() throws CipherException {

        try {
            final String algorithm = payload.getAlgorithm().getTransformation();
            // Keystore keys use the provider-less lookup; any other CipherProvider is passed to
            // getInstance by the value its getProvider returns.
            Cipher cipher = (provider == CipherProvider.ANDROID_KEYSTORE)
                    ? Cipher.getInstance(algorithm)
                    : Cipher.getInstance(algorithm, provider.getProvider());
            cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec);
            // The result is stored in the payload, not returned, so to reads it back from there
            // after encrypt finishes.
            payload.setCipherText(cipher.doFinal(payload.getPlainText()));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException
                | NoSuchProviderException err) {
            // Wraps each listed checked exception in a CipherException that keeps only the
            // message.
            throw new CipherException("Fail to encrypt: " + err.getMessage());
        }
    }

    @Override
    public EncryptHandler from(byte[] textToEncrypt) throws CipherException {
        // Replaces any earlier plain text, so one handler can be reused by calling from again
        // before each to.
        payload.setPlainText(ByteUtils2.copy(textToEncrypt));
        return this;
    }

    @Override
    public byte[] to() throws CipherException {
        encrypt();
        return payload.getCipherText();
    }
}
