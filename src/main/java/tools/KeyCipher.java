package tools;

import com.huawei.audiodevicekit.utils.ByteConvertUtil;

import security.AddressConverter;

/**
 * Protects the one-time AES key and IV of a log upload for the log server: the hex of key and IV
 * is encrypted with the app's authorization work key (AddressConverter, auth flag), as the
 * server token is.
 */
public final class KeyCipher {
    private KeyCipher() {
    }

    /**
     * Encrypts the upload key and its IV.
     *
     * @param key AES key bytes
     * @param iv initial vector
     * @return hex of the encrypted key and IV
     */
    public static String encrypt(byte[] key, byte[] iv) {
        return AddressConverter.encryptWithFlag(
                ByteConvertUtil.bytesToHexString(key) + ByteConvertUtil.bytesToHexString(iv), true);
    }
}
