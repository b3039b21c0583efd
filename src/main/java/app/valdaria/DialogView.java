package app.valdaria;

import app.mvp.base.BaseView;

/**
 * 弹框视图
 */
public interface DialogView extends BaseView {
    /**
     * show dialog
     */
    void showDialog();

    /**
     * dismiss dialog
     */
    void dismissDialog();

    /**
     * set checked state
     *
     * @param isChecked isChecked
     */
    void setChecked(boolean isChecked);
}
