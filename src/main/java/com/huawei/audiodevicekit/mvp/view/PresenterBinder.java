package com.huawei.audiodevicekit.mvp.view;

import app.mvp.MvpModel;

import app.mvp.base.BaseView;
import mvp.presenter.MvpPresenter;

/**
 * Presenter binder.
 *
 * @param <P>  presenter.
 * @param <U> view.
 * @param <M> model.
 */
public class PresenterBinder<P extends BaseView, U extends MvpView, M extends MvpModel> implements
    ViewLifecycle<U> {
    /**
     * The presenter may implement MvpPresenter, ModelPresenter, both or neither; each role is used
     * only when present.
     */
    private P presenter;

    private M model;

    private U view;

    /**
     * View binder.
     *
     * @param presenter P
     * @param view      U
     */
    public PresenterBinder(P presenter, U view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Attach.
     */
    @Override
    public void attach() {
        bindView();

        bindModel();
    }

    /**
     * Attach.
     */
    @Override
    public void attachView() {
        restoreView(view);
    }

    /**
     * Detach.
     */
    @Override
    public void detach() {
        releaseView(view);
    }

    /**
     * Bind model.
     */
    public void bindModel() {
        app.mvp.MvpPresenter<M> modelPresenter = getModelPresenter();
        if (modelPresenter != null) {
            // The model is created once and reused on every later attach.
            if (model == null) {
                model = modelPresenter.createModel();
            }
            modelPresenter.attachModel(model);
        }
    }

    /**
     * Bind view.
     */
    public void bindView() {
        setView(view);
    }

    /**
     * Set view.
     *
     * @param view view.
     */
    public void setView(U view) {
        // A null view is ignored and the stored view is kept.
        if (view != null) {
            this.view = view;
            if (getViewPresenter() != null) {
                getViewPresenter().attachView(view);
            }
        }
    }

    /**
     * Get model presenter.
     *
     * @return ModelPresenter
     */
    public app.mvp.MvpPresenter<M> getModelPresenter() {
        return presenter instanceof app.mvp.MvpPresenter ? (app.mvp.MvpPresenter<M>) presenter : null;
    }

    /**
     * Get view presenter.
     *
     * @return MvpPresenter
     */
    public MvpPresenter<U> getViewPresenter() {
        return presenter instanceof MvpPresenter ? (MvpPresenter<U>) presenter : null;
    }

    /**
     * Is detached.
     *
     * @return boolean
     */
    public boolean isDetached() {
        // Also true when the presenter is not an MvpPresenter; restoreView then calls setView,
        // which does nothing in that case.
        return getViewPresenter() == null || getViewPresenter().getView() == null;
    }

    /**
     * Restore view.
     *
     * @param view view.
     */
    public void restoreView(U view) {
        if (isDetached()) {
            setView(view);
        }
    }

    /**
     * Release view.
     *
     * @param view view.
     */
    public void releaseView(U view) {
        // Only the view this binder holds is detached; any other instance is ignored.
        if (view != null && view == this.view && getViewPresenter() != null) {
            getViewPresenter().detachView(view);
        }
    }
}
