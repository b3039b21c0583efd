package app.switchstate;

/**
 * Switch state listener.
 */

public interface SwitchStateListener {
    /**
     * Notifies state change.
     *
     * @param isOn true for on, false for off
     */
    void onStateChanged(boolean isOn);
}
