package window;

/**
 * A fragment that its activity tells when the window gains or loses focus.
 */
public interface WindowFocusAware {
    void onWindowFocusChanged(boolean hasFocus);
}
