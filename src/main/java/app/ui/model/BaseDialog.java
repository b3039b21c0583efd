package app.ui.model;

/**
 * A dialog that a DialogBuilder creates.
 */
public interface BaseDialog {
    void show();

    void dismiss();

    boolean isShowing();
}
