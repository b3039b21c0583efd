package app.crypto.cipher;

/**
 * Cipher transformations that a CipherPayload can carry; UNKNOWN names none.
 */
public enum CipherAlgorithm {
    UNKNOWN(""),
    AES_CBC("AES/CBC/PKCS5Padding"),
    AES_GCM("AES/GCM/NoPadding");

    private final String transformation;

    CipherAlgorithm(String transformation) {
        this.transformation = transformation;
    }

    public String getTransformation() {
        return transformation;
    }
}
