/*
 * Builds the presenter and a PresenterBinder in the constructor and drives the binder from
 * lifecycle callbacks. The binder attaches the view and model in onCreate, restores the view once
 * the activity exists, and detaches it when the view is destroyed.
 */
package com.huawei.audiodevicekit.mvp.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.mvp.base.BaseView;

/**
 * Fragment base.
 *
 * @param <P>  presenter class.
 * @param <U> ui class.
 */
public abstract class BaseDialogFragment<P extends BaseView, U extends MvpView> extends DialogFragment
    implements PresenterHost<P, U> {
    private P presenter;

    protected ViewLifecycle<U> uiAdapter;

    /**
     * Constructor.
     */
    protected BaseDialogFragment() {
        // createPresenter and getUiImplement run during construction, before any subclass field
        // initializers, so they must not depend on subclass fields.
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

        uiAdapter.detach();
    }
}
