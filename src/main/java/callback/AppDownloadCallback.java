package callback;

/**
 * The answer to a prompt to download an app.
 */
public interface AppDownloadCallback {
    void onConfirm();

    void onCancel();
}
