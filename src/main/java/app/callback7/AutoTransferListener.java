package app.callback7;

/**
 * Save state changes of an automatic transfer of one recording file from the earbuds.
 */
public interface AutoTransferListener {
    /**
     * The file's transfer finished, was cancelled or failed.
     *
     * @param fileName the recording file name
     */
    void onTransferEnd(String fileName);

    /**
     * The file's transfer moved to another state that is not an end state.
     *
     * @param fileName the recording file name
     */
    void onTransferChanged(String fileName);
}
