package callback;

/**
 * Receives whether a device supports a function.
 */
public interface SupportCallback {
    void onResult(boolean isSupport);
}
