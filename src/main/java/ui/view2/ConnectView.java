/*
 * Declares view calls for showing messages and errors, and for dismissing a dialog.
 */
package ui.view2;

import app.mvp.base.BaseView;

public interface ConnectView extends BaseView {
    void showMessage(String s);

    void showError(String message);

    void dismissDialog();
}
