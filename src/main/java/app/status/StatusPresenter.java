/*
 * Status contract for connect and disconnect events, error messages and lockable status text.
 */
package app.status;

import app.mvp.base.BaseView;

public interface StatusPresenter extends BaseView {
    void onConnected();

    void showError(String msg);

    void onDisconnected();

    void setStatusText(String status, boolean locked);
}
