/*
 * Shows one toggle row for the device whose MAC comes in the "mac" intent extra and drives it
 * through a QuaraVanPresenter. The presenter's onDisconnected runs in initData, onConnected runs
 * in onDestroy before the base teardown, and showError(macAddress) runs on every resume. A tap
 * flips the row first and then passes the new value to setStatusText. The presenter answers
 * through the StatusView methods: setMuted(false) hides the row, setLocked(false) flips it back,
 * setVibrate sets it and startTask closes the screen.
 */
package com.huawei.audiodevicekit.fendaro.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.fendaro.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

import app.status.StatusPresenter;
import app.status.StatusView;

import app.quaravan.QuaraVanPresenter;

@Router(path = "/fendaro/activity/FendaRoActivity")
public class FendaRoActivity extends MyBaseAppCompatActivity<StatusPresenter, StatusView> implements StatusView {
    private static final String TAG = "FendaRoActivity";

    private ImageView backButton;
    private MultiUsageTextView quaraVanView;
    /**
     * Read from the intent in initView; getStringExtra returns null when the extra is absent, and
     * that null is then passed on to the presenter.
     */
    private String macAddress;

    @Override
    protected int getResId() {
        return R.layout.activity_smart_call_volume;
    }

    @Override
    protected void initData() {
        getPresenter().onDisconnected();
    }

    @Override
    protected void initView() {
        macAddress = getIntent().getStringExtra("mac");
        backButton = findViewById(R.id.iv_back);
        BaseTextView titleView = findViewById(R.id.tv_back_title);
        titleView.setText(R.string.fiji_more_settings_environment_perception_volume);
        quaraVanView = findViewById(R.id.mltv_smart_call_volume);
    }

    @Override
    public void setMuted(boolean onSupportQuaraVan) {
        LogUtils.i(TAG, "onSupportQuaraVan = %s", onSupportQuaraVan);
        if (!onSupportQuaraVan) {
            // Posted to the main thread because it changes a view; a true value leaves the row
            // visible as it is.
            ThreadUtils.runOnMainThread(this::hideQuaraVanView);
        }
    }

    @Override
    public void setLocked(boolean onSetSmartGreetingStateResult) {
        LogUtils.i(TAG, "onSetSmartGreetingStateResult = %s", onSetSmartGreetingStateResult);
        if (!onSetSmartGreetingStateResult) {
            // Undoes the optimistic toggle: if a tap turned the row on and the result is false,
            // the row reads on here and is set back to off. A true result keeps the tapped state.
            setVibrate(!quaraVanView.getCheckedState());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        getPresenter().onConnected();
        super.onDestroy();
    }

    @Override
    protected void onResume(){
        super.onResume();
        getPresenter().showError(macAddress);
    }

    // 隐藏智能通话音量UI
    private void hideQuaraVanView() {
        quaraVanView.setVisibility(View.GONE);
    }

    @Override
    protected void setOnclick() {
        ViewClickUtils.setOnClick(backButton, this::finish);
        ViewClickUtils.setOnClick(quaraVanView, this::toggleQuaraVan);
    }

    /**
     * 智能通话音量点击
     */
    private void toggleQuaraVan() {
        boolean isOn = !quaraVanView.getCheckedState();
        setVibrate(isOn);
        getPresenter().setStatusText(macAddress, isOn);
    }

    @Override
    public void startTask() {
        finish();
    }

    @Override
    public void setVibrate(boolean enabled) {
        quaraVanView.setCheckedState(enabled);
    }

    @Override
    public StatusPresenter createPresenter() {
        return new QuaraVanPresenter();
    }

    @Override
    public StatusView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
