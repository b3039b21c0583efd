/*
 * Double-click settings page with five checkable choices for each side, including a previous
 * option. Each tap handler sends its side's operation code and -1 for the other side through the
 * presenter, unless that option is already checked; checked marks change only through updateState.
 * initView picks the ripple image from the PRODUCT_ID argument. onResume builds a new presenter
 * and starts a periodic TimerTask that replays the ripple animation on the UI thread.
 */
package com.huawei.audiodevicekit.evnedex.walrustouchsettings;

import android.view.View;

import evnedex.repository.DoubleClickRepository;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.widget.RippleView;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import touch.presenter.DoubleClickPresenter;

import java.util.TimerTask;

import click.ViewClickUtils;
import display.DisplayUtils2;

/**
 * 双击
 */
public class WalrusEvneDexDoubleClickFragment extends WalrusBaseSettingsFragment {
    /**
     * Its image is chosen in initView and it is released in onDestroy.
     */
    private RippleView rippleView;
    /**
     * Five left and five right options; exactly one per side is checked after updateState receives
     * a listed code for that side.
     */
    private MultiUsageTextView leftPlayPause;
    private MultiUsageTextView leftNext;
    private MultiUsageTextView leftPrevious;
    private MultiUsageTextView leftVoice;
    private MultiUsageTextView leftNoFunction;
    private MultiUsageTextView rightPlayPause;
    private MultiUsageTextView rightNext;
    private MultiUsageTextView rightPrevious;
    private MultiUsageTextView rightVoice;
    private MultiUsageTextView rightNoFunction;

    /**
     * Recreated in every onResume via initData; each handler calls the instance that is current at
     * tap time.
     */
    private DoubleClickPresenter presenter;

    /**
     * An already checked option sends nothing; otherwise the left value is -1 and the right value
     * is 1. The checked mark is not changed here.
     */
    private void onRightPlayPauseClicked() {
        if (rightPlayPause.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(-1, 1); // 1：播放/暂停
    }

    /**
     * Timer tasks run on the Timer's own thread, so starting the animation is handed to the view's
     * UI thread through post.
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
     * Runs at the end of initView because each view passed here must already be found.
     */
    private void bindClickListeners() {
        ViewClickUtils.setOnClick(leftPlayPause, this::onLeftPlayPauseClicked);
        ViewClickUtils.setOnClick(leftNext, this::onLeftNextClicked);
        ViewClickUtils.setOnClick(leftPrevious, this::onLeftPreviousClicked);
        ViewClickUtils.setOnClick(leftVoice, this::onLeftVoiceClicked);
        ViewClickUtils.setOnClick(leftNoFunction, this::onLeftNoFunctionClicked);
        ViewClickUtils.setOnClick(rightPlayPause, this::onRightPlayPauseClicked);
        ViewClickUtils.setOnClick(rightNext, this::onRightNextClicked);
        ViewClickUtils.setOnClick(rightPrevious, this::onRightPreviousClicked);
        ViewClickUtils.setOnClick(rightVoice, this::onRightVoiceClicked);
        ViewClickUtils.setOnClick(rightNoFunction, this::onRightNoFunctionClicked);
    }

    private void onRightNextClicked() {
        if (rightNext.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(-1, 4); // 4：下一个
    }

    private void onLeftPlayPauseClicked() {
        if (leftPlayPause.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(1, -1); // 1：播放/暂停
    }

    /**
     * Checks exactly one of the five right options for codes 1, 4, 8, 0 and 255 and unchecks the
     * rest. Any other code, -1 included, hits default and leaves all five marks as they were
     * rather than clearing them. Example: 8 checks only rightPrevious.
     */
    private void updateRightState(int operation) {
        switch (operation) {
            case 1:
                rightPlayPause.setCheckedState(true);
                rightNext.setCheckedState(false);
                rightPrevious.setCheckedState(false);
                rightVoice.setCheckedState(false);
                rightNoFunction.setCheckedState(false);
                break;
            case 4:
                rightPlayPause.setCheckedState(false);
                rightNext.setCheckedState(true);
                rightPrevious.setCheckedState(false);
                rightVoice.setCheckedState(false);
                rightNoFunction.setCheckedState(false);
                break;
            case 8:
                rightPlayPause.setCheckedState(false);
                rightNext.setCheckedState(false);
                rightPrevious.setCheckedState(true);
                rightVoice.setCheckedState(false);
                rightNoFunction.setCheckedState(false);
                break;
            case 0:
                rightPlayPause.setCheckedState(false);
                rightNext.setCheckedState(false);
                rightPrevious.setCheckedState(false);
                rightVoice.setCheckedState(true);
                rightNoFunction.setCheckedState(false);
                break;
            case 255:
                rightPlayPause.setCheckedState(false);
                rightNext.setCheckedState(false);
                rightPrevious.setCheckedState(false);
                rightVoice.setCheckedState(false);
                rightNoFunction.setCheckedState(true);
                break;
            default:
                break;
        }
    }

    private void onLeftNextClicked() {
        if (leftNext.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(4, -1); // 4：下一个
    }

    private void onLeftPreviousClicked() {
        if (leftPrevious.getCheckedState()) {
            return;
        }
        // 8 is the previous code on this page; case 8 in updateState is what later checks
        // leftPrevious.
        presenter.setDoubleClick(8, -1); // 8：上一个
    }

    private void onLeftVoiceClicked() {
        if (leftVoice.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(0, -1); // 0：语音助手
    }

    private void onRightPreviousClicked() {
        if (rightPrevious.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(-1, 8); // 8：上一个
    }

    private void onRightVoiceClicked() {
        if (rightVoice.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(-1, 0); // 0：语音助手
    }

    private void onLeftNoFunctionClicked() {
        if (leftNoFunction.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(255, -1); // 255：无功能
    }

    private void onRightNoFunctionClicked() {
        if (rightNoFunction.getCheckedState()) {
            return;
        }
        presenter.setDoubleClick(-1, 255); // 255：无功能
    }

    @Override
    protected int getLayoutId() {
        return R.layout.walrus_evnedex_double_click_fragment;
    }

    /**
     * Ripple interval in ms and the Timer period: with delay 0, runs start at 0, 2200 and 4400 ms.
     */
    protected int getPeriod() {
        return 2200;
    }

    protected void playRippleAnimation() {
        rippleView.startAnimation();
    }

    /**
     * Called from onResume each time, so each resume makes a new presenter with a new
     * DoubleClickRepository, handing it this fragment.
     */
    @Override
    public void initData() {
        presenter = new DoubleClickPresenter(this, new DoubleClickRepository());

    }

    /**
     * The left column uses the same mapping as updateRightState: each of 1, 4, 8, 0 and 255 checks
     * one option and unchecks the other four, and any other value, -1 included, leaves the left
     * marks alone. Example: updateState(0, 255) checks leftVoice and rightNoFunction only.
     */
    public void updateState(int operationLeft, int operationRight) {
        switch (operationLeft) {
            case 1:
                leftPlayPause.setCheckedState(true);
                leftNext.setCheckedState(false);
                leftPrevious.setCheckedState(false);
                leftVoice.setCheckedState(false);
                leftNoFunction.setCheckedState(false);
                break;
            case 4:
                leftPlayPause.setCheckedState(false);
                leftNext.setCheckedState(true);
                leftPrevious.setCheckedState(false);
                leftVoice.setCheckedState(false);
                leftNoFunction.setCheckedState(false);
                break;
            case 8:
                leftPlayPause.setCheckedState(false);
                leftNext.setCheckedState(false);
                leftPrevious.setCheckedState(true);
                leftVoice.setCheckedState(false);
                leftNoFunction.setCheckedState(false);
                break;
            case 0:
                leftPlayPause.setCheckedState(false);
                leftNext.setCheckedState(false);
                leftPrevious.setCheckedState(false);
                leftVoice.setCheckedState(true);
                leftNoFunction.setCheckedState(false);
                break;
            case 255:
                leftPlayPause.setCheckedState(false);
                leftNext.setCheckedState(false);
                leftPrevious.setCheckedState(false);
                leftVoice.setCheckedState(false);
                leftNoFunction.setCheckedState(true);
                break;
            default:
                break;
        }
        updateRightState(operationRight);
    }

    @Override
    protected void initView(View view) {
        leftPlayPause = view.findViewById(R.id.left_play_pause);
        leftNext = view.findViewById(R.id.left_next);
        leftPrevious = view.findViewById(R.id.left_previous);
        leftVoice = view.findViewById(R.id.left_voice);
        leftNoFunction = view.findViewById(R.id.left_no_function);

        rightPlayPause = view.findViewById(R.id.right_play_pause);
        rightNext = view.findViewById(R.id.right_next);
        rightPrevious = view.findViewById(R.id.right_previous);
        rightVoice = view.findViewById(R.id.right_voice);
        rightNoFunction = view.findViewById(R.id.right_no_function);

        rippleView = view.findViewById(R.id.ripple_view);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        LogUtils.d("WalrusDoubleClickSettingFragment",
            "getProductId() = " + getArguments().getString("PRODUCT_ID"));
        // Reads PRODUCT_ID from the arguments that createFragment set, so this fragment must be
        // created through that method; ids that isLegacyProductId accepts get their own ripple
        // image, and all others share walrus_evnedex_tips.
        if (ProductHelper.isLegacyProductId(getArguments().getString("PRODUCT_ID"))) {
            rippleView.setImageByResId(R.drawable.walrus_evnedex_freebuds3i_tips);
        } else {
            rippleView.setImageByResId(R.drawable.walrus_evnedex_tips);
        }
        bindClickListeners();
    }

    /**
     * super.onDestroy cancels the Timer before the ripple view is released, so the periodic posts
     * stop first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("WalrusDoubleClickSettingFragment", "onDestroy");
        rippleView.release();
    }

    /**
     * Order matters: the presenter is rebuilt first, then any held task is cancelled so at most
     * one ripple task sits on the Timer, and then a new task is scheduled.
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
        // Delay 0 starts the ripple at once; it repeats every getPeriod() ms until onPause cancels
        // this task.
        timer.schedule(timerTask, 0, getPeriod());
    }
}
