/*
 * Long-press tab that lets the user pick between a voice function and a music function. Clicking
 * an unchecked button asks the LongPressPresenter to load type 0 for voice or 13 for music.
 * setVoiceChecked and setMusicChecked record the choice in two mutually exclusive flags and in the
 * button state. The first selection reported for this fragment sends a pair of enter analytics
 * events, and onPause sends the matching pair of leave events for whichever function is checked.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.evnedex.longpress.LongPressModel;
import app.evnedex.longpress.LongPressPresenter;

import display.DisplayUtils2;

import click.ViewClickUtils;

public class RocEvneDexLongPressFragment extends RocEvneDexBaseFragment {
    private static final String TAG = RocEvneDexLongPressFragment.class.getSimpleName();
    private LongPressPresenter presenter;
    private MultiUsageTextView voiceButton;
    private MultiUsageTextView musicButton;
    /**
     * Shared by both setters, so only the first call with selected true, from either one, sends
     * enter events for this fragment instance.
     */
    private boolean firstVoiceReport = true;
    private boolean voiceChecked = false;
    private boolean musicChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.roc_evnedex_long_click_fragment;
    }

    /**
     * 设置语音功能是否被选中
     *
     * @param selected 是否被选中
     */
    public void setVoiceChecked(boolean selected) {
        // Both flags are written together, so they are never both true; setVoiceChecked(false)
        // marks music as checked but updates only the voice button.
        voiceChecked = selected;
        musicChecked = !selected;
        if (firstVoiceReport && selected) {
            firstVoiceReport = false;
            BiReportUtils.dotting(
                    "oper_key",
                    "06102000");
            LogUtils.i(TAG, "bigData enter = %s", "06102000");

            BiReportUtils.dotting(
                    "oper_key",
                    "06102100");
            LogUtils.i(TAG, "bigData enter = %s", "06102100");
        }

        // Null until initView runs, so a call made before the view exists only updates the flags.
        if (voiceButton != null) {
            voiceButton.setCheckedState(selected);
        }
    }

    /**
     * 设置音乐功能是否被选中
     *
     * @param selected 是否被选中
     */
    public void setMusicChecked(boolean selected) {
        voiceChecked = !selected;
        musicChecked = selected;
        // Uses the same flag as setVoiceChecked, so after a voice enter report a music selection
        // sends none.
        if (firstVoiceReport && selected) {
            firstVoiceReport = false;
            BiReportUtils.dotting(
                    "oper_key",
                    "06102016");
            LogUtils.i(TAG, "bigData enter = %s", "06102016");

            BiReportUtils.dotting(
                    "oper_key",
                    "06102116");
            LogUtils.i(TAG, "bigData enter = %s", "06102116");
        }

        if (musicButton != null) {
            musicButton.setCheckedState(selected);
        }
    }

    private void playLongPressAnim() {
        if (!hasHeadsetPic()) {
            return;
        }

        // Stops any running animation before playing the two long-press animations on the bottom
        // and top anchors.
        stopAnim();
        showAnimContainer();

        AnimHelper.startRocLongPressAnimOnBottomView(animView.getAnchorViewBottom());

        AnimHelper.startRocLongPressAnimOnTopView(animView.getAnchorViewTop());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        voiceButton = rootView.findViewById(R.id.radio_btn_activate_voice);
        musicButton = rootView.findViewById(R.id.radio_btn_favorites_music);
        DisplayUtils2.applyPadMargins(getContext(), rootView.findViewById(R.id.hw_colum_ll));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ViewClickUtils.setClickAction(voiceButton, () -> onVoiceClick());
        ViewClickUtils.setClickAction(musicButton, () -> onMusicClick());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the views exist, with this fragment as its view.
        presenter = new LongPressPresenter(this, new LongPressModel());
        postRunnable(() -> playLongPressAnim());
    }

    @Override
    public void onPause() {
        // Both flags stay false until a setter runs, so leaving before any selection sends no
        // leave events.
        try {
            if (musicChecked) {
                BiReportUtils.dotting(
                        "oper_key",
                        "06202016");
                LogUtils.i(TAG, "bigData leave = %s", "06202016");

                BiReportUtils.dotting(
                        "oper_key",
                        "06202116");
                LogUtils.i(TAG, "bigData leave = %s", "06202116");
            }
            if (voiceChecked) {
                BiReportUtils.dotting(
                        "oper_key",
                        "06202000");
                LogUtils.i(TAG, "bigData leave = %s", "06202000");

                BiReportUtils.dotting(
                        "oper_key",
                        "06202100");
                LogUtils.i(TAG, "bigData leave = %s", "06202100");
            }
        } finally {
            // In the finally block so the pause and the animation stop still happen if reporting
            // throws.
            super.onPause();
            stopAnim();
        }
    }

    private void onVoiceClick() {
        // Ignores clicks on the already-checked button so the same function is not requested
        // again.
        if (voiceButton.getCheckedState()) {
            return;
        }
        startSetting(0);
    }

    private void onMusicClick() {
        if (musicButton.getCheckedState()) {
            return;
        }
        startSetting(13);
    }

    /**
     * Both click handlers end here, and the type is passed unchanged to the presenter.
     */
    private void startSetting(int type) {
        LogUtils.d(TAG, "Start setting function.");
        presenter.loadLongPressFunction(type);
    }
}
