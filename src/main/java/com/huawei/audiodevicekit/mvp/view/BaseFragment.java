/*
 * Fragment that creates its presenter and binder at construction, then attaches the view and model
 * in onCreate. It restores the view in onActivityCreated only when the presenter holds none.
 */
package com.huawei.audiodevicekit.mvp.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.mvp.base.BaseView;

/**
 * Fragment base.
 *
 * @param <P>  Presenter.
 * @param <U> View.
 */
public abstract class BaseFragment<P extends BaseView, U extends MvpView> extends Fragment implements
    PresenterHost<P, U> {
    private P presenter;

    protected ViewLifecycle<U> uiAdapter;

    /**
     * Constructor.
     */
    protected BaseFragment() {
        presenter = createPresenter();

        uiAdapter = new PresenterBinder<>(presenter, getUiImplement());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        uiAdapter.attachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uiAdapter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view is detached only if the presenter still holds this same view object.
        uiAdapter.detach();
    }
}
