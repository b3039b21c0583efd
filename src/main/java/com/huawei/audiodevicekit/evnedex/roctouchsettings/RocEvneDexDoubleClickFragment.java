/*
 * Double-click tab. On creation it schedules, through the base's 100 ms delay, one double-click
 * animation on the bottom anchor of the headset image, and it stops the animation when the
 * fragment is destroyed.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;

import display.DisplayUtils2;

/**
 * Roc双击设置页面
 */
public class RocEvneDexDoubleClickFragment extends RocEvneDexBaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.roc_evnedex_doubleclick_fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        DisplayUtils2.applyPadMargins(getContext(), rootView.findViewById(R.id.hw_colum_ll));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postRunnable(() -> playDoubleClickAnim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    private void playDoubleClickAnim() {
        // Skips the animation entirely when no headset image has loaded yet; it is posted only
        // once, so it is not retried.
        if (!hasHeadsetPic()) {
            return;
        }
        // Stops any running animation first so the new one does not start on top of it.
        stopAnim();
        showAnimContainer();

        AnimHelper.startRocDoubleClickAnim(animView.getAnchorViewBottom());
    }
}
