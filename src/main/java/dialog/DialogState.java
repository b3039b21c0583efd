package dialog;

/**
 * What a page's dialog should do next, as posted by its view model.
 */
public enum DialogState {
    /**
     * The dialog should be shown.
     */
    SHOW_DIALOG
}
