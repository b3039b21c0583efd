/*
 * Result callback with three outcomes: success with key, address and serial, completion with a
 * success flag, or an error.
 */
package app.callback2;

public interface StatusCallback {
    void onSuccess(String key, String address, String deviceSn);

    void onDone(String macList, String command, boolean success);

    void onError(String message);
}
