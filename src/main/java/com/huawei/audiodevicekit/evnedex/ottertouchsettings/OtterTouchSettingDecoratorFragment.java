/*
 * Adds presenter wiring to the Otter base fragment. After the base view setup, initView asks the
 * subclass for a presenter, binds and attaches it to this fragment, and only then runs initData,
 * so subclass data loading always has a live presenter. The gesture write and set callbacks are
 * empty defaults for subclasses to override.
 */
package com.huawei.audiodevicekit.evnedex.ottertouchsettings;

import android.view.View;

import app.mvp.base.BaseView;

import app.bluetooth.gesture.GestureListener;

import com.huawei.audiodevicekit.mvp.view.PresenterBinder;

/**
 * Otter touch setting fragment that creates and binds its presenter.
 */
public abstract class OtterTouchSettingDecoratorFragment<P extends BaseView>
        extends OtterEvneDexBaseFragment implements GestureListener {
    protected PresenterBinder presenterView;
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected abstract void initData();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // A new presenter is created on every initView call and replaces the previous one in the
        // field.
        presenter = createPresenter();
        presenterView = new PresenterBinder<>(presenter, this);
        presenterView.attach();
        initData();
    }

    @Override
    public void onWriteSucceeded(int type) {
    }

    @Override
    public void onWriteFailed(int type) {
    }

    @Override
    public void onTwoSideSet(int scene, int action) {
    }

    @Override
    public void onTwoSideFailed(int type) {
    }

    @Override
    public void onLongPressSet(int scene, int action) {
    }

    @Override
    public void onLongPressFailed(int type) {
    }
}
