/*
 * Hosts a second-level settings page made of three settings widgets, filled from card groups that
 * arrive as JSON in the launch intent. The presenter drives the page through the SwitchView
 * callbacks, and all of those updates go to productSettingWidget only, while all three widgets
 * receive the card groups and a status callback. initData uses the widgets that initView looks up,
 * so it needs initView to have run first. A main-thread handler reports the device MAC 300 ms
 * after resume and closes the page one second after loading turns off.
 */
package com.huawei.audiodevicekit.detailsettings.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.callback2.StatusCallback;
import app.card.CardView2;
import app.card.SwitchView;
import app.codec.BluetoothCodecUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.constant.AudioSettingConstants;
import com.huawei.audiodevicekit.detailsettings.view.baseview.ProductSettingsWidget;
import com.huawei.audiodevicekit.devicemanager.bean.CardGroupBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicecard2.DeviceSettingsPresenter;

import display.NavigationBarUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 二级界面 各种setting设置的承载页面
 */
public class DetailSettingsActivity extends MyBaseAppCompatActivity<CardView2, SwitchView> implements SwitchView {
    private static final String TAG = DetailSettingsActivity.class.getSimpleName();

    /**
     * The runnable is kept in a field so that removeCallbacks in setLoading and onDestroy receives
     * the same instance that was posted. A fresh method reference would not match it.
     */
    private final Runnable finishRunnable = this::finish;

    /**
     * Kept for the same reason as finishRunnable, and removed again in onPause.
     */
    private final Runnable syncMacRunnable = this::syncDeviceMac;

    /**
     * Bound to the main looper, so both delayed runnables run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ProductSettingsWidget productSettingWidget;

    private ProductSettingsWidget topSettingWidget;

    private ProductSettingsWidget bottomSettingWidget;

    private List<CardGroupBean> cardGroups;

    @Override
    protected int getResId() {
        return R.layout.activity_detail_setting;
    }

    private void onNavigateBackClick(View v) {
        onBackPressed();
    }

    private void syncDeviceMac() {
        // Paired with the reportPause call in onPause.
        BluetoothCodecUtils.reportResume(getCurrentDeviceMac());
    }

    @Override
    public void onSwitchChanged(String cardString, String valueString) {
        // Also called from initData to push the device name under the reset_device_name key.
        productSettingWidget.setCardOption(cardString, valueString);
    }

    @Override
    public CardView2 createPresenter() {
        return new DeviceSettingsPresenter();
    }

    @Override
    public void setSwitchEnabled(String cardString, boolean checked) {
        LogUtils.i(TAG, "setCardSwitchState:%s isStateOn:%s", cardString, checked);
        productSettingWidget.setCardChecked(cardString, checked);
    }

    @Override
    public void setSwitchVisible(String cardString, boolean visible) {
        // Visibility is handled by adding or removing the card, not by hiding it.
        if (visible) {
            productSettingWidget.addCard(cardString);
        } else {
            productSettingWidget.removeCard(cardString);
        }
    }

    @Override
    public void onDataUpdated(String cardString, String firstText, String secondText) {
        productSettingWidget.setCardValue(cardString, firstText, secondText);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setSwitchChecked(String cardString, boolean valueBoolean) {
        productSettingWidget.setCardSwitch(cardString, valueBoolean);
    }

    @Override
    public void initData() {
        // The method returns without any setup if the intent is missing, the extra is empty, or
        // the JSON fails to parse. After a JsonSyntaxException, cardGroups stays null and the
        // check below stops.
        if (getIntent() == null) {
            return;
        }
        String audioParam = getIntent().getStringExtra(AudioSettingConstants.EXTRA_AUDIO_PARAM);
        if (TextUtils.isEmpty(audioParam)) {
            return;
        }
        try {
            cardGroups = GsonUtils.arrayToList(audioParam, CardGroupBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.w(TAG, "JsonSyntaxException");
        }
        if (cardGroups == null) {
            return;
        }
        String deviceName = getIntent().getStringExtra("deviceName");
        String subscript = getIntent().getStringExtra("subscript");
        // The subscript is appended only when both strings are non-empty and the name does not
        // already contain it. For example, "Buds" and " Pro" give "Buds Pro", while "Buds Pro"
        // with " Pro" stays the same.
        if (!TextUtils.isEmpty(subscript) && !TextUtils.isEmpty(deviceName)) {
            if (!deviceName.contains(subscript)) {
                deviceName += subscript;
            }
        }
        // Each widget gets the same card group list and its own callback. Each callback forwards
        // done, error and success events to the presenter.
        for (ProductSettingsWidget productSettingsWidget : Arrays.asList(topSettingWidget, bottomSettingWidget,
            productSettingWidget)) {
            productSettingsWidget.setAudioSettingParam(cardGroups, new StatusCallback() {
                @Override
                public void onDone(String category, String cardString, boolean valueBoolean) {
                    getPresenter().updateCardState(category, cardString, valueBoolean);
                }

                @Override
                public void onError(String errorText) {
                    getPresenter().showDeviceInfo(errorText);
                }

                @Override
                public void onSuccess(String key, String value, String action) {
                    getPresenter().onDeviceChanged(key, value);
                }
            });
        }
        // The device name is pushed only after the widgets have their card groups, and then the
        // presenter handles the intent against the same groups.
        onSwitchChanged(AudioSettingConstants.RESET_DEVICE_NAME, deviceName);
        getPresenter().handleCardIntent(getIntent(), cardGroups);
    }

    @Override
    public void initView() {
        HmTitleBar barView = findViewById(R.id.mand_bar_detail);
        // The title bar's back arrow behaves the same way as the system back action.
        barView.setOnIvAppBarNavigateClickListener(this::onNavigateBackClick);
        productSettingWidget = findViewById(R.id.product_setting);
        topSettingWidget = findViewById(R.id.topSetting);
        bottomSettingWidget = findViewById(R.id.bottomSetting);

        barView.setMenuIconVisibility(false);
        NavigationBarUtils.initNavigationBar(this);
        NavigationBarUtils.initStatusBar(this);
    }

    @Override
    public void isClickable(String cardString, boolean valueBoolean) {
        productSettingWidget.setCardEnabledState(cardString, valueBoolean);
    }

    @Override
    public SwitchView getUiImplement() {
        return this;
    }

    @Override
    public void onActiveVisible(String cardString, boolean valueBoolean) {
        // This does the same thing as setSwitchChecked and calls setCardSwitch on the same widget.
        productSettingWidget.setCardSwitch(cardString, valueBoolean);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getPresenter().showGuide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.GenesisAppTheme);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending finish so that it cannot run after destroy. The MAC sync has already
        // been cancelled in onPause.
        getPresenter().release();
        handler.removeCallbacks(finishRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The presenter pauses before super.onPause and clears its view after it. After that, the
        // pending sync is cancelled and the pause is reported.
        BiReportUtils.dotting("oper_key", "17201002");
        getPresenter().onPause();
        super.onPause();
        getPresenter().showEmpty();
        // If the page pauses within 300 ms of resuming, the resume report never runs, but the
        // pause report is still sent.
        handler.removeCallbacks(syncMacRunnable);
        BluetoothCodecUtils.reportPause(getCurrentDeviceMac());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().refreshConnectionState();
        getPresenter().hideGuide();
        getPresenter().refreshCards();
        // The resume report is delayed 300 ms and is cancelled if onPause comes first.
        handler.postDelayed(syncMacRunnable, 300);
    }

    @Override
    public void setLoading(boolean loading) {
        LogUtils.i(TAG, "refreshState:%s", loading);
        // Each call cancels any pending finish, so loading true within the second keeps the page
        // open. Calling false again restarts the timer, for example false at 0 s and again at 0.5
        // s closes the page at 1.5 s.
        handler.removeCallbacks(finishRunnable);
        // close the page one second after the state turns off
        if (!loading) {
            handler.postDelayed(finishRunnable, 1000);
        }
    }
}
