/*
 * Creates the presenter and binder in onCreate and attaches the view and model there. The view is
 * detached in onDestroy, after the superclass has finished.
 */
package com.huawei.audiodevicekit.mvp.view.support;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterHost;

/**
 * Fragment activity base.
 *
 * @param <P>  presenter.
 * @param <U> view.
 */
public abstract class BaseFragmentActivity<P extends BaseView, U extends MvpView>
    extends FragmentActivity implements PresenterHost<P, U> {
    private P presenter;

    protected ViewLifecycle<U> uiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();

        uiAdapter = new PresenterBinder<>(presenter, getUiImplement());

        // The binder attaches the view to the presenter when the presenter accepts a view, and
        // creates the model once when the presenter supports a model.
        uiAdapter.attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // uiAdapter is assigned only in onCreate, so this check skips the detach when it was never
        // set.
        if (uiAdapter != null) {
            uiAdapter.detach();
        }
    }
}
