package app.valdaria;

import app.mvp.base.BaseView;

/**
 * mvp Message Presentation(显示信息展示)
 *
 * 提供返回错误消息
 */
public interface MessageView extends BaseView {
    /**
     * show message
     *
     * @param title title
     * @param message message
     */
    void showMessage(String title, String message);

    /**
     * show error
     *
     * @param msg msg
     */
    void showError(String msg);
}
