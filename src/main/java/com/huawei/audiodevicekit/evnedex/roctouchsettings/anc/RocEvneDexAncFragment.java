/*
 * Shows three noise-control toggles for a headset and keeps them in step with the device's
 * noise-control state. onResume asks the presenter to refresh, and the presenter's callback passes
 * a state value to updateSyvaRoState, which sets which toggles are checked or grayed. A click
 * turns the current toggle states into a target state in computeSyvaRoMode, looks up that state's
 * position in Constants.SyvaRoIndex.SWITCH_ARRAY_LIST and sends the position. This code sets the
 * toggles only from updateSyvaRoState. syvaRoValue keeps the last shown state, so big-data enter
 * and leave codes can be reported on the first update and on destroy.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings.anc;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.roctouchsettings.RocEvneDexBaseFragment;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.constant.Constants;

import display.DisplayUtils2;

public class RocEvneDexAncFragment extends RocEvneDexBaseFragment {
    private static final String TAG = "RocEvneDexAncFragment";

    /**
     * Last state shown by updateSyvaRoState; it stays -1 until the first refresh arrives, so a
     * fragment destroyed before any reply reports the default leave code.
     */
    private int syvaRoValue = -1;

    private RocEvneDexAncPresenter presenter;

    private MultiUsageTextView noiseCheck;

    private MultiUsageTextView passThroughCheck;

    private MultiUsageTextView noneCheck;

    /**
     * Ensures the enter code is reported only once per fragment instance, even though every
     * refresh calls updateSyvaRoState.
     */
    private boolean firstUpdate = true;

    /**
     * True when no toggle is checked; computeSyvaRoMode then returns 7, which updateSyvaRoState
     * shows as all three checked.
     */
    private boolean isNoneChecked() {
        return !noiseCheck.getCheckedState() && !noneCheck.getCheckedState() && !passThroughCheck.getCheckedState();
    }

    /**
     * Works out the state the device should take after a click, from the checked states before the
     * click. With all three on, clicking none (1) gives 6, pass-through (2) gives 5 and noise (4)
     * gives 3. These match the states that updateSyvaRoState shows with the clicked toggle
     * off.
     */
    private int computeSyvaRoMode(int selectedIndex, MultiUsageTextView currentView) {
        int syvaRoState = 0;
        if (isAllChecked()) {
            switch (selectedIndex) {
                case 1:
                    syvaRoState = 6;
                    break;
                case 2:
                    syvaRoState = 5;
                    break;
                case 4:
                    syvaRoState = 3;
                    break;
                default:
                    LogUtils.d(TAG, "syvaRoIndex = " + selectedIndex);
                    break;
            }
        } else if (isNoneChecked()) {
            syvaRoState = 7;
        } else if (currentView.getCheckedState()) {
            syvaRoState = 0;
        } else {
            syvaRoState = 7;
        }
        return syvaRoState;
    }

    private boolean isAllChecked() {
        return noiseCheck.getCheckedState() && noneCheck.getCheckedState() && passThroughCheck.getCheckedState();
    }

    /**
     * Runs only when the base reports a headset picture, and stops any current animation before
     * showing the container and starting again.
     */
    private void startAncAnim() {
        if (hasHeadsetPic()) {
            stopAnim();
            showAnimContainer();
            AnimHelper.startRocANCAnim(animView.getAnchorViewBottom());
        }
    }

    private void onNoiseCheckClick(View view) {
        setSyvaRoMode(4, noiseCheck);
    }

    private void onNoneCheckClick(View view) {
        setSyvaRoMode(1, noneCheck);
    }

    private void onPassThroughCheckClick(View view) {
        setSyvaRoMode(2, passThroughCheck);
    }

    /**
     * Sends a position, not a state: the loop finds the first index from 1 upward whose
     * SWITCH_ARRAY_LIST entry equals the computed state, so index 0 is never sent. Example: if
     * state 6 sat at index 3, presenter.setSyvaRoMode(3) is called.
     */
    private void setSyvaRoMode(int selectedIndex, MultiUsageTextView currentView) {
        LogUtils.d(TAG, "Start setting function.");
        int syvaRoState = computeSyvaRoMode(selectedIndex, currentView);
        int mode = -1;
        for (int i = 1; i < Constants.SyvaRoIndex.SWITCH_ARRAY_LIST.size(); i++) {
            if (Constants.SyvaRoIndex.SWITCH_ARRAY_LIST.get(i) == syvaRoState) {
                mode = i;
                break;
            }
        }
        // Nothing is sent when the state has no entry in the switch list.
        if (mode != -1) {
            presenter.setSyvaRoMode(mode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roc_evnedex_anc_fragment;
    }

    @Override
    protected void initView(View view) {
        setProductId("roc_evnedex_anc");
        super.initView(view);
        noiseCheck = view.findViewById(R.id.only_noise_check);
        passThroughCheck = view.findViewById(R.id.only_passthrough_check);
        noneCheck = view.findViewById(R.id.noise_control_none_check);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        // The presenter is created here, so updateSyvaRoState, the click handlers and onDestroy
        // all rely on initView having run first.
        presenter = new RocEvneDexAncPresenter(this, new SyvaRoFunctionHelper());
    }

    public void updateSyvaRoState(int value) {
        LogUtils.d(TAG, "updateSyvaRoState value = " + value);
        syvaRoValue = value;
        if (firstUpdate) {
            firstUpdate = false;
            BiReportUtils.dotting("oper_key", presenter.getEnterDottingCode(value));
            LogUtils.i(TAG, "bigData enter = %s", presenter.getEnterDottingCode(value));
        }
        // All toggles are made clickable again first, so gray flags from an earlier state don't
        // carry over; each branch below grays only the toggles its state locks.
        noiseCheck.setGrayAndUnClickable(false);
        noneCheck.setGrayAndUnClickable(false);
        passThroughCheck.setGrayAndUnClickable(false);
        // States 5, 6 and 3 each leave one toggle clickable and unchecked and gray the other two
        // without changing their checked state; 7 checks all three; any other value, such as 0,
        // unchecks all three.
        if (value == 5) {
            noiseCheck.setGrayAndUnClickable(true);
            noneCheck.setGrayAndUnClickable(true);
            passThroughCheck.setCheckedState(false);
        } else if (value == 7) {
            noiseCheck.setCheckedState(true);
            noneCheck.setCheckedState(true);
            passThroughCheck.setCheckedState(true);
        } else if (value == 6) {
            noiseCheck.setGrayAndUnClickable(true);
            noneCheck.setCheckedState(false);
            passThroughCheck.setGrayAndUnClickable(true);
        } else if (value == 3) {
            noiseCheck.setCheckedState(false);
            noneCheck.setGrayAndUnClickable(true);
            passThroughCheck.setGrayAndUnClickable(true);
        } else {
            noiseCheck.setCheckedState(false);
            noneCheck.setCheckedState(false);
            passThroughCheck.setCheckedState(false);
        }
    }

    @Override
    protected void initListeners() {
        noiseCheck.setOnClickListener(view -> onNoiseCheckClick(view));
        noneCheck.setOnClickListener(view -> onNoneCheckClick(view));
        passThroughCheck.setOnClickListener(view -> onPassThroughCheckClick(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postRunnable(() -> startAncAnim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
        BiReportUtils.dotting("oper_key", presenter.getLeaveDottingCode(syvaRoValue));
        LogUtils.i(TAG, "bigData leave = %s", presenter.getLeaveDottingCode(syvaRoValue));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-queries the device, so a change made elsewhere shows when the page
        // returns.
        presenter.refreshFunction();
    }
}
