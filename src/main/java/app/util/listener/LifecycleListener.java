/*
 * Lifecycle callback where onComplete is required and onStart defaults to nothing.
 */
package app.util.listener;

public interface LifecycleListener {
    default void onStart() {
    };

    void onComplete();

}
