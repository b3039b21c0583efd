/*
 * Shows two mutually exclusive double-click options and sends the chosen option to a
 * DoubleClickPresenter as a numeric code: 12 for change device, 255 for no function. A tap only
 * requests the change. The check marks move only when updateCheckedState is later called with a
 * code. onDestroy stops the animator's loop.
 */
package com.huawei.audiodevicekit.evnedex.niletouchsettings;

import android.view.View;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.niletouchsettings.view.DoubleClickAnimator;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.touch.presenter.DoubleClickModel;
import app.touch.presenter.DoubleClickPresenter;

import display.DisplayUtils2;

import click.ViewClickUtils;

public class NileEvneDexDoubleClickFragment extends NileBaseSettingsFragment {
    private DoubleClickAnimator animator;
    private MultiUsageTextView changeDevice;
    private MultiUsageTextView noFunction;

    @Override
    protected int getLayoutId() {
        return R.layout.nile_evnedex_double_click_fragment;
    }

    // 更新双击功能的选中状态
    public void updateCheckedState(int checkedState) {
        // Codes other than 12 or 255 leave both check states as they were.
        switch (checkedState) {
            case 12:
                changeDevice.setCheckedState(true);
                noFunction.setCheckedState(false);
                break;
            case 255:
                changeDevice.setCheckedState(false);
                noFunction.setCheckedState(true);
                break;
            default:
                break;
        }
    }

    private void selectChangeDevice() {
        // Neither check mark is touched here, so the view still shows the old choice until
        // updateCheckedState arrives with 12.
        presenter.setDoubleClickType(12);
    }

    private void selectNoFunction() {
        presenter.setDoubleClickType(255);
    }

    private DoubleClickPresenter presenter;

    @Override
    public void initData() {
        // Binds the presenter to this fragment as its view.
        presenter = new DoubleClickPresenter(this, new DoubleClickModel());
    }

    @Override
    protected void initView(View rootView) {
        animator = rootView.findViewById(R.id.iv_long_click);
        changeDevice = rootView.findViewById(R.id.change_device);
        noFunction = rootView.findViewById(R.id.no_function);
        DisplayUtils2.applyPadMargins(getContext(), rootView.findViewById(R.id.hw_colum_ll));
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator field stays null until initView runs, so it is checked before stopping.
        if (animator != null) {
            animator.stop();
        }
        LogUtils.d("DemoDoubleClickSettingFragment", "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the presenter with a new one bound to this fragment.
        initData();
    }

    private void bindClickListeners() {
        ViewClickUtils.setClickAction(changeDevice, this::selectChangeDevice);
        ViewClickUtils.setClickAction(noFunction, this::selectNoFunction);
    }
}
