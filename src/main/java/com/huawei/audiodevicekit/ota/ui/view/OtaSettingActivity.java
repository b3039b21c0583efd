/*
 * Shows a settings screen with one auto-update switch for the device whose address arrives in the
 * "mac" Intent extra. start() puts the address into the Intent. initData reads it back, registers
 * a state listener under TAG and enables the switch only while the SPP link is connected. Tapping
 * a checked switch opens a confirmation dialog before the presenter's showNameState is called with
 * false. Tapping an unchecked switch calls showNameState with true at once. Presenter results and
 * SPP state changes are posted to the UI thread to update the switch. onPause reports the switch
 * state, and onDestroy removes the listener registered in initData.
 */
package com.huawei.audiodevicekit.ota.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;

import device.view.DeviceProgressView;
import device.view.OtaSettingView;

import display.DisplayUtils2;

import ota2.SilentModePresenter;

/**
 * OTA 设置界面 Activity
 */
@Router(path = "/ota/service/OtaSettingActivity")
public class OtaSettingActivity extends MyBaseAppCompatActivity<DeviceProgressView, OtaSettingView>
        implements OtaSettingView {
    /**
     * Serves as the log tag and also as the key for registering and removing the state listener,
     * so both calls must pass this same value.
     */
    private static final String TAG = "OtaSettingActivity";

    /**
     * Assigned only in initData from the "mac" extra. It stays null if there is no Intent or no
     * extra, and is then passed unchanged to the presenter and listener calls.
     */
    private String macAddress;
    private MultiUsageTextView autoUpdateView;
    /**
     * Holds the dialog most recently built by showDisableDialog; each call replaces it.
     */
    private NewCustomDialog dialog;

    /**
     * OTA 功能设置界面启动方法
     *
     * @param context 上下文
     * @param macAddr 设备 mac 地址
     */
    public static void start(Context context, String macAddr) {
        Intent intent = new Intent(context, OtaSettingActivity.class);
        // The key "mac" must match the one initData reads, or the screen gets a null address.
        intent.putExtra("mac", macAddr);
        ActivityUtils.startIntent(context, intent);
    }

    @Override
    public DeviceProgressView createPresenter() {
        return new SilentModePresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_ota_setting;
    }

    @Override
    public OtaSettingView getUiImplement() {
        return this;
    }

    @Override
    public void initView() {
        HmTitleBar hwAppBar = findViewById(R.id.hm_title_bar);
        hwAppBar.setTitleText(R.string.accessory_setting);
        hwAppBar.setMenuIconVisibility(false);
        hwAppBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);

        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));

        autoUpdateView = findViewById(R.id.auto_update_multi_tv);
        // Every switch tap goes through onAutoUpdateClicked, which branches on the switch's
        // current checked state.
        autoUpdateView.setOnCheckedClickListener(this::onAutoUpdateClicked);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            macAddress = intent.getStringExtra("mac");
            // Registering here lets onSppConnectStateChanged keep the switch's enabled state in
            // step with the link. onDestroy removes it with the same TAG.
            registerStatesListener(macAddress, TAG);

            int sppConnectState = BluetoothDeviceManager.getInstance().getSppConnectState(macAddress);
            // 3 表示 SPP 已连接
            boolean isConnected = sppConnectState == 3;
            // For example, a state of 2 gives false, so the switch is disabled and no showNickname
            // request is made until the link reports connected.
            setSilentFlagEnabled(isConnected);
            if (isConnected) {
                getPresenter().showNickname(macAddress);
            }
        }
    }

    @Override
    protected void onPause() {
        // The finally block makes sure super.onPause always runs, even if the report call throws,
        // as Android requires of overridden lifecycle methods.
        try {
            if (autoUpdateView != null) {
                // The event code sent is chosen by whether the switch is checked when the screen
                // pauses.
                BiReportUtils.dotting("oper_key", autoUpdateView.getCheckedState() ? "11202001" : "11202002");
            }
        } finally {
            super.onPause();
        }
    }

    private void onAutoUpdateClicked() {
        // Turning auto-update off needs the user's confirmation, so a checked switch only opens
        // the dialog. Turning it on goes straight to the presenter.
        if (autoUpdateView.getCheckedState()) {
            showDisableDialog();
        } else {
            getPresenter().showNameState(macAddress, true);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().showTip(macAddress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().showProgress();
        removeStatesListener(macAddress, TAG);
    }

    /**
     * Unlike updateSwitchState, this also passes the value to the presenter's setSpatialEnabled,
     * so it is used only for the get result.
     */
    private void applySilentFlag(boolean value) {
        autoUpdateView.setCheckedState(value);
        getPresenter().setSpatialEnabled(value);
    }

    @Override
    public void onGetSilentFlagSwitchResult(boolean value) {
        // The view must be changed on the UI thread. runOnUiThread runs the lambda at once if the
        // call is already on that thread, and posts it otherwise.
        runOnUiThread(() -> applySilentFlag(value));
    }

    private void updateSwitchState(boolean value) {
        autoUpdateView.setCheckedState(value);
    }

    @Override
    public void onSetSilentFlagSwitchResult(boolean value) {
        runOnUiThread(() -> updateSwitchState(value));
    }

    @Override
    protected void onSppConnectStateChanged(boolean isConnected) {
        setSilentFlagEnabled(isConnected);
    }

    private void setSwitchEnabled(boolean enabled) {
        autoUpdateView.setViewEnable(enabled);
    }

    /**
     * Called from initData, from the SPP state callback and from outside the class. It logs each
     * request and then posts the view change to the UI thread.
     */
    public void setSilentFlagEnabled(boolean enabled) {
        LogUtils.i(TAG, "onSilentFlagSwitchEnable = %s", enabled);
        runOnUiThread(() -> setSwitchEnabled(enabled));
    }

    /**
     * Used by the cancel button. It only closes the dialog and leaves both the switch and the
     * presenter untouched.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Used by the confirm button. The dialog is closed before the presenter is asked to apply
     * false for this address.
     */
    private void disableAutoUpdate(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().showNameState(macAddress, false);
    }

    /**
     * 显示关闭自动更新的确认对话框
     */
    public void showDisableDialog() {
        NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(this);
        // setCancelable(false) means back and outside taps do not close the dialog, so it can only
        // be closed with one of its two buttons.
        NewCustomDialog.BaseBuilder baseBuilder = builder
                .setTitle(getString(R.string.nile_setting_dialog_title_new))
                .setMessage(getString(R.string.nile_setting_dialog_content))
                .setCancelable(false);
        baseBuilder.addButton(getString(R.string.accessory_audio_ota_cancel), getResources().getColor(R.color
                .audio_functional_blue), OtaSettingActivity::dismissDialog)
                .addButton(getString(R.string.accessory_disable_auto_update),
                        getResources().getColor(R.color.audio_functional_blue), this::disableAutoUpdate);
        dialog = builder.create();
        dialog.show();
    }
}
