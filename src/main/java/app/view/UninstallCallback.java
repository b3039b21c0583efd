package app.view;

/**
 * Answer of the dialog that offers to install an app that was uninstalled.
 */
public interface UninstallCallback {
    /**
     * The user put it off.
     */
    void onDelay();

    /**
     * The user chose to install: the app market detail page opens.
     */
    void onInstall();
}
