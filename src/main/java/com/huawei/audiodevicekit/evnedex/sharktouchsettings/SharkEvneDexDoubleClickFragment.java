/*
 * Double-click settings page with five checkable choices for the left side and five for the right.
 * A tap goes through sendCommand to the presenter with an operation code for one side and -1 for
 * the other. The checked marks change only when updateState is called with the current operations.
 * On resume the fragment builds a new presenter and schedules a TimerTask that replays the ripple
 * animation every getPeriod() milliseconds until pause.
 */
package com.huawei.audiodevicekit.evnedex.sharktouchsettings;

import android.view.View;

import evnedex.repository.DoubleClickRepository;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.widget.RippleView;
import com.huawei.audiodevicekit.utils.LogUtils;

import touch.presenter.DoubleClickPresenter;

import java.util.TimerTask;

import click.ViewClickUtils;
import display.DisplayUtils2;

/**
 * 双击
 */
public class SharkEvneDexDoubleClickFragment extends SharkBaseSettingsFragment {
    private RippleView rippleView;
    private MultiUsageTextView leftPlayPause;
    private MultiUsageTextView leftNext;
    private MultiUsageTextView leftNoise;
    private MultiUsageTextView leftVoice;
    private MultiUsageTextView leftNoFunction;
    private MultiUsageTextView rightPlayPause;
    private MultiUsageTextView rightNext;
    private MultiUsageTextView rightNoise;
    private MultiUsageTextView rightVoice;
    private MultiUsageTextView rightNoFunction;

    /**
     * Replaced by a new instance in each onResume through initData; click handlers use whichever
     * instance is current when the tap happens.
     */
    private DoubleClickPresenter presenter;

    private void onRightPlayPauseClicked() {
        sendCommand(rightPlayPause, -1, 1); // 1：播放/暂停
    }

    /**
     * TimerTask.run executes on the Timer's background thread, so the animation is posted to the
     * view's UI thread instead of being started directly.
     */
    private void postRippleAnimation() {
        rippleView.post(new Runnable() {
            @Override
            public void run() {
                playRippleAnimation();
            }
        });
    }

    /**
     * Must run after initView has found every view, since each view is passed here as the click
     * target.
     */
    private void bindClickListeners() {
        ViewClickUtils.setOnClick(leftPlayPause, this::onLeftPlayPauseClicked);
        ViewClickUtils.setOnClick(leftNext, this::onLeftNextClicked);
        ViewClickUtils.setOnClick(leftNoise, this::onLeftNoiseClicked);
        ViewClickUtils.setOnClick(leftVoice, this::onLeftVoiceClicked);
        ViewClickUtils.setOnClick(leftNoFunction, this::onLeftNoFunctionClicked);
        ViewClickUtils.setOnClick(rightPlayPause, this::onRightPlayPauseClicked);
        ViewClickUtils.setOnClick(rightNext, this::onRightNextClicked);
        ViewClickUtils.setOnClick(rightNoise, this::onRightNoiseClicked);
        ViewClickUtils.setOnClick(rightVoice, this::onRightVoiceClicked);
        ViewClickUtils.setOnClick(rightNoFunction, this::onRightNoFunctionClicked);
    }

    private void onRightNextClicked() {
        sendCommand(rightNext, -1, 4); // 4：下一个
    }

    private void onLeftPlayPauseClicked() {
        sendCommand(leftPlayPause, 1, -1); // 1：播放/暂停
    }

    /**
     * Clears all five left marks, then checks the one that matches operation. -1 returns before
     * clearing, so that side stays as it was, while an unlisted code such as 2 leaves all five
     * unchecked. Example: updateLeftState(3) checks only leftNoise.
     */
    private void updateLeftState(int operation) {
        if (operation == -1) {
            return;
        }
        leftPlayPause.setCheckedState(false);
        leftNext.setCheckedState(false);
        leftNoise.setCheckedState(false);
        leftVoice.setCheckedState(false);
        leftNoFunction.setCheckedState(false);

        switch (operation) {
            case 1:
                leftPlayPause.setCheckedState(true);
                break;
            case 4:
                leftNext.setCheckedState(true);
                break;
            case 3:
                leftNoise.setCheckedState(true);
                break;
            case 0:
                leftVoice.setCheckedState(true);
                break;
            case 255:
                leftNoFunction.setCheckedState(true);
                break;
            default:
                break;
        }
    }

    private void onLeftNextClicked() {
        sendCommand(leftNext, 4, -1); // 4：下一个
    }

    /**
     * Same rules as updateLeftState, applied to the right column: 255 checks rightNoFunction
     * alone, and -1 changes nothing.
     */
    private void updateRightState(int operation) {
        if (operation == -1) {
            return;
        }
        rightPlayPause.setCheckedState(false);
        rightNext.setCheckedState(false);
        rightNoise.setCheckedState(false);
        rightVoice.setCheckedState(false);
        rightNoFunction.setCheckedState(false);

        switch (operation) {
            case 1:
                rightPlayPause.setCheckedState(true);
                break;
            case 4:
                rightNext.setCheckedState(true);
                break;
            case 3:
                rightNoise.setCheckedState(true);
                break;
            case 0:
                rightVoice.setCheckedState(true);
                break;
            case 255:
                rightNoFunction.setCheckedState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Skips the presenter when the tapped option is already checked, so tapping the current choice
     * sends nothing. The checked state is not changed here; it follows only from a later
     * updateState call. Example: with leftNext unchecked, a tap sends setDoubleClick(4, -1).
     */
    private void sendCommand(MultiUsageTextView view, int left, int right) {
        if (view.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(left, right);
    }

    private void onLeftNoiseClicked() {
        sendCommand(leftNoise, 3, -1); // 3：降噪
    }

    private void onLeftVoiceClicked() {
        sendCommand(leftVoice, 0, -1); // 0：语音助手
    }

    private void onRightNoiseClicked() {
        sendCommand(rightNoise, -1, 3); // 3：降噪
    }

    private void onRightVoiceClicked() {
        sendCommand(rightVoice, -1, 0); // 0：语音助手
    }

    private void onLeftNoFunctionClicked() {
        sendCommand(leftNoFunction, 255, -1); // 255：无功能
    }

    private void onRightNoFunctionClicked() {
        sendCommand(rightNoFunction, -1, 255); // 255：无功能
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shark_evnedex_double_click_fragment;
    }

    /**
     * Ripple repeat interval in milliseconds, used as the Timer period: with no initial delay,
     * animations start at 0, 2200 and 4400 ms and so on.
     */
    protected int getPeriod() {
        return 2200;
    }

    protected void playRippleAnimation() {
        rippleView.startAnimation();
    }

    @Override
    public void initData() {
        presenter = new DoubleClickPresenter(this, new DoubleClickRepository());
    }

    /**
     * Applies both sides in one call; pass -1 for a side whose marks should stay unchanged.
     */
    public void updateState(int operationLeft, int operationRight) {
        updateLeftState(operationLeft);
        updateRightState(operationRight);
    }

    @Override
    protected void initView(View view) {
        leftPlayPause = view.findViewById(R.id.left_play_pause);
        leftNext = view.findViewById(R.id.left_next);
        leftNoise = view.findViewById(R.id.left_noise);
        leftVoice = view.findViewById(R.id.left_voice);
        leftNoFunction = view.findViewById(R.id.left_no_function);

        rightPlayPause = view.findViewById(R.id.right_play_pause);
        rightNext = view.findViewById(R.id.right_next);
        rightNoise = view.findViewById(R.id.right_noise);
        rightVoice = view.findViewById(R.id.right_voice);
        rightNoFunction = view.findViewById(R.id.right_no_function);

        rippleView = view.findViewById(R.id.ripple_view);
        rippleView.setBackgroundResource(R.drawable.shark_evnedex_tips);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        bindClickListeners();
    }

    /**
     * The base call cancels the Timer before rippleView.release, which ends the periodic animation
     * posts first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d( "SharkEvneDexDoubleClickFragment", "onDestroy");
        rippleView.release();
    }

    /**
     * Recreates the presenter, then cancels any task still held before scheduling a new one, so at
     * most one ripple task runs on the shared Timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                postRippleAnimation();
            }
        };
        // Delay 0 starts the first ripple immediately; it then repeats every getPeriod() ms until
        // onPause cancels the task.
        timer.schedule(timerTask, 0, getPeriod());
    }
}
