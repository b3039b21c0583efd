/*
 * Shows an on/off switch for one Bluetooth device, named by the "mac" intent extra, and closes
 * itself when that device disconnects. initData builds a CynoRiaPresenter and binds this activity
 * to it as the SwitchWarningView. It then registers a connection listener. After that, the
 * presenter drives the screen through setSwitchCheck and warningDisConnectDevice. onDestroy
 * detaches the binding and unregisters the listener under the same mac and tag. Analytics events
 * are sent for the first switch state received and on every pause.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.devicelist.DeviceListBasePresenter;
import app.devicelist.SwitchWarningView;

import presenter.CynoRiaPresenter;

import click.ViewClickUtils;

@Router(path = "/cynoria/activity/CynoRiaSwitchPage")
public class CynoRiaSettingActivity extends MyBaseAppCompatActivity<DeviceListBasePresenter, SwitchWarningView>
    implements SwitchWarningView {
    private static final String TAG = "CynoRiaSettingActivity";

    private ViewLifecycle<SwitchWarningView> uiView;
    private HmTitleBar titleBar;
    private MultiUsageTextView switchView;
    private CynoRiaPresenter presenter;
    private String deviceMac;
    /**
     * True only until the first setSwitchCheck after initData, so the initial-state event is
     * reported once per load.
     */
    private boolean isInitialLoad = false;
    private NewCustomDialog disconnectDialog;
    /**
     * Bound to the main looper so the delayed finish posted from the Bluetooth callback runs on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance lets removeCallbacks cancel a finish that was posted earlier.
     */
    private final Runnable finishRunnable = this::finish;

    private void onSwitchToggled() {
        // Requests the inverse of the switch's current checked state.
        presenter.setCynoRiaStatus(deviceMac, !switchView.getCheckedState(), true);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void confirmDisconnect(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        // Runs the caller's listener first, then closes the dialog.
        listener.onClick(dialog, which);
        dialog.dismiss();
    }

    @Override
    public DeviceListBasePresenter createPresenter() {
        // These base-class hooks return null. The working presenter is the CynoRiaPresenter
        // created in initData.
        return null;
    }

    @Override
    public SwitchWarningView getUiImplement() {
        return null;
    }

    /**
     * @return CynoRiaSettingActivity.this
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * R.layout.accessory_activity_double_connect
     *
     * @return R.layout.accessory_activity_double_connect
     */
    @Override
    protected int getResId() {
        return R.layout.accessory_activity_double_connect;
    }

    /**
     * 初始化Presenter
     */
    @Override
    protected void initData() {
        isInitialLoad = true;
        Intent intent = getIntent();
        // A missing intent and a missing extra both end in the empty check below.
        String macAddress = intent != null ? intent.getStringExtra("mac") : "";
        if (TextUtils.isEmpty(macAddress)) {
            // On this path nothing is created or registered, so presenter and uiView stay null;
            // onDestroy's null check on uiView covers it.
            finish();
            return;
        }
        deviceMac = macAddress;
        presenter = new CynoRiaPresenter();
        // The binding is attached before the presenter is given the device.
        uiView = new PresenterBinder<>(presenter, this);
        uiView.attach();

        presenter.onDeviceSelected(macAddress);

        // Registered under the pair deviceMac and TAG; onDestroy removes it with unregisterViewTag
        // using the same pair.
        BluetoothDeviceManager.getInstance().addConnectStateListener(deviceMac, TAG, new ConnectionStateListener(deviceMac));
    }

    /**
     * 获取控件id
     * id.wifiAuto 开关
     * id.mand_bar_detail 标题
     */
    @Override
    protected void initView() {
        switchView = findViewById(R.id.wifiAuto);
        titleBar = findViewById(R.id.mand_bar_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mParallelSupportApi and isDarkMode come from the base activity; they are used only after
        // super.onCreate has run.
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        mParallelSupportApi.setDarkMode(isDarkMode);
        LogUtils.i(TAG, "CynoRiaSettingActivity:onCreate");
    }

    @Override
    protected void onDestroy() {
        if (uiView != null) {
            uiView.detach();
        }
        BluetoothDeviceManager.getInstance().unregisterViewTag(deviceMac, TAG);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // A null switch falls to the else branch and reports the off event.
            if (switchView != null && switchView.getCheckedState()) {
                BiReportUtils.dotting("oper_key", "12201001");
            } else {
                BiReportUtils.dotting("oper_key", "12201002");
            }
        } finally {
            super.onPause();
        }
    }

    /**
     * 添加setOnClickListener的事件
     */
    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener((v) -> {
            finish();
        });
        titleBar.setMenuIconVisibility(false);
        // The click asks the presenter to change the state instead of flipping the view here.
        ViewClickUtils.setOnClick(switchView, this::onSwitchToggled);
    }

    @Override
    public void setSwitchCheck(boolean switchCheck) {
        switchView.setCheckedState(switchCheck);
        // Only the first state after initData is reported, with separate codes for on and off;
        // later calls just update the switch.
        if (isInitialLoad) {
            isInitialLoad = false;
            if (switchCheck) {
                BiReportUtils.dotting("oper_key", "12101001");
            } else {
                BiReportUtils.dotting("oper_key", "12101002");
            }
        }
    }

    /**
     * 当正处于连接状态的时候点击switch会弹出警示弹窗
     * @param deviceName 设备名
     * @param connectListener 回调函数
     */
    @Override
    public void warningDisConnectDevice(String deviceName, DialogInterface.OnClickListener connectListener) {
        final int blueColor = getResources().getColor(R.color.audio_functional_blue);
        NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(getContext());
        // The dialog is not cancelable, so it closes only through its two buttons. The first
        // button just dismisses it; the second runs connectListener and then dismisses. The
        // instance is kept in disconnectDialog.
        disconnectDialog = builder
            .setCancelable(false)
            .setMessage(getString(R.string.accessory_dual_connect_setting_dialog_content))
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                blueColor,(dialog, item) -> dismissDialog(dialog, item))
            .addButton(getResources().getString(R.string.m1_fit_level_continue_btn),
                blueColor, (dialog, item) -> confirmDisconnect(connectListener, dialog, item))
            .create();
        disconnectDialog.show();
    }

    private class ConnectionStateListener extends BluetoothConnectStateListener {
        public ConnectionStateListener(String macAddress) {
            super(macAddress);
        }

        @Override
        public void onConnectStateChanged(boolean isConnected) {
            // Every state change first cancels any pending finish, so reconnecting within the
            // delay keeps the screen open. Example: a disconnect at 0 ms posts finish for 1000 ms;
            // a connect event at 600 ms removes it.
            handler.removeCallbacks(finishRunnable);
            if (!isConnected) {
                handler.postDelayed(finishRunnable, 1000L);
            }
        }

        @Override
        public void onAudioConnectionChanged(boolean isConnected) {

        }
    }
}
