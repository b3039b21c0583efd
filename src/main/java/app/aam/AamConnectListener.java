package app.aam;

/**
 * Told when the connection to the audio accessory manager service comes up or goes down.
 */
public interface AamConnectListener {
    void onConnectStateChanged(boolean connect);
}
