package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Collects an onError or a terminate signal in a race-free manner,
 * and provides methods to emit a terminal event to a child observer.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Atomically terminates this collector and returns the contained Throwable
     * or {@link ExceptionHelper#TERMINATED} if already terminated.
     * @return the contained Throwable
     */
    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }

    /**
     * Adds the given Throwable to the collected errors.
     * @param ex the Throwable to add
     * @return true if successful, false if already terminated
     */
    public boolean addThrowable(Throwable ex) {
        return ExceptionHelper.addThrowable(this, ex);
    }

    /**
     * Adds the given Throwable to the collected errors or reports it
     * to the global error handler if already terminated.
     * @param ex the Throwable to add
     * @return true if successful, false if already terminated
     */
    public boolean addOrReport(Throwable ex) {
        if (addThrowable(ex)) {
            return true;
        }
        // Already terminated, so the error can no longer reach an observer and goes to the global
        // reporter instead.
        RxJavaPlugins.onError(ex);
        return false;
    }

    /**
     * Terminates this collector and reports the collected Throwables (if any)
     * to the global error handler.
     */
    public void terminateAndReport() {
        Throwable ex = terminate();
        // TERMINATED means an earlier terminate already took the contents, so nothing is reported
        // twice.
        if (ex != null && ex != ExceptionHelper.TERMINATED) {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Terminates this collector and emits the contained Throwables (if any)
     * or calls complete on the child if it had no Throwables.
     */
    public void terminateToObserver(Observer<?> observer) {
        Throwable ex = terminate();
        // Null means no error was collected, so the observer completes normally.
        if (ex == null) {
            observer.onComplete();
        } else
        if (ex != ExceptionHelper.TERMINATED) {
            observer.onError(ex);
        }
    }
}
