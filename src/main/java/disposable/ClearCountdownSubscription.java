package disposable;

/**
 * A handle on scheduled work (a delayed, periodic or countdown task): dispose stops it.
 */
public interface ClearCountdownSubscription {
    /**
     * Stops the work; later runs do not happen. Calling it again does nothing.
     */
    void dispose();

    /**
     * Whether {@link #dispose()} has been called.
     */
    boolean isDisposed();
}
