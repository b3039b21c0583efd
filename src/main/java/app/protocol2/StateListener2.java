package app.protocol2;

/**
 * Told when the saved devices change.
 */
public interface StateListener2 {
    /**
     * On saved device changed
     *
     * @param source what changed them
     */
    void onSavedDeviceChanged(String source);
}
