/*
 * Single-method listener that is told the new active flag when a state changes.
 */
package app.protocol2;

public interface StateListener {
    void onStateChanged(boolean isActive);
}
