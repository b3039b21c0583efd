/*
 * Builds the presenter and binder in the constructor, before any lifecycle callback. The binder
 * attaches the view and model in onCreate, restores the view in onActivityCreated if the presenter
 * has none, and detaches it in onDestroyView. The presenter is available to subclasses through
 * getPresenter.
 */
package com.huawei.audiodevicekit.mvp.view.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.deviceapi.CurrentDeviceAccess;
import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterHost;

/**
 * Fragment base.
 *
 * @param <P>  presenter class.
 * @param <U> ui class.
 */
public abstract class BaseFragment<P extends BaseView, U extends MvpView> extends Fragment implements
        PresenterHost<P, U>, CurrentDeviceAccess {
    private P presenter;

    protected ViewLifecycle<U> uiAdapter;

    /**
     * Constructor.
     */
    protected BaseFragment() {
        // This runs before subclass field initializers, so createPresenter and getUiImplement must
        // not read subclass fields.
        presenter = createPresenter();

        uiAdapter = new PresenterBinder<>(presenter, getUiImplement());
    }

    /**
     * Returns the value that createPresenter returned during construction.
     */
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This reconnects the view only when the presenter holds none, for example after an
        // earlier onDestroyView has detached it.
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

        // The detach happens only if the presenter still holds this exact view.
        uiAdapter.detach();
    }
}
