package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * Presenter of the discovery page: the network state and the loading indicator.
 */
public interface ConnectionView extends BaseView {
    boolean isConnected();

    void refreshConnection();

    void showLoading();

    void hideLoading();
}
