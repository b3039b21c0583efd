package app.callback3;

import app.mvp.base.BaseView;

/**
 * 空间音效View层接口
 *
 */

public interface ZendeDexView extends BaseView {

    void showTitle(String value);
    /**
     * The enabled state and the reason string always arrive together in one call.
     */
    void setEnabledWithReason(boolean bool, String reason);
    void showToast(String value);
    void showDeviceName(String value);
}
