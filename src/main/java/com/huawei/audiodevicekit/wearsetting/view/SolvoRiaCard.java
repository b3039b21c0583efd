/*
 * Card view with a wear-detection switch, driven by its host through BaseActivityCallbacks.
 * onSaveState takes the MAC when the bundle is non-null, creates the presenter and attaches it to
 * this view. onResume then queries the state, and onProgress caches the result, shows it and
 * reports only the first one. A click asks the presenter for the opposite of the displayed state,
 * and onPause reports the displayed state. The presenter stays null until onSaveState runs.
 */
package com.huawei.audiodevicekit.wearsetting.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.wearsetting.R;

import app.view.BaseActivityCallbacks;

import app.callback3.ProgressView;

import wearpresenter.SolvoRiaPresenter;

import click.ViewClickUtils;

import wear.WearHelper;

/**
 * 智能佩戴卡片视图
 *
 */

public class SolvoRiaCard extends LinearLayout implements BaseActivityCallbacks, ProgressView {

    private MultiUsageTextView switchView;
    private SolvoRiaPresenter presenter;
    /**
     * Stays null when onSaveState receives a null bundle.
     */
    private String macAddress;
    private ViewLifecycle<ProgressView> mvpView;
    /**
     * Starts true: the first onProgress after construction sends one report.
     */
    private boolean pendingFirstReport = true;

    public SolvoRiaCard(Context context) {
        this(context, null);
    }

    public SolvoRiaCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolvoRiaCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this layout, so the switch becomes a child that findViewById can find.
        LayoutInflater.from(context).inflate(R.layout.feature_card_switch_layout, this);
        switchView = findViewById(R.id.multiUsageTextView);
        switchView.setPrimacyTextView(getContext().getString(R.string.accessory_smart_wear_detection));
        switchView.setCheckSubName(getContext().getString(R.string.accessory_smart_wear_detection_tip), true);
        ViewClickUtils.setOnClick(switchView, this::onSwitchClicked);
    }

    /**
     * 切换开关状态
     *
     */
    private void onSwitchClicked() {
        // Requests the opposite of what is shown. The switch itself changes later, when onProgress
        // receives the result.
        boolean enable = !switchView.getCheckedState();
        presenter.setSolvoRiaEnabled(enable, macAddress);
        BiReportUtils.dotting("oper_key", enable ? "20301001" : "20301002");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onInitView() {
        mvpView.detach();
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // Even with a null bundle, a presenter is still created and attached.
        if (savedInstanceState != null) {
            macAddress = getCurrentDeviceMac();
        }
        presenter = new SolvoRiaPresenter();
        mvpView = new PresenterBinder<>(presenter, this);
        mvpView.attach();
    }

    //监听设备变化，刷新界面
    @Override
    public void onProgress(int progress) {
        // Unlike the activity, every result is cached and redrawn, even when unchanged.
        WearHelper.setWearState(macAddress, progress);
        boolean enable = progress == 1;
        // Posted so the switch is changed on the view's UI thread.
        switchView.post(() -> setSwitchChecked(enable));
        if (pendingFirstReport) {
            pendingFirstReport = false;
            BiReportUtils.dotting("oper_key", enable ? "20101001" : "20101002");
        }
    }

    @Override
    public void onResume() {
        // The presenter is null until onSaveState has run, so no query is made before that.
        if (presenter != null) {
            presenter.queryWearState(macAddress);
        }
    }

    @Override
    public void onPause() {
        // Reports the displayed state on every pause.
        BiReportUtils.dotting("oper_key", switchView.getCheckedState() ? "20201001" : "20201002");
    }

    private void setSwitchChecked(boolean stateOn) {
        switchView.setCheckedState(stateOn);
    }
}
