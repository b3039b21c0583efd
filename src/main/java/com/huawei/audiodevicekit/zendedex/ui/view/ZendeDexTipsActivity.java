/*
 * Shows a single tip text chosen from the widget type, product id, number format and IndHvs flag
 * passed by the experience page's tips icon. While it is open, it watches the current device's
 * connection and closes itself when the device disconnects. The listener is registered under TAG
 * in initView and removed in onDestroy.
 */
package com.huawei.audiodevicekit.zendedex.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.zendedex.R;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.zendedex.ui.ErrorView;
import app.zendedex.ui.PresenterView;
import zendedex.ZendeDexConstants.SpatialTipsType;
import zendedex.presenter.DeviceAbilityPresenter;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 空间音频提示界面
 */
public class ZendeDexTipsActivity extends MyBaseAppCompatActivity<PresenterView, ErrorView>
    implements ErrorView {

    private static final String TAG = "ZendeDexTipsActivity";

    private HmTitleBar titleBar;

    private BaseTextView tipsView;

    private String currentMac;

    @Override
    protected int getResId() {
        return R.layout.activity_spatial_audio_tips;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.app_back_bar);
        titleBar.setTitleText(getResources().getString(R.string.base_prompt));
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);
        tipsView = findViewById(R.id.tv_tips);
        Intent intent = getIntent();
        if ( intent != null) {
            // Missing extras default to widget type 1 and a non-IndHvs page, and with no intent
            // the text is left unset.
            int widgetType = intent.getIntExtra("widget_type", 1);
            boolean isIndHvs = intent.getBooleanExtra("spatial_audio_is_indhvs", false);
            // The number format is built from the language alone, without country, for any numbers
            // embedded in the tip text.
            NumberFormat nf = NumberFormat.getInstance(new Locale(Locale.getDefault().getLanguage()));
            tipsView.setText(SpatialTipsType.getTipsFor(widgetType, getCurrentDeviceProductId(), this, nf, isIndHvs));
        }
        currentMac = getCurrentDeviceMac();
        // The MAC is kept so onDestroy can remove this tag's listener for the same device.
        BluetoothDeviceManager.getInstance().addConnectStateListener(currentMac, TAG, new TipsStateListener(currentMac));
    }

    @Override
    protected void setOnclick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothDeviceManager.getInstance().unregisterViewTag(currentMac, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public PresenterView createPresenter() {
        return new DeviceAbilityPresenter();
    }

    @Override
    public ErrorView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void onBackClick(View view) {
        finish();
    }

    private class TipsStateListener extends BluetoothConnectStateListener {
        public TipsStateListener(String deviceAddress) {
            super(deviceAddress);
        }

        @Override
        public void onConnectStateChanged(boolean isConnected) {
            // Only a disconnect closes the page. Audio connection changes are ignored.
            if (!isConnected) {
                ZendeDexTipsActivity.this.finish();
            }
        }

        @Override
        public void onAudioConnectionChanged(boolean isAudioConnected) {}
    }
}
