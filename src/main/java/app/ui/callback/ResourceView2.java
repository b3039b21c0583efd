package app.ui.callback;

import app.mvp.base.BaseView;

/**
 * Callbacks for a resource operation; notifyResult reports the file name together with whether it
 * succeeded.
 */
public interface ResourceView2 extends BaseView {

    /**
     * notify result
     *
     * @param fileName  file name
     * @param isSuccess success or not
     */
    void notifyResult(String fileName, boolean isSuccess);

    /**
     * hide loading
     */
    void hideLoading();

    /**
     * show message
     *
     * @param message message
     */
    void showMessage(String message);

    /**
     * cancel
     */
    void onCancel();
}
