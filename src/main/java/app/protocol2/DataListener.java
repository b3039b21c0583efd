package app.protocol2;

/**
 * Told when the list of found devices changes.
 */
public interface DataListener {
    /**
     * On list change
     *
     * @param data the current device list
     */
    void onListChange(Object data);
}
