/*
 * Encrypts a byte array with the given RSA public key using OAEP padding. If the cipher cannot be
 * created, initialised or applied, it logs the error and returns an empty array.
 */
package app.crypto3;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {
    public static byte[] encrypt(byte[] peerPubKeyBytes, PublicKey peerPubKey) {
        // Stays empty unless doFinal completes, so the empty array is the failure result.
        byte[] encodedBytes = new byte[0];
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPADDING");
            cipher.init(Cipher.ENCRYPT_MODE, peerPubKey);
            // Input longer than OAEP allows for the key size throws IllegalBlockSizeException
            // here.
            encodedBytes = cipher.doFinal(peerPubKeyBytes);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            LogUtils.e("RSAPemCoder", "encrypt failed! e = %s",String.valueOf(e));
        }
        return encodedBytes;
    }
}
