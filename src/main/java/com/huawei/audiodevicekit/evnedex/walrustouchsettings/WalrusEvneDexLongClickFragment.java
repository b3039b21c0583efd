/*
 * Runs the long-press settings screen: two top-level options (the noise-control group and the
 * no-function option), three noise-control sub-toggles in a collapsible panel, and a tip image
 * whose ripple replays on a timer. A click turns the toggle states into a mode code, records it in
 * mNcMode and hands it to the presenter through applyLongPress. setNoiseMode takes a mode code,
 * clears mNcMode and redraws the checked, enabled and gray states. It also expands or collapses
 * the sub-toggle panel with a height animation. onResume builds a new presenter, wires the
 * sub-toggle listeners and schedules the ripple task, so the views from initView must exist before
 * it runs.
 */
package com.huawei.audiodevicekit.evnedex.walrustouchsettings;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.widget.RippleView;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import app.touch.longpress.LongPressPresenter;
import app.touch.longpress.LongPressRepository;

import display.DisplayUtils2;

import click.ViewClickUtils;

import java.util.TimerTask;

/**
 * 触控长按设置
 *
 */
public class WalrusEvneDexLongClickFragment extends WalrusBaseSettingsFragment{
    private static final String TAG = "WalrusLongClickSettingFragment";
    /**
     * The current expand or collapse animator for mSyvaRoLL. It is replaced on each animated
     * change, and closeRlySyvaRo ends a running one before posting the next change.
     */
    private ValueAnimator mAnimator;
    private MultiUsageTextView mSyvaRoLabel;
    private MultiUsageTextView mNoiseCancelLabel;
    private MultiUsageTextView mHearThroughLabel;
    private MultiUsageTextView mNoFNView;
    private MultiUsageTextView mNoisingControl;
    private RippleView mRippleView;
    private LinearLayout mSyvaRoLL;
    private LongPressPresenter mLongPressPresenter;
    /**
     * Full pixel height of the sub-toggle panel. It is read from getMeasuredHeight while it is
     * still 0 or less, so the first positive measurement is kept as both the expand target and the
     * collapse start.
     */
    private int mSyvaRoHeight = 0;

    private boolean isInit = false;
    /**
     * Pending request: -1 means none. changeNoiseMode stores the requested mode here and drops
     * further clicks until setNoiseMode resets it to -1.
     */
    private int mNcMode = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.walrus_evnedex_long_click_fragment;
    }

    /**
     * TimerTask runs on the java.util.Timer thread, so the start is posted to the ripple view to
     * run on the UI thread.
     */
    private void onPollTimer() {
        mRippleView.post(new Runnable() {
            @Override
            public void run() {
                startRippleAnimation();
            }
        });
    }

    /**
     * Period in milliseconds between ripple replays; onResume schedules the first run with no
     * delay.
     */
    protected int getDelay() {
        return 3600;
    }

    protected void startRippleAnimation(){
        mRippleView.startAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
        mRippleView.release();
    }



    @Override
    public void initData() {
        // Builds a new presenter on every call; onResume calls this on each resume, replacing the
        // earlier instance.
        mLongPressPresenter = new LongPressPresenter(this, new LongPressRepository());
    }

    public void setNoiseMode(int mode) {
        // Cleared first, so any incoming mode re-opens changeNoiseMode for the next click.
        mNcMode = -1;
        // 3/9/5/6 为噪声控制子项组合，255 为无功能
        switch (mode) {
            case 3:
            case 9:
            case 5:
            case 6:
                updateSyvaRoSub(mode);
                break;
            case 255:
                mSyvaRoLabel.setCheckedState(false);
                mNoFNView.setCheckedState(true);
                closeRlySyvaRo(false);
                break;
            // Any other code unchecks both top-level options and collapses the panel, leaving the
            // sub-toggles as they were.
            default:
                mSyvaRoLabel.setCheckedState(false);
                mNoFNView.setCheckedState(false);
                closeRlySyvaRo(false);
                break;
        }
    }

    /**
     * Checks the group option, expands the panel, then sets the sub-toggles. When two sub-toggles
     * are checked (3, 9, 6), those two are grayed and disabled so they cannot be switched off, and
     * only the unchecked one stays clickable. In mode 5 all three are checked and clickable.
     */
    private void updateSyvaRoSub(int mode) {
        mSyvaRoLabel.setCheckedState(true);
        mNoFNView.setCheckedState(false);
        closeRlySyvaRo(true);
        switch (mode) {
            case 3:
                mNoiseCancelLabel.setEnabled(false);
                mNoisingControl.setEnabled(false);
                mHearThroughLabel.setEnabled(true);
                mNoiseCancelLabel.setGrayAndUnClickable(true);
                mNoisingControl.setGrayAndUnClickable(true);
                mNoiseCancelLabel.setCheckedState(true);
                mNoisingControl.setCheckedState(true);
                mHearThroughLabel.setGrayAndUnClickable(false);
                mHearThroughLabel.setCheckedState(false);
                break;
            case 9:
                mNoiseCancelLabel.setEnabled(true);
                mNoisingControl.setEnabled(false);
                mHearThroughLabel.setEnabled(false);
                mNoiseCancelLabel.setGrayAndUnClickable(false);
                mNoiseCancelLabel.setCheckedState(false);
                mNoisingControl.setGrayAndUnClickable(true);
                mHearThroughLabel.setGrayAndUnClickable(true);
                mNoisingControl.setCheckedState(true);
                mHearThroughLabel.setCheckedState(true);
                break;
            case 5:
                mNoiseCancelLabel.setGrayAndUnClickable(false);
                mNoiseCancelLabel.setEnabled(true);
                mNoiseCancelLabel.setCheckedState(true);
                mNoisingControl.setGrayAndUnClickable(false);
                mNoisingControl.setEnabled(true);
                mNoisingControl.setCheckedState(true);
                mHearThroughLabel.setGrayAndUnClickable(false);
                mHearThroughLabel.setEnabled(true);
                mHearThroughLabel.setCheckedState(true);
                break;
            case 6:
                mNoiseCancelLabel.setEnabled(false);
                mNoisingControl.setEnabled(true);
                mHearThroughLabel.setEnabled(false);
                mNoiseCancelLabel.setGrayAndUnClickable(true);
                mNoisingControl.setGrayAndUnClickable(false);
                mNoisingControl.setCheckedState(false);
                mHearThroughLabel.setGrayAndUnClickable(true);
                mNoiseCancelLabel.setCheckedState(true);
                mHearThroughLabel.setCheckedState(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View view) {
        mSyvaRoLabel = view.findViewById(R.id.vc_noise_control);
        mSyvaRoLL = view.findViewById(R.id.ll_noise_control_sub);
        mNoFNView = view.findViewById(R.id.vc_no_function);
        mNoiseCancelLabel = view.findViewById(R.id.sc_denoise);
        mNoisingControl = view.findViewById(R.id.sc_denoise_close);
        mHearThroughLabel = view.findViewById(R.id.sc_hear_through);
        mRippleView = view.findViewById(R.id.ripple_view);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        LogUtils.d(TAG, "getProductId() = " + getArguments().getString("PRODUCT_ID"));
        // Chooses the tip image from the PRODUCT_ID argument, so the fragment must have arguments
        // set before its view is created.
        if (ProductHelper.isLegacyProductId(getArguments().getString("PRODUCT_ID"))) {
            mRippleView.setImageByResId(R.drawable.walrus_evnedex_freebuds3i_tips);
        } else {
            mRippleView.setImageByResId(R.drawable.walrus_evnedex_tips);
        }
        ViewClickUtils.setOnClickAction(mSyvaRoLabel, this::onSyvaRoClick);
        ViewClickUtils.setOnClickAction(mNoFNView, this::onNoFNViewClick);
    }

    /**
     * A click on the already-checked option does nothing. Otherwise it requests mode 3, which
     * getNewMode gives for the first two sub-toggles on and hear-through off.
     */
    private void onSyvaRoClick() {
        if (mSyvaRoLabel.getCheckedState()) {
            return;
        }
        int mode;
        mode = 3;
        changeNoiseMode(mode);
    }

    private void onNoFNViewClick() {
        if (mNoFNView.getCheckedState()) {
            return;
        }
        changeNoiseMode(255);
    }

    /**
     * true expands the panel and false collapses it. The height work is posted so it runs after
     * layout, when getMeasuredHeight is valid. If the panel is already in the requested state,
     * only a log line is written.
     */
    private void closeRlySyvaRo(boolean open) {
        // 结束正在进行的展开/收起动画
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
        mSyvaRoLL.post(new Runnable() {
            @Override
            public void run() {
                if (mSyvaRoHeight <= 0) {
                    mSyvaRoHeight = mSyvaRoLL.getMeasuredHeight();
                }
                if (mSyvaRoLL.getVisibility() == View.VISIBLE && !open) {
                    mAnimator = ValueAnimator.ofInt(mSyvaRoHeight, 0);
                    startAnimator(false);
                } else if (mSyvaRoLL.getVisibility() != View.VISIBLE && open) {
                    mSyvaRoLL.setVisibility(View.VISIBLE);
                    mAnimator = ValueAnimator.ofInt(0, mSyvaRoHeight);
                    startAnimator(true);
                } else {
                    LogUtils.d(TAG, "mSyvaRoLL.getVisibility() = " + mSyvaRoLL.getVisibility());
                }
            }
        });
    }

    /**
     * Animates the panel's layout height over 300 ms by writing each frame's value into its
     * LayoutParams. On collapse the panel becomes GONE once the height reaches 0; on expand the
     * caller has already made it VISIBLE.
     */
    private void startAnimator(boolean open) {
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(valueAnimator -> {
            ViewGroup.LayoutParams lp = mSyvaRoLL.getLayoutParams();
            lp.height = (int) valueAnimator.getAnimatedValue();
            mSyvaRoLL.setLayoutParams(lp);
            if (open) {
                return;
            }
            if (lp.height == 0) {
                mSyvaRoLL.setVisibility(View.GONE);
            }
        });

        mAnimator.start();
    }

    private void onNoiseCancelClick(View v) {
        // Flips only the clicked toggle's state and sends the resulting combination. From mode 3,
        // for example, a hear-through click gives getNewMode(true, true, true) = 5; from 5, a
        // noise-cancel click gives (false, true, true) = 9.
        int mode = getNewMode(!mNoiseCancelLabel.getCheckedState(), mNoisingControl.getCheckedState(),
                mHearThroughLabel.getCheckedState());
        changeNoiseMode(mode);
    }

    private void onHearThroughClick(View v) {
        int mode = getNewMode(mNoiseCancelLabel.getCheckedState(), mNoisingControl.getCheckedState(),
                !mHearThroughLabel.getCheckedState());
        changeNoiseMode(mode);
    }

    private void changeNoiseMode(int mode) {
        if (mNcMode >= 0) {
            return;
        }
        // The mode is recorded before the presenter null check, so later clicks stay blocked until
        // setNoiseMode runs even if nothing was sent.
        mNcMode = mode;
        if (mLongPressPresenter == null) {
            return;
        }
        mLongPressPresenter.applyLongPress(mode);
    }

    /**
     * Arguments are the noise-cancel, always-off control and hear-through states, in that order.
     * The all-on case is tested first, so (true, true, true) returns 5 before any pair matches.
     * Fewer than two on logs the states and returns -1.
     */
    private int getNewMode(boolean A, boolean B, boolean C) {
        // 降噪、降噪常关、透传均开
        if (A && B && C) {
            return 5;
        }
        // 降噪、降噪常关开，透传关
        else if (A && B) {
            return 3;
        }
        // 降噪、透传开，降噪常关关
        else if (A && C) {
            return 6;
        }
        // 降噪常关、透传开，降噪关
        else if (B && C) {
            return 9;
        } else {
            LogUtils.d(TAG, "噪声控制转换异常 " + A + " " + B + " " + C + " ");
        }
        return -1;
    }

    private void onNoisingControlClick(View v) {
        int mode = getNewMode(mNoiseCancelLabel.getCheckedState(),
                !mNoisingControl.getCheckedState(), mHearThroughLabel.getCheckedState());
        changeNoiseMode(mode);
    }

    /**
     * Sub-toggles start disabled on each resume; updateSyvaRoSub re-enables those that may be
     * clicked for the current mode.
     */
    private void initClickListeners() {
        mNoiseCancelLabel.setOnClickListener(this::onNoiseCancelClick);
        mNoiseCancelLabel.setEnabled(false);
        mNoisingControl.setOnClickListener(this::onNoisingControlClick);
        mNoisingControl.setEnabled(false);
        mHearThroughLabel.setOnClickListener(this::onHearThroughClick);
        mHearThroughLabel.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // 初始化点击事件
        initClickListeners();
        // Cancels the task from an earlier resume, so repeated resumes keep only one periodic
        // ripple on the inherited timer.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                onPollTimer();
            }
        };
        // The first ripple runs at once, then every getDelay() ms (3600 here).
        timer.schedule(timerTask, 0, getDelay());
    }

}
