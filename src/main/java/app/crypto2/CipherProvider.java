package app.crypto2;

/**
 * JCE providers that the cipher chain can name.
 */
public enum CipherProvider {
    ANDROID_KEYSTORE("AndroidKeyStore"),
    ANDROID_OPEN_SSL("AndroidOpenSSL");

    private final String provider;

    CipherProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
