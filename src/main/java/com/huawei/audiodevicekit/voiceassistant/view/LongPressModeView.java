/*
 * Shows two long-press options, continue and PTT, and turns a tap on either into a long-press mode
 * command sent to the current device. A tap goes through switchLongPressMode, which skips a repeat
 * of the current mode, builds the message from the chosen mode plus the stored left and right
 * values, and sends it to the MAC address from getCurrentDeviceMac. setModeVisibility stores those
 * side values and hides the option list, while setMode applies a known mode to the checked states
 * without sending anything.
 */
package com.huawei.audiodevicekit.voiceassistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.bluetooth.control.MbbCommand;
import command.CommandBuilder;
import app.deviceapi.CurrentDeviceAccess;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.R;

public class LongPressModeView extends LinearLayout implements CurrentDeviceAccess {
    private static final String TAG = "LongPressModeView";

    private LinearLayout modeListLayout;
    private MultiUsageTextView continueView;
    private MultiUsageTextView pttView;

    private boolean isPtt = false;

    /**
     * Both start at 0xFF and go into every command unchanged until setModeVisibility stores other
     * values.
     */
    private byte leftMode = (byte) 0xFF;
    private byte rightMode = (byte) 0xFF;

    public LongPressModeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void switchLongPressMode(boolean isPttMode) {
        // Skips sending when the requested mode equals the last one recorded by a click or by
        // setMode.
        if (this.isPtt == isPttMode) {
            LogUtils.w(TAG, "switchLongPressMode do not set same state isPtt: %s", isPttMode);
            return;
        }
        LogUtils.i(TAG, "switchLongPressMode is PTT? %s", isPttMode);
        this.isPtt = isPttMode;
        // Mode byte 1 means PTT and 0 means continue.
        byte[] btMessage = CommandBuilder.buildLongPressMode(isPtt ? (byte) 1 : (byte) 0,
            leftMode, rightMode);
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), btMessage);
    }

    private void initView(Context context) {
        View root = inflate(context, R.layout.view_long_press_mode, this);
        modeListLayout = root.findViewById(R.id.ll_long_press_mode_list);
        continueView = root.findViewById(R.id.multi_long_press_continue);
        pttView = root.findViewById(R.id.multi_long_press_ptt);

        continueView.setOnClickListener(this::onContinueClick);
        pttView.setOnClickListener(this::onPttClick);
    }

    private void onContinueClick(View view) {
        switchLongPressMode(false);
    }

    private void onPttClick(View view) {
        switchLongPressMode(true);
    }

    public void setModeVisibility(int left, int right) {
        LogUtils.i(TAG, "setModeVisibility left: %s, right: %s", left, right);
        // The list stays visible when at least one side is 0; for example left 0 and right 2 show
        // it, while 1 and 1 hide it.
        boolean isAllHide = left != 0 && right != 0;
        // The casts keep only the low 8 bits of each int.
        leftMode = (byte) left;
        rightMode = (byte) right;
        modeListLayout.setVisibility(isAllHide ? GONE : VISIBLE);
    }

    public void setMode(boolean isPtt) {
        // Recording isPtt here makes a later tap on the already checked option a no-op in
        // switchLongPressMode.
        this.isPtt = isPtt;
        continueView.setCheckedState(!isPtt);
        continueView.setButtonVisibility(!isPtt);
        pttView.setCheckedState(isPtt);
        pttView.setButtonVisibility(isPtt);
        // Reports "1" for PTT and "0" for continue each time the mode is applied.
        BiReportUtils.dotting("21308017", isPtt ? "1" : "0");
    }
}
