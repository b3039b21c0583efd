/*
 * Creates the presenter and binder in onCreate and attaches the view and model there. The view is
 * detached in onDestroy, after the superclass has finished.
 */
package com.huawei.audiodevicekit.mvp.view;

import android.app.Activity;
import android.os.Bundle;

import app.mvp.base.BaseView;

/**
 * Model activity base.
 *
 * @param <P>  presenter.
 * @param <U> ui interface.
 */
public abstract class BaseModelActivity<P extends BaseView, U extends MvpView> extends Activity
    implements PresenterHost<P, U> {
    private P presenter;

    protected ViewLifecycle<U> uiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();

        uiAdapter = new PresenterBinder<>(presenter, getUiImplement());

        uiAdapter.attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // uiAdapter is only set in onCreate, so this check skips the detach when it was never
        // assigned.
        if (uiAdapter != null) {
            uiAdapter.detach();
        }
    }
}
