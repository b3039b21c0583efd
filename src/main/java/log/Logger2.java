package log;

/**
 * Logging interface.
 *
 */
public interface Logger2 {
    /**
     * Print debug level logs
     *
     * @param tag tag
     * @param msg message
     */
    void d(String tag, String msg);

    /**
     * Print info level logs
     *
     * @param tag tag
     * @param msg message
     */
    void i(String tag, String msg);

    /**
     * Print warn level logs
     *
     * @param tag tag
     * @param msg message
     */
    void w(String tag, String msg);

    /**
     * Print error level logs
     *
     * @param tag tag
     * @param msg message
     */
    void e(String tag, String msg);
}
