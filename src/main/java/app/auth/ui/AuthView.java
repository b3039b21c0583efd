package app.auth.ui;

import app.mvp.base.BaseView;

/**
 * View for showing an auth code, a result with title and message, or an error.
 */
public interface AuthView extends BaseView {

    void showAuthCode(String code);

    void showAuthResult(boolean success, String title, String msg);

    void showAuthError(String errorMsg);
}
