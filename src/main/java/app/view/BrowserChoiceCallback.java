package app.view;

/**
 * Answer of the dialog that asks before leaving the app (browser, settings, another app).
 */
public interface BrowserChoiceCallback {
    /**
     * The user agreed: go on with the jump.
     */
    void onConfirm();

    /**
     * The user declined.
     */
    void cancel();
}
