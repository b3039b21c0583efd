/*
 * Screen with two toggles, one for calls and one for media playback, for the device whose MAC
 * arrives in the "mac" intent extra. The base class builds it by calling initView, initData and
 * setOnclick in that order. Each resume asks the presenter to refresh the device, and the
 * presenter answers through updateLightSetting, which stores both flags and sets the widgets. A
 * click sends the wanted pair through syncVolume and then waits for that answer. Report codes go
 * out on the first answer, on each click and on each pause.
 */
package com.huawei.audiodevicekit.lightsetting.ui.view;

import android.content.Context;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.lightsetting.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import presenter.impl.CallaLiaPresenter;

import click.ViewClickUtils;

import lightsetting.LightSettingApi;
import lightsetting.LightSettingView;

/**
 * Light setting view
 *
 */
@Router(path = "/lightsetting/activity/LightSettingActivity")
public class LightSettingActivity extends MyBaseAppCompatActivity<LightSettingApi, LightSettingView>
        implements LightSettingView {
    private static final String LOG_TAG = "LightSettingActivity";

    private HmTitleBar mTitleBar;

    private MultiLayerTextView mCallDisplay;

    private MultiLayerTextView mMediaPlayDisplay;

    private String mMacAddress;

    /**
     * Mirror the last states reported through updateLightSetting. The click handlers never change
     * them directly.
     */
    private boolean mIsCallOpen;
    private boolean mIsMediaOpen;

    /**
     * Stays true until the first updateLightSetting call, so the starting states are reported once
     * per activity instance.
     */
    private boolean mIsFirstReport = true;

    @Override
    protected int getResId() {
        return R.layout.activity_light_setting;
    }

    @Override
    protected void initView() {
        mMacAddress = getIntent().getStringExtra("mac");
        mTitleBar = findViewById(R.id.title_bar);
        mCallDisplay = findViewById(R.id.tv_call_display);
        mMediaPlayDisplay = findViewById(R.id.tv_media_play_display);
        // A MAC that fails the check is only logged. The page still opens and passes the same
        // value to the presenter and the listeners.
        if (!BluetoothUtils.checkMac(mMacAddress)) {
            LogUtils.d(LOG_TAG, "Couldn't use mac");
        }
    }

    @Override
    protected void setOnclick() {
        // Sends the toggled call flag with the current media flag. The local fields and the check
        // state change only when updateLightSetting reports back. The report code is picked from
        // the widget's check state at click time.
        ViewClickUtils.setOnClick(mCallDisplay, () -> {
            LogUtils.d(LOG_TAG, "tvCallDisplay.getCheckedState():" + mCallDisplay.getCheckedState());
            BiReportUtils.dotting("oper_key", mCallDisplay.getCheckedState() ? "50301002" : "50301001");
            // Example: with call off and media on, a call click sends (true, true).
            getPresenter().syncVolume(mMacAddress, !mIsCallOpen, mIsMediaOpen);
        });
        ViewClickUtils.setOnClick(mMediaPlayDisplay, () -> {
            LogUtils.d(LOG_TAG, "tvMediaPlayDisplay.getCheckedState():" + mMediaPlayDisplay.getCheckedState());
            BiReportUtils.dotting("oper_key", mMediaPlayDisplay.getCheckedState() ? "50302002" : "50302001");
            getPresenter().syncVolume(mMacAddress, mIsCallOpen, !mIsMediaOpen);
        });
    }

    @Override
    protected void initData() {
        // Paired with removeStatesListener in onDestroy, which uses the same MAC and tag.
        registerStatesListener(mMacAddress, LOG_TAG);
        mTitleBar.setTitleText(R.string.light_setting);
        mTitleBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);
        mTitleBar.setMenuIconVisibility(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public LightSettingApi createPresenter() {
        // The declared presenter type is LightSettingApi, but the instance is a
        // CallaLiaPresenter.
        return new CallaLiaPresenter();
    }

    @Override
    public LightSettingView getUiImplement() {
        return this;
    }

    @Override
    protected void onDestroy() {
        removeStatesListener(mMacAddress, LOG_TAG);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the states from the last answer, not the widgets, each time the page pauses.
        BiReportUtils.dotting("oper_key", mIsCallOpen ? "50201001" : "50201002");
        BiReportUtils.dotting("oper_key", mIsMediaOpen ? "50202001" : "50202002");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so states that changed while the page was away are fetched again.
        getPresenter().refreshDevice(mMacAddress);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    @Override
    public void updateLightSetting(boolean isCallOpen, boolean isMediaOpen) {
        LogUtils.d(LOG_TAG, "isCallOpen:" + isCallOpen + "  isMediaOpen:" + isMediaOpen);
        mIsCallOpen = isCallOpen;
        mIsMediaOpen = isMediaOpen;
        mCallDisplay.setCheckedState(isCallOpen);
        mMediaPlayDisplay.setCheckedState(isMediaOpen);
        // Later answers, including those after clicks or refreshes, still update the fields and
        // widgets but skip these two reports.
        if (mIsFirstReport) {
            mIsFirstReport = false;
            BiReportUtils.dotting("oper_key", isCallOpen ? "50101001" : "50101002");
            BiReportUtils.dotting("oper_key", isMediaOpen ? "50102001" : "50102002");
        }
    }
}
