/*
 * Single-method callback carrying one boolean support state.
 */
package app.listener2;

public interface SupportStateListener {
    void onSupportState(boolean z);
}
