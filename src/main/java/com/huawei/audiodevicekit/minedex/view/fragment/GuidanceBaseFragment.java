/*
 * Supplies do-nothing defaults for the guidance child fragments (layout id 0, empty view setup,
 * empty refresh and wear-state callbacks), which each subclass overrides where it needs them.
 */
package com.huawei.audiodevicekit.minedex.view.fragment;

import android.view.View;

import com.huawei.audiodevicekit.mvp.base.fragment.BaseFragment;

import adjustview.AdjustViewCallback;

/**
 * 手势引导子级Fragment基类
 */
public class GuidanceBaseFragment extends BaseFragment implements AdjustViewCallback {
    /**
     * 布局文件
     *
     * @return integer
     */
    @Override
    protected int getLayoutId() {
        // 0 is not a valid Android resource id, so every subclass that shows a screen must return
        // its own layout.
        return 0;
    }

    /**
     * 初始化view
     *
     * @param view 入口view
     */
    @Override
    protected void initView(View view) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void setAdjustState(boolean leftWear, boolean rightWear) {
    }
}
