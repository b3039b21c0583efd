/*
 * Creates the presenter and binder in onCreate, attaches the view and model, and exposes the
 * presenter to subclasses. Detach runs before super.onDestroy and with no null check, so onCreate
 * must have completed for the teardown to work.
 */
package com.huawei.audiodevicekit.mvp.view.support;

import android.os.Bundle;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.base.activity.AudioBaseActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterHost;

/**
 * Activity base.
 */
public abstract class BaseAppCompatActivity<P extends BaseView, U extends MvpView>
        extends AudioBaseActivity implements PresenterHost<P, U> {
    private P mPresenter;
    protected ViewLifecycle<U> mUiAdapter;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set only after super.onCreate returns, so getPresenter returns null to
        // any code that runs inside the superclass onCreate.
        mPresenter = createPresenter();
        mUiAdapter = new PresenterBinder<>(mPresenter, getUiImplement());
        mUiAdapter.attach();
    }

    @Override
    protected void onDestroy() {
        mUiAdapter.detach();
        super.onDestroy();
    }
}
