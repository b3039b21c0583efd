package app.protocol2;

/**
 * Told when a device's mode (such as its bond state) changes.
 */
public interface ModeListener {
    /**
     * On mode changed
     *
     * @param mode the new mode
     */
    void onModeChanged(int mode);
}
