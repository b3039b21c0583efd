/*
 * Single-method callback that receives one result of type T.
 */
package app.ui.model;

public interface ResultCallback<T> {
    void onResult(T result);
}
