package common;

/**
 * Receives a yes/no result.
 */
public interface ResultCallback {
    void onResult(boolean result);
}
