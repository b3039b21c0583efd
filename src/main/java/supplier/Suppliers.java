/*
 * Wraps a Supplier2 so the delegate runs until one get succeeds, and every later get returns the
 * cached result. memoize returns an existing wrapper unchanged and otherwise chooses the
 * serializable wrapper when the delegate is Serializable. Both wrappers use double-checked
 * locking: a volatile read skips the lock once initialized, and the lock makes sure only one
 * thread runs the delegate at a time.
 */
package supplier;

import java.io.Serializable;

import javax.annotation.CheckForNull;

import com.google.common.base.Preconditions;

public final class Suppliers {

    public static<T> Supplier2<T> memoize(Supplier2<T> delegate) {
        // Wrapping a memoizer again would only add a layer, so it is returned as is.
        if ((delegate instanceof NonSerializableMemoizer) || (delegate instanceof SerializableMemoizer)) {
            return delegate;
        }
        return delegate instanceof Serializable ? new SerializableMemoizer(delegate) : new NonSerializableMemoizer(delegate);
    }

    static class NonSerializableMemoizer<T> implements Supplier2<T> {
        /**
         * Sentinel stored in delegate once the value is cached; it throws if it is ever called,
         * and swapping it in drops this wrapper's reference to the original delegate.
         */
        private static final Supplier2<Void> UNINITIALIZED = () -> throwIllegalState();

        /**
         * Volatile because it doubles as the initialized flag, read without the lock on the fast
         * path.
         */
        private volatile Supplier2<T> delegate;
        @CheckForNull
        private T value;

        NonSerializableMemoizer(Supplier2<T> delegate) {
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        private static Void throwIllegalState() {
            throw new IllegalStateException();
        }

        @Override
        public T get() {
            Supplier2<T> delegateRef = this.delegate;
            // Fast path: once delegate is the sentinel, the cached value is read without locking.
            if (delegateRef != UNINITIALIZED) {
                synchronized (this) {
                    // Checked again under the lock because another thread may have finished
                    // initializing between the first read and taking the lock.
                    if (this.delegate != UNINITIALIZED) {
                        // If the delegate throws, the field is not replaced, so the next get tries
                        // again.
                        T value = this.delegate.get();
                        this.value = value;
                        // Written after value, so any thread that sees the sentinel through the
                        // volatile read also sees the value.
                        this.delegate = (Supplier2) UNINITIALIZED;
                        return value;
                    }
                }
            }
            // A null result is cached as well, so it is returned without calling the delegate
            // again.
            return this.value;
        }

        @Override
        public String toString() {
            Object delegateRef = this.delegate;
            Object obj = delegateRef;
            // Shows the cached value once it has been computed, otherwise the delegate itself.
            if (delegateRef == UNINITIALIZED) {
                obj = "<supplier that returned " + this.value + ">";
            }
            return "Suppliers.memoize(" + obj + ")";
        }
    }

    static class SerializableMemoizer<T> implements Supplier2<T>, Serializable {
        private static final long serialVersionUID = 0;
        final Supplier2<T> delegate;
        /**
         * Transient, so a deserialized copy starts uninitialized and calls the delegate again on
         * its first get.
         */
        transient volatile boolean initialized;
        @CheckForNull
        transient T value;

        SerializableMemoizer(Supplier2<T> delegate) {
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        @Override
        public T get() {
            if (!this.initialized) {
                synchronized (this) {
                    if (!this.initialized) {
                        T t = this.delegate.get();
                        this.value = t;
                        // Set after value so that this volatile write publishes the value to
                        // lock-free readers.
                        this.initialized = true;
                        return t;
                    }
                }
            }
            return this.value;
        }

        @Override
        public String toString() {
            Object obj;
            if (this.initialized) {
                obj = "<supplier that returned " + this.value + ">";
            } else {
                obj = this.delegate;
            }
            return "Suppliers.memoize(" + obj + ")";
        }
    }
}
