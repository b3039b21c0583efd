package com.huawei.audiodevicekit.mvp.view;

import app.mvp.base.BaseView;

/**
 * Presenter host.
 *
 * @param <P>  presenter.
 * @param <U> ui.
 */
public interface PresenterHost<P extends BaseView, U extends MvpView> {
    /**
     * Create a presenter.
     *
     * @return P
     */
    P createPresenter();

    /**
     * Get the ui:UI interface.
     *
     * @return U
     */
    U getUiImplement();
}
