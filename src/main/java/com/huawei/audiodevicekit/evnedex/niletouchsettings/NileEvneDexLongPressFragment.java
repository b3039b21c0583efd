/*
 * Lets the user pick the long-press action. The choices are noise control, with a sub-panel of
 * denoise, denoiseClose and hearThrough toggles, or no function. Every tap computes a mode code
 * and passes it through dispatchMode to a LongPressPresenter. Views are not changed locally; they
 * are redrawn only when updateMode is called with a mode. lastMode is a one-request gate:
 * dispatchMode sets it and updateMode clears it, so taps made between a request and the next
 * updateMode are dropped. Codes 3, 5, 6 and 9 mean noise control, and 255 means no function.
 */
package com.huawei.audiodevicekit.evnedex.niletouchsettings;

import android.view.View;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.niletouchsettings.view.MyLongClickAnimator;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.touch.presenter.LongPressPresenter;

import app.touch.longpress.LongPressRepository;

import display.DisplayUtils2;

import click.ViewClickUtils;

public class NileEvneDexLongPressFragment extends NileBaseSettingsFragment {
    private MultiUsageTextView syvaRoView;
    private MultiUsageTextView noFunctionView;
    private MultiUsageTextView denoiseView;
    private MultiUsageTextView denoiseCloseView;
    private MultiUsageTextView hearThroughView;
    /**
     * -1 means no request is pending. Any value of 0 or more makes dispatchMode ignore taps until
     * updateMode resets it.
     */
    private int lastMode = -1;

    private LinearLayout syvaRoSubLayout;
    private MyLongClickAnimator animator;

    @Override
    protected int getLayoutId() {
        return R.layout.nile_evnedex_long_click_fragment;
    }

    /**
     * Clears the request gate first, then shows the sub-panel, which only 255 hides again. For 3,
     * 5, 6 or 9, noise control is checked and the toggles are set by disModeEnableDisable. Any
     * other code unchecks both main options but leaves the sub-panel visible.
     */
    public void updateMode(int mode) {
        lastMode = -1;
        syvaRoSubLayout.setVisibility(View.VISIBLE);
        switch (mode) {
            case 3:
            case 9:
            case 5:
            case 6:
                syvaRoView.setCheckedState(true);
                noFunctionView.setCheckedState(false);
                disModeEnableDisable(mode);
                break;
            case 255:
                syvaRoView.setCheckedState(false);
                noFunctionView.setCheckedState(true);
                syvaRoSubLayout.setVisibility(View.GONE);
                break;
            default:
                syvaRoView.setCheckedState(false);
                noFunctionView.setCheckedState(false);
        }
    }

    /**
     * Mode 5 enables and checks all three toggles. In 9, 6 and 3, one toggle is enabled and
     * unchecked while the other two are grayed and disabled, and their check states are left as
     * before. Example: coming from 5, mode 9 leaves denoiseClose and hearThrough checked, so
     * tapping denoise gives all three on, which is 5 again.
     */
    private void disModeEnableDisable(int mode) {
        switch (mode) {
            case 5:
                denoiseView.setGrayAndUnClickable(false);
                denoiseView.setEnabled(true);
                denoiseView.setCheckedState(true);
                denoiseCloseView.setGrayAndUnClickable(false);
                denoiseCloseView.setEnabled(true);
                denoiseCloseView.setCheckedState(true);
                hearThroughView.setGrayAndUnClickable(false);
                hearThroughView.setEnabled(true);
                hearThroughView.setCheckedState(true);
                break;
            case 9:
                denoiseView.setEnabled(true);
                denoiseCloseView.setEnabled(false);
                hearThroughView.setEnabled(false);
                denoiseView.setGrayAndUnClickable(false);
                denoiseView.setCheckedState(false);
                denoiseCloseView.setGrayAndUnClickable(true);
                hearThroughView.setGrayAndUnClickable(true);
                break;
            case 6:
                denoiseView.setEnabled(false);
                denoiseCloseView.setEnabled(true);
                hearThroughView.setEnabled(false);
                denoiseView.setGrayAndUnClickable(true);
                denoiseCloseView.setGrayAndUnClickable(false);
                denoiseCloseView.setCheckedState(false);
                hearThroughView.setGrayAndUnClickable(true);
                break;
            case 3:
                denoiseView.setEnabled(false);
                denoiseCloseView.setEnabled(false);
                hearThroughView.setEnabled(true);
                denoiseView.setGrayAndUnClickable(true);
                denoiseCloseView.setGrayAndUnClickable(true);
                hearThroughView.setGrayAndUnClickable(false);
                hearThroughView.setCheckedState(false);
                break;
            default:
        }
    }

    private LongPressPresenter presenter;

    @Override
    public void initData() {
        presenter = new LongPressPresenter(this, new LongPressRepository());
    }

    @Override
    protected void initView(View rootView) {
        syvaRoView = rootView.findViewById(R.id.vc_noise_control);
        noFunctionView = rootView.findViewById(R.id.vc_no_function);
        animator = rootView.findViewById(R.id.longClickAnimator);
        // 降噪模式切换
        syvaRoSubLayout = rootView.findViewById(R.id.ll_noise_control_sub);
        denoiseView = rootView.findViewById(R.id.sc_denoise);
        denoiseCloseView = rootView.findViewById(R.id.sc_denoise_close);
        hearThroughView = rootView.findViewById(R.id.sc_hear_through);

        syvaRoView.setOnClickListener(this::onSyvaRoClick);
        noFunctionView.setOnClickListener(this::onNoFunctionClick);
        DisplayUtils2.applyPadMargins(getContext(), rootView.findViewById(R.id.hw_colum_ll));

        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("DemoLongClickSettingFragment", "onDestroy");
        if (animator != null) {
            animator.stopAnimations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * All three toggles start disabled. Only disModeEnableDisable, reached through updateMode with
     * a noise-control code, enables them.
     */
    private void bindClickListeners() {
        ViewClickUtils.setClickAction(denoiseView, this::onDenoiseClick);
        denoiseView.setEnabled(false);
        ViewClickUtils.setClickAction(denoiseCloseView, this::onDenoiseCloseClick);
        denoiseCloseView.setEnabled(false);
        ViewClickUtils.setClickAction(hearThroughView, this::onHearThroughClick);
        hearThroughView.setEnabled(false);
    }

    /**
     * Inverts only the tapped toggle in the computed state, not in the view itself. The two
     * handlers below follow the same pattern for their own toggle.
     */
    private void onDenoiseClick() {
        boolean newDenoiseState = !denoiseView.getCheckedState();
        boolean newDenoiseCloseState = denoiseCloseView.getCheckedState();
        boolean newHearThroughState = hearThroughView.getCheckedState();
        int mode = modeFromStates(newDenoiseState, newDenoiseCloseState, newHearThroughState);
        dispatchMode(mode);
    }

    private void onDenoiseCloseClick() {
        boolean newDenoiseState = denoiseView.getCheckedState();
        boolean newDenoiseCloseState = !denoiseCloseView.getCheckedState();
        boolean newHearThroughState = hearThroughView.getCheckedState();
        int mode = modeFromStates(newDenoiseState, newDenoiseCloseState, newHearThroughState);
        int longPressMode = mode;
        dispatchMode(longPressMode);
    }

    private void onHearThroughClick() {
        boolean newDenoiseState = denoiseView.getCheckedState();
        boolean newDenoiseCloseState = denoiseCloseView.getCheckedState();
        boolean newHearThroughState = !hearThroughView.getCheckedState();

        int mode = modeFromStates(newDenoiseState, newDenoiseCloseState, newHearThroughState);
        int longPressMode = mode;
        dispatchMode(longPressMode);
    }

    private void onNoFunctionClick(View view) {
        // A repeat tap on the already-checked option sends nothing.
        if (noFunctionView.getCheckedState()) {
            return;
        }
        dispatchMode(255);
    }

    private void onSyvaRoClick(View view) {
        if (syvaRoView.getCheckedState()) {
            return;
        }
        // Switching to noise control always requests 5, all three toggles on.
        dispatchMode(5);
    }

    /**
     * All three on gives 5, denoise with denoiseClose gives 3, denoise with hearThrough gives 6,
     * and denoiseClose with hearThrough gives 9. With fewer than two on, the states are logged and
     * -1 is returned. Example: from mode 5, tapping hearThrough gives (true, true, false), which
     * is 3.
     */
    private int modeFromStates(boolean denoise, boolean denoiseClose, boolean hearThrough) {
        if (denoise && denoiseClose && hearThrough) {
            return 5;
        }
        if (denoise && denoiseClose) {
            return 3;
        }
        if (denoise && hearThrough) {
            return 6;
        }
        if (denoiseClose && hearThrough) {
            return 9;
        }
        LogUtils.d("DemoLongClickSettingFragment", "");
        LogUtils.d("DemoLongClickSettingFragment", "噪声控制转换异常 " + denoise + " " + denoiseClose + " " + hearThrough + " ");
        return -1;
    }

    private void dispatchMode(int mode) {
        // 在 updateMode 回调之前忽略新的请求
        if (lastMode >= 0) {
            return;
        }
        // Set before the presenter call so later taps are dropped until updateMode runs. A -1 mode
        // from modeFromStates still reaches the presenter but leaves the gate open.
        lastMode = mode;
        presenter.setLongPressType(mode);
    }
}
