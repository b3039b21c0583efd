package check;

/**
 * Checks the values of an array (or a bound value) under a key. Implementations override one of
 * {@link #isEmpty(Object)} and {@link #validate(Object)}: each answers whether the value passes,
 * and each falls back on the other.
 *
 * @param <A> what the checker is bound to
 * @param <T> the value checked
 */
public interface ArrayValueChecker<A, T> {
    /**
     * The key given at {@link #bind(String, Object)}.
     */
    String getKey();

    /**
     * Binds the checker to the key and the holder of its parameters.
     */
    void bind(String key, A holder);

    /**
     * Whether the value passes.
     */
    default boolean isEmpty(T value) {
        return validate(value);
    }

    /**
     * Whether the value passes.
     */
    default boolean validate(T value) {
        return isEmpty(value);
    }
}
