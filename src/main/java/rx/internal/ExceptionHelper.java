package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;

/**
 * Utility method to manage exceptions in operators.
 */
public final class ExceptionHelper {

    /**
     * Adds a Throwable to the atomic reference in a thread-safe way, combining it
     * with an already stored one; does nothing if the reference holds the special
     * TERMINATED exception.
     * @param field the target field
     * @param exception the exception to add
     * @return true if added, false if already terminated
     */
    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        // Retry until the compare-and-set wins; a concurrent add or terminate changes current and
        // forces a re-read.
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }

            Throwable update;
            if (current == null) {
                update = exception;
            } else {
                // A second error does not replace the first; both are kept in a CompositeException.
                update = new CompositeException(current, exception);

            }

            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Returns a new NullPointerException instance.
     * @param message the message for the NPE
     * @return the NullPointerException instance
     */
    public static NullPointerException nullPointerException(String message) {
        return new NullPointerException(nullMessage(message));
    }

    /**
     * Returns value unchanged so the check can be used inline in an assignment.
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw nullPointerException(message);
        }
        return value;
    }

    /**
     * Returns a null exception message based on the parameter name.
     * @param paramName the parameter name
     * @return the message
     */
    public static String nullMessage(String paramName) {
        return paramName + " Null values are generally not allowed in 3.x operators and sources.";
    }

    /**
     * Identity sentinel compared with ==; once stored, no further errors are accepted.
     */
    public static final Throwable TERMINATED = new TerminatedSentinel();

    static final class TerminatedSentinel extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;

        TerminatedSentinel() {
            super("No further exceptions");
        }

        // don't want a stacktrace
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }

    /**
     * Terminates the AtomicReference and returns the contained Throwable or the special
     * TERMINATED exception instance.
     * @param field the field to terminate
     * @return the Throwable contained before or the TERMINATED exception
     */
    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable ex = field.get();
        // A plain read first avoids a write when already terminated; getAndSet then returns
        // whatever was stored, possibly null.
        if (ex != TERMINATED) {
            ex = field.getAndSet(TERMINATED);
        }

        return ex;
    }

    /**
     * Rethrows a Throwable if its an Error, RuntimeException or returns it wrapped in
     * a RuntimeException.
     * @param ex the Throwable to rethrow or wrap
     * @return the RuntimeException instance
     */
    public static RuntimeException toRuntimeException(Throwable ex) {
        // Errors are thrown here rather than returned, so callers never wrap them.
        if (ex instanceof Error) {
            throw (Error)ex;
        }
        if (ex instanceof RuntimeException) {
            return (RuntimeException)ex;
        }
        return new RuntimeException(ex);
    }

}
