package app.auth.ui;

import app.mvp.base.BaseView;

/**
 * View for auth progress, the device-sign and capability flags, and enabling or hiding the auth
 * UI.
 */
public interface AuthStatusView extends BaseView {

    void setAuthProgress(int progress);

    /**
     * 更新鉴权状态
     */
    void updateAuthState(boolean isDeviceSign, boolean isCapAuth);

    void setAuthEnabled(boolean isAuthEnabled);

    void hideAuthView();

    void showAuthMessage(String info, boolean isVip);
}
