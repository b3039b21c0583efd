package disposable;

import io.reactivex.disposables.Disposable;

/**
 * A handle on scheduled work (a delayed, periodic or countdown task): dispose stops it. It is an
 * Rx {@link Disposable}, so it can be kept wherever one is.
 */
public interface ClearCountdownSubscription extends Disposable {
    /**
     * Stops the work; later runs do not happen. Calling it again does nothing.
     */
    @Override
    void dispose();

    /**
     * Whether {@link #dispose()} has been called.
     */
    @Override
    boolean isDisposed();
}
