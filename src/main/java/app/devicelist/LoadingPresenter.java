/*
 * Presenter contract that adds a single request to show a loading indicator.
 */
package app.devicelist;

import mvp.presenter.BasePresenter;

public interface LoadingPresenter extends BasePresenter {

    void showLoading();
}
