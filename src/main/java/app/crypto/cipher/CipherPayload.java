/*
 * Holds the shared state for one cipher operation: the algorithm, the plain text and the cipher
 * text. The encrypt and decrypt handlers read and write it between their from and to calls.
 */
package app.crypto.cipher;

import app.crypto.util.ByteUtils2;

public class CipherPayload {

    /**
     * Starts as UNKNOWN, so a caller sets the real algorithm before any handler asks it for a
     * transformation.
     */
    private CipherAlgorithm algorithm = CipherAlgorithm.UNKNOWN;

    private byte[] plainText;

    private byte[] cipherText;

    public CipherAlgorithm getAlgorithm() {
        return algorithm;
    }

    public byte[] getCipherText() {
        return ByteUtils2.copy(cipherText);
    }

    public byte[] getPlainText() {
        return ByteUtils2.copy(plainText);
    }

    public void setAlgorithm(CipherAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public void setCipherText(byte[] data) {
        this.cipherText = ByteUtils2.copy(data);
    }

    public void setPlainText(byte[] data) {
        this.plainText = ByteUtils2.copy(data);
    }
}
