/*
 * Shows a device's connection state on a card: a reconnect label, a battery widget and a progress
 * bar. A DeviceStatePresenter is bound to the card as its DeviceStateView and pushes DeviceState
 * values into onDeviceStateChanged. That method switches the bar and label, opens a Bluetooth-off
 * or not-paired dialog, and keeps the shared connected flag. refreshConnectState reads the same
 * flag from the presenter for the current device MAC and re-registers the listener. Every path
 * ends by pushing connected into both the label and the battery widget, so the two child views
 * always show the same state.
 */
package com.huawei.audiodevicekit.devicedetails.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.view.BaseActivityCallbacks;

import app.bluetooth.control.BluetoothDeviceManager;

import app.device.card.DeviceStateView;

import app.widget.DeviceStatePresenter;

/**
 * The host activity calls the BaseActivityCallbacks methods; the presenter calls the
 * DeviceStateView methods.
 */
public class ConnectCard extends LinearLayout implements DeviceStateView, BaseActivityCallbacks {

    private static final String TAG = "ConnectCard";

    /**
     * Queried for the connection mode and registers the per-device listener; also wrapped by
     * presenter.
     */
    private DeviceStatePresenter deviceManager;

    /**
     * Binds deviceManager to this view; it is attached in initViews and detached in onInitView.
     */
    private ViewLifecycle<DeviceStateView> presenter;

    private ReConnectView reConnectView;

    private BatteryWidget batteryWidget;

    /**
     * Last known connection state; written by refreshConnectState and by the CONNECTED and
     * DISCONNECTED events.
     */
    private boolean connected;

    /**
     * Kept so that repeated BLUETOOTH_CLOSE events reuse one dialog instead of stacking new ones.
     */
    private CustomDialog dialog;

    private ProgressBar connectProgressBar;

    /**
     * Keeps the last name read from the database, so a device with no record shows the previous
     * name in the dialog.
     */
    private String deviceName;

    public ConnectCard(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The builder is configured on every call but only built while dialog is still null.
     */
    private void showBluetoothOffDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setStyle(CustomDialog.DialogStyle.NORMAL);
        builder.setCancelable(false);
        builder.setNegativeButton(getContext().getString(R.string.base_cancel),
                ConnectCard::dismissBluetoothDialog);
        builder.setPositiveButton(getContext().getString(R.string.opennow),
                this::openBluetoothSettings);
        builder.setTitle(getContext().getString(R.string.bluetooth_not_open));
        builder.setMessage(getContext().getString(R.string.message_bluetooth_not_open));
        // After the first build the same instance is reused, even if it was dismissed earlier.
        if (dialog == null) {
            dialog = builder.build();
        }
        // build may return null; in that case nothing is shown and the next call tries again.
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Registers before reading the mode, so that state changes after the read still reach
     * onDeviceStateChanged.
     */
    private void refreshConnectState() {
        deviceManager.registerListener(getCurrentDeviceMac());
        // The supported mode is taken as "connected" here, without waiting for a CONNECTED event.
        connected = deviceManager.isSupportedMode(getCurrentDeviceMac());
        LogUtils.i(TAG, "mac:%s,state:%s", BluetoothUtils.convertMac(getCurrentDeviceMac()), connected);
        reConnectView.setConnectState(connected);
        batteryWidget.setConnectState(connected);
    }

    /**
     * A new dialog is built on every UNBOUND_DEVICE event, unlike the cached Bluetooth-off dialog.
     */
    private void showUnboundDeviceDialog() {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager()
                .queryDevice(getCurrentDeviceMac());
        if (deviceMessage != null) {
            deviceName = deviceMessage.getDeviceName();
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE);
        builder.setCancelable(false);
        builder.setNegativeButton(getContext().getString(R.string.mermaid_got_it),
                ConnectCard::dismissUnboundDialog);
        builder.setPositiveButton(getContext().getString(R.string.goto_pared),
                this::openSettingsFromUnboundDialog);
        builder.setTitle(getContext().getString(R.string.message_device_not_pared, deviceName));
        CustomDialog settingDialog = builder.build();
        if (settingDialog == null) {
            return;
        }
        settingDialog.show();
    }

    public ConnectCard(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the layout must be inflated before initViews looks up the child
     * views.
     */
    public ConnectCard(@NonNull Context context, AttributeSet attrs, int defAttrs) {
        super(context, attrs, defAttrs);
        LayoutInflater.from(context).inflate(R.layout.layout_connect_card, this);
        initViews();
    }

    private void initViews() {
        deviceManager = new DeviceStatePresenter();
        // The presenter is attached before the child views are looked up.
        presenter = new PresenterBinder<>(deviceManager, this);
        presenter.attach();
        reConnectView = findViewById(R.id.re_connect_view);
        batteryWidget = findViewById(R.id.battery_widget);
        connectProgressBar = findViewById(R.id.connectProgressBar);
        // A click asks the device manager to auto-connect the current MAC again; ReConnectView
        // disables itself while connected.
        reConnectView.setOnClickListener(this::onReConnectClick);
    }

    private void onReConnectClick(View view) {
        BluetoothDeviceManager.getInstance()
                .setDeviceAutoConnect(getCurrentDeviceMac(), true);
    }

    /**
     * Both buttons dismiss first, so the dialog never stays open behind the settings screen.
     */
    private static void dismissBluetoothDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void openBluetoothSettings(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getContext().startActivity(
                new Intent("android.settings.BLUETOOTH_SETTINGS"));
    }

    private static void dismissUnboundDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void openSettingsFromUnboundDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getContext().startActivity(
                new Intent("android.settings.BLUETOOTH_SETTINGS"));
    }

    /**
     * Called when the shown device changes: it resets the UI to disconnected, drops the listener
     * keyed by title, reloads the battery for title, then re-registers and re-reads the state.
     */
    @Override
    public void onTitleChanged(String title) {
        onDeviceStateChanged(DeviceState.DISCONNECTED);
        deviceManager.unregisterListener(title);
        batteryWidget.refreshDevice(title);
        refreshConnectState();
    }

    @Override
    public void onInitView() {
        // Detaches the presenter that was attached in initViews; the field is not cleared.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onSaveState(Bundle bundle) {

    }

    /**
     * Re-reads the connection state after the new battery config is applied, so the battery widget
     * gets the current connected value.
     */
    public void setBatteryConfig(Battery batteryConfig) {
        batteryWidget.setBatteryConfig(batteryConfig);
        refreshConnectState();
    }

    @Override
    public void onResume() {
        // When the current device is not in a supported mode on resume, auto-connect is switched
        // off; onReConnectClick switches it back on.
        if (!deviceManager.isSupportedMode(getCurrentDeviceMac())) {
            BluetoothDeviceManager.getInstance()
                    .setDeviceAutoConnect(getCurrentDeviceMac(), false);
        }
    }

    /**
     * deviceState must not be null, because name() is called on it.
     */
    @Override
    public void onDeviceStateChanged(DeviceState deviceState) {
        LogUtils.i(TAG, "onDeviceState:%s", deviceState.name());
        // BLUETOOTH_CLOSE and UNBOUND_DEVICE only open dialogs and leave connected as it was;
        // CONNECTING only swaps the label for the progress bar.
        switch (deviceState) {
            case BLUETOOTH_CLOSE:
                showBluetoothOffDialog();
                break;
            case UNBOUND_DEVICE:
                showUnboundDeviceDialog();
                break;
            case CONNECTING:
                connectProgressBar.setVisibility(VISIBLE);
                reConnectView.setVisibility(GONE);
                break;
            case CONNECTED:
                connectProgressBar.setVisibility(GONE);
                reConnectView.setVisibility(VISIBLE);
                connected = true;
                break;
            case DISCONNECTED:
                connectProgressBar.setVisibility(GONE);
                reConnectView.setVisibility(VISIBLE);
                connected = false;
                break;
            default:
                break;
        }
        // Runs for every state, including the dialog and default cases, so the children always
        // match the flag.
        reConnectView.setConnectState(connected);
        batteryWidget.setConnectState(connected);
    }
}
