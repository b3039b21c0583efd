/*
 * Lets the user pick what a long press does, either nothing or noise control. Under noise control,
 * the user also picks which combination of the ANC-on, off and pass-through options is used.
 * initData reads the current long-press function, and for noise control requestNoiseMode then
 * reads the ANC option and lays out the three option rows. Choosing nothing or noise control goes
 * out through setLongPressMethod, and its reply arrives in onLongPressSet. Toggling an option goes
 * out through setLongPressType, and its reply arrives in onWriteSucceeded. sendState and sending
 * each block a second request of their kind until the reply, and bigDataMode holds the value used
 * for the entry and leave reports.
 */
package com.huawei.audiodevicekit.evnedex.ottertouchsettings;

import android.view.View;
import android.widget.LinearLayout;

import app.bluetooth.gesture.GesturePresenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import display.DisplayUtils2;

import click.ViewClickUtils;

public class OtterLongClickSettingFragment extends OtterTouchSettingDecoratorFragment<GesturePresenter> {
    private static final String TAG = OtterLongClickSettingFragment.class.getSimpleName();
    private MultiUsageTextView syvaRoView;
    private MultiUsageTextView noneView;
    private MultiUsageTextView ancNoiseView;
    private MultiUsageTextView ancCloseView;
    private MultiUsageTextView ancPassThroughView;

    private LinearLayout noiseLayout;

    private int currentState; // 当前的降噪状态(255-无, 10-降噪)
    private int sendState = -1; // 正在发送的降噪状态
    private int sendMode = -1; // 正在发送的降噪选项
    private boolean sending = false; // 在发送结果回调前，不能再次响应点击
    private boolean firstInto = true; // 自动记录第一次进入
    private int bigDataMode = -1; // 大数据上报的降噪选项

    /**
     * Maps the three check states to a mode code and needs at least two checked. All three give 2;
     * noise with close gives 1; noise with pass-through gives 3; close with pass-through gives 4;
     * anything else logs and returns -1. For example, with all three checked, tapping pass-through
     * leaves noise and close, which gives mode 1.
     */
    private int getModeFromChecks(boolean ancNoise, boolean ancClose, boolean ancPass) {
        if (ancNoise && ancClose && ancPass) {
            return 2;
        } else if (ancNoise && ancClose) {
            return 1;
        } else if (ancNoise && ancPass) {
            return 3;
        } else if (ancClose && ancPass) {
            return 4;
        } else {
            LogUtils.d(TAG, "噪声控制转换异常 " + ancNoise + " " + ancClose + " " + ancPass + " ");
            return -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otter_evnedex_long_click_fragment;
    }

    @Override
    public void onWriteSucceeded(int result) {
        // Write replies are posted because handling them clears sending and updates the option
        // rows.
        postRunnable(() -> handleSetResult(result));
    }

    @Override
    public void onLongPressSet(int value, int extras) {
        // The reply is posted to dispatchLongClickResult, which applies the state recorded in
        // sendState rather than anything read from the reply.
        postRunnable(() -> dispatchLongClickResult(value, extras));
    }

    @Override
    public void initData() {
        getPresenter().queryLongPressMode(new IRspListener<KeyFunctionTableC>() {
            private void handleSuccess(KeyFunctionTableC result) {
                handleStateResult(result);
            }

            @Override
            public void onSuccess(KeyFunctionTableC result) {
                // The table is handled only after being posted. A failed query only logs, so the
                // rows keep their last state.
                postRunnable(() -> handleSuccess(result));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "获取长按操作失败");
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        syvaRoView = view.findViewById(R.id.noise_control);
        noneView = view.findViewById(R.id.none);
        noiseLayout = view.findViewById(R.id.ll_noise_control);
        ancNoiseView = view.findViewById(R.id.anc_noise_control);
        ancCloseView = view.findViewById(R.id.anc_close);
        ancPassThroughView = view.findViewById(R.id.anc_pass_through);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        // The two top rows get their clicks through ViewClickUtils; the three option rows get
        // plain listeners in bindClickListeners.
        ViewClickUtils.setClick(syvaRoView, () -> onNoiseViewClick());
        ViewClickUtils.setClick(noneView, () -> onNoneClick());
        bindClickListeners();
        postRunnable(() -> playLongPressAnim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
        if (animView != null) {
            animView.stopAnim();
        }
    }

    @Override
    public void onPause() {
        try {
            // The try/finally keeps super.onPause running even if the leave report throws. Both
            // sides are reported with the same bigDataMode.
            BiReportUtils.dotting("oper_key", getPresenter().twoSideSetCode(true, bigDataMode));
            LogUtils.i(TAG, "bigData leave = left %s", getPresenter().longPressSetCode(true, bigDataMode));
            BiReportUtils.dotting("oper_key", getPresenter().twoSideSetCode(false, bigDataMode));
            LogUtils.i(TAG, "bigData leave = right %s", getPresenter().longPressSetCode(false, bigDataMode));
        } finally {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reads the long-press function again, so the rows match the device each time
        // the fragment returns.
        initData();
    }

    private void updatePendingState(int value, int extras) {
        LogUtils.d(TAG, "handleLongClickSetResult");
        // With no state request in flight (sendState -1) the reply is ignored. Otherwise the sent
        // value becomes currentState and is applied, and sendState is then reset so the next
        // request can go out.
        if (sendState < 0) {
            return;
        }

        currentState = sendState;

        // The option layout is shown only while noise control is the long-press function.
        if (currentState == 0x0A) { // 降噪
            noiseLayout.setVisibility(View.VISIBLE);
        } else if (currentState == 0xFF) { // 无
            noiseLayout.setVisibility(View.GONE);
        } else {
            LogUtils.d(TAG, "currentState = " + currentState);
        }

        applyState(currentState);
        sendState = -1;
    }

    private void playLongPressAnim() {
        if (hasHeadsetPic()) {
            showAnimContainer();
            AnimHelper.startRocLongPressAnimOnBottomView(animView.getAnchorViewBottom());
            AnimHelper.startRocLongPressAnimOnTopView(animView.getAnchorViewTop());
        }
    }

    private void onSendDone(int value) {
        // Only reply values 0 and 2 apply the sent mode to the option rows. sendMode is cleared in
        // every case, so a later reply cannot reuse it.
        if (value == 0 || value == 2) {
            applyNoiseMode(sendMode);
        }
        sendMode = -1;
    }

    private void dispatchLongClickResult(int value, int extras) {
        updatePendingState(value, extras);
    }

    private void handleSetResult(int value) {
        // sending is cleared before the rows update, so the next option tap can be sent.
        sending = false;
        onSendDone(value);
    }

    private void handleStateResult(KeyFunctionTableC result) {
        // 状态更新
        int value = result.getLeft();
        if (value == 0x0A) { // 降噪
            noiseLayout.setVisibility(View.VISIBLE);
        } else if (value == 0xFF) { // 无
            noiseLayout.setVisibility(View.GONE);
        } else {
            LogUtils.d(TAG, "state = " + value);
        }
        applyState(value);
    }

    /**
     * Each option handler flips only its own row's checked state and keeps the other two as shown,
     * then sends the resulting mode. The rows themselves change only when onSendDone applies the
     * mode after the reply.
     */
    private void onAncNoiseClick(View v) {
        boolean noise = !ancNoiseView.getCheckedState();
        boolean clo = ancCloseView.getCheckedState();
        boolean through = ancPassThroughView.getCheckedState();
        int mode = getModeFromChecks(noise, clo, through);
        sendNoiseMode(mode);
    }

    private void onAncCloseClick(View v) {
        boolean noise = ancNoiseView.getCheckedState();
        boolean clo = !ancCloseView.getCheckedState();
        boolean through = ancPassThroughView.getCheckedState();
        int mode = getModeFromChecks(noise, clo, through);
        sendNoiseMode(mode);
    }

    private void onPassThroughClick(View v) {
        boolean noise = ancNoiseView.getCheckedState();
        boolean clo = ancCloseView.getCheckedState();
        boolean through = !ancPassThroughView.getCheckedState();
        int mode = getModeFromChecks(noise, clo, through);
        sendNoiseMode(mode);
    }

    private void sendNoiseMode(int mode) {
        // A tap while an earlier mode write awaits its reply is dropped. sendMode remembers what
        // was sent so that onSendDone can apply it.
        if (sending) {
            return;
        }

        sending = true;
        sendMode = mode;
        getPresenter().setLongPressType(mode);
    }

    private void applyState(int value) {
        LogUtils.d(TAG, "setState=" + value);
        // 0x0A checks the noise-control row and fetches the ANC option; 0xFF checks the none row
        // and records it for reporting; any other value unchecks both rows.
        switch (value) {
            case 0x0A: // 降噪
                requestNoiseMode(value);
                break;
            case 0xFF: // 无
                syvaRoView.setCheckedState(false);
                noneView.setCheckedState(true);
                bigDataMode = value;
                // The entry report is sent once per fragment, by whichever of applyState or
                // applyNoiseMode first receives a value.
                if (firstInto) {
                    firstInto = false;
                    BiReportUtils.dotting("oper_key", getPresenter().longPressSetCode(true, bigDataMode));
                    LogUtils.i(TAG, "bigData enter = left%s", getPresenter().longPressSetCode(true, bigDataMode));
                    BiReportUtils.dotting("oper_key", getPresenter().longPressSetCode(false, bigDataMode));
                    LogUtils.i(TAG, "bigData enter = right%s", getPresenter().longPressSetCode(false, bigDataMode));
                }
                break;
            default:
                syvaRoView.setCheckedState(false);
                noneView.setCheckedState(false);
                break;
        }
    }

    /**
     * 获取耳机的降噪选项,并设置
     */
    private void requestNoiseMode(int value) {
        syvaRoView.setCheckedState(true);
        noneView.setCheckedState(false);
        // The ANC option is applied from the left earbud's value once the posted reply arrives. A
        // failed query only logs, and the option rows stay as they were.
        getPresenter().queryDeviceInfo(new IRspListener<AncControlInfo>() {
            private void handleSuccess(AncControlInfo result) {
                applyNoiseMode(result.getLeftAncControl());
            }

            @Override
            public void onSuccess(AncControlInfo result) {
                postRunnable(() -> handleSuccess(result));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "获取噪声控制状态失败");
            }
        });
    }

    private void applyNoiseMode(int value) {
        LogUtils.d(TAG, "changNoiseMode value=" + value);
        // Grey is cleared from all three rows first, so greying left over from a previous mode
        // does not carry into the new one.
        ancNoiseView.setGrayAndUnClickable(false);
        ancCloseView.setGrayAndUnClickable(false);
        ancPassThroughView.setGrayAndUnClickable(false);

        bigDataMode = value;
        if (firstInto) {
            firstInto = false;
            BiReportUtils.dotting("oper_key", getPresenter().longPressSetCode(true, bigDataMode));
            LogUtils.i(TAG, "bigData enter = left%s", getPresenter().longPressSetCode(true, bigDataMode));
            BiReportUtils.dotting("oper_key", getPresenter().longPressSetCode(false, bigDataMode));
            LogUtils.i(TAG, "bigData enter = right%s", getPresenter().longPressSetCode(false, bigDataMode));
        }

        updateButtonsForMode(value);
    }

    /**
     * In modes 1, 3 and 4, the two options in use are greyed and disabled, and only the remaining
     * row, unchecked, can be tapped; tapping it adds the third option, giving mode 2. Mode 2
     * checks and enables all three, so tapping one removes it. Other values leave the rows
     * unchanged.
     */
    private void updateButtonsForMode(int mode) {
        switch (mode) {
            case 1: // 降噪开、关
                ancNoiseView.setGrayAndUnClickable(true);
                ancCloseView.setGrayAndUnClickable(true);
                ancPassThroughView.setCheckedState(false);
                ancNoiseView.setEnabled(false);
                ancCloseView.setEnabled(false);
                ancPassThroughView.setEnabled(true);
                break;
            case 2: // 降噪开、关、环境音
                ancNoiseView.setCheckedState(true);
                ancCloseView.setCheckedState(true);
                ancPassThroughView.setCheckedState(true);
                ancNoiseView.setEnabled(true);
                ancCloseView.setEnabled(true);
                ancPassThroughView.setEnabled(true);
                break;
            case 3: // 降噪开、环境音
                ancNoiseView.setGrayAndUnClickable(true);
                ancCloseView.setCheckedState(false);
                ancPassThroughView.setGrayAndUnClickable(true);
                ancNoiseView.setEnabled(false);
                ancCloseView.setEnabled(true);
                ancPassThroughView.setEnabled(false);
                break;
            case 4: // 关、环境音
                ancNoiseView.setCheckedState(false);
                ancCloseView.setGrayAndUnClickable(true);
                ancPassThroughView.setGrayAndUnClickable(true);
                ancNoiseView.setEnabled(true);
                ancCloseView.setEnabled(false);
                ancPassThroughView.setEnabled(false);
                break;
            default:
                break;
        }
    }

    private void bindClickListeners() {
        ancNoiseView.setOnClickListener(v -> onAncNoiseClick(v));
        ancCloseView.setOnClickListener(v -> onAncCloseClick(v));
        ancPassThroughView.setOnClickListener(v -> onPassThroughClick(v));
    }

    private void onNoiseViewClick() {
        // A tap on a row that is already checked does nothing, so only an actual change of
        // function is sent.
        if (!syvaRoView.getCheckedState()) { // 打开降噪
            requestSetState(0x0A);
        }
    }

    private void onNoneClick() {
        if (!noneView.getCheckedState()) { // 关闭降噪
            requestSetState(0xFF);
        }
    }

    private void requestSetState(int value) {
        // A second state change is dropped until the reply to the first clears sendState. -1 is
        // passed as the second argument of setLongPressMethod.
        if (sendState >= 0) {
            return;
        }

        sendState = value;
        getPresenter().setLongPressMethod(sendState, -1);
    }

    @Override
    protected GesturePresenter createPresenter() {
        return new GesturePresenter();
    }
}
