/*
 * Generic callback delivering a message string together with a typed data value.
 */
package app.callback7;

public interface ResultCallback<T> {
    void onResult(String message, T data);
}
