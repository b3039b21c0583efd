/*
 * Decrypts bytes with a key and parameter spec supplied at construction. from writes the input
 * into the shared CipherPayload and returns this, so calls chain. to then builds a Cipher from the
 * payload's algorithm and runs it in decrypt mode. Because the payload comes from the caller, from
 * must run before to; otherwise to decrypts whatever cipher text the payload already holds.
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
import app.crypto2.CipherProvider;

public class DecryptHandler implements CipherHandler {

    private final Key key;

    private final AlgorithmParameterSpec parameterSpec;

    private final CipherProvider provider;

    private final CipherPayload payload;

    /**
     * 解密处理者构造方法
     *
     * @param provider      密钥提供者
     * @param key           密钥
     * @param payload       信息集合
     * @param parameterSpec 参数集合
     */
    public DecryptHandler(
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
     * 解密
     */
    private byte[] decrypt() throws CipherException {
        try {
            final String algorithm = payload.getAlgorithm().getTransformation();
            // For the Android keystore, the transformation is looked up without naming a provider
            // and the platform picks one; every other provider is requested by the value its
            // getProvider returns.
            Cipher cipher = (provider == CipherProvider.ANDROID_KEYSTORE)
                    ? Cipher.getInstance(algorithm)
                    : Cipher.getInstance(algorithm, provider.getProvider());
            // A new Cipher is created and initialised on every call, so repeated to calls each
            // decrypt the current cipher text from a fresh state.
            cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
            return cipher.doFinal(payload.getCipherText());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException
                | NoSuchProviderException err) {
            // Every listed checked crypto failure is rethrown as one CipherException that carries
            // only the original message text.
            throw new CipherException("Fail to decrypt: " + err.getMessage());
        }
    }

    @Override
    public DecryptHandler from(byte[] textToDecrypt) throws CipherException {
        // Overwrites any cipher text already in the payload.
        payload.setCipherText(textToDecrypt);
        return this;
    }

    @Override
    public byte[] to() throws CipherException {
        return decrypt();
    }
}
