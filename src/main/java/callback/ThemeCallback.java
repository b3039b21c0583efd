package callback;

/**
 * The answer to a first-run prompt of the theme app.
 */
public interface ThemeCallback {
    void onConfirm();

    void cancel();
}
