/*
 * Single-method interface for a source of T values, usable as a lambda and wrapped by
 * Suppliers.memoize.
 */
package supplier;

public interface Supplier2<T> {
    
    T get();
}
