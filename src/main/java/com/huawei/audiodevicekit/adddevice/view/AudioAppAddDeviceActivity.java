/*
 * Drives a device-discovery screen on top of AddDeviceActivity. Scan results arrive through
 * onDeviceFound and are split by Bluetooth bond state into a list of unbonded devices and a list
 * of devices already bonded to the phone. When the scan ends, onScanFinished picks which sections
 * to show from the sizes of the two lists. Tapping either list leads to connectDevice, which
 * either hands a stored, bonded device straight to onDeviceReady or shows a loading dialog and
 * starts a timed connection. An optional productId from the launching intent narrows which devices
 * are listed and which analytics event codes and buttons are used.
 */
package com.huawei.audiodevicekit.adddevice.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.adddevice.view.adapter.ScanDeviceAdapter;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.bluetooth.control.BluetoothDeviceManager;

import app.devicesync.DeviceSyncUtils;

import display.DisplayUtils2;

import com.didi.drouter.api.DRouter;

import click.ViewClickUtils;

/**
 * 音乐AddDeviceActivity
 *
 */
public class AudioAppAddDeviceActivity extends AddDeviceActivity {
    private static final String LOG_TAG = AudioAppAddDeviceActivity.class.getSimpleName();
    /**
     * Starts empty and is replaced in initData by the intent's "productId" extra, which is null
     * when the extra is missing. A non-empty value filters scan results and switches event codes
     * and buttons.
     */
    private String productId = "";

    private HwButton cancelButton;

    private View bottomTipText;

    private View secondaryTipText;

    /**
     * Shows the bonded-device list backed by pendingScanAdapter, separate from scanResultList,
     * which holds unbonded devices.
     */
    private RecyclerView deviceListView;

    @Override
    public void onCreate(Bundle newInstance) {
        super.onCreate(newInstance);
    }

    @Override
    protected void initView() {
        super.initView();
        bottomTipText = findViewById(R.id.available_devices);
        secondaryTipText = findViewById(R.id.bonded_interconnected_devices);
        deviceListView = findViewById(R.id.bonded_interconnected_scan_result);
        titleBar.setMenuIconVisibility(true);
        titleBar.updateMenuIcon(getResources().getDrawable(R.drawable.ic_public_help), getString(R.string.not_found_device_help));
        cancelButton = findViewById(R.id.bt_cancel);
        // On devices other than pads the list's top margin is set to zero; startDeviceScan repeats
        // this when a rescan begins.
        if (!DisplayUtils2.isPadDevice(this)) {
            setListTopMargin(0.0F);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created before the intent check, so the bonded list is attached even when
        // the intent is null and the method returns early.
        pendingScanAdapter = new ScanDeviceAdapter(this, new ArrayList<>());
        deviceListView.setLayoutManager(new LinearLayoutManager(this));
        deviceListView.setAdapter(pendingScanAdapter);
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.i(LOG_TAG, "intent is null");
            return;
        }
        productId = intent.getStringExtra("productId");
        // Runs after the extra is read because hideTipIfProductSet depends on productId.
        hideTipIfProductSet();
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvMenuIconClickListener(v -> openHelpFaq());
        ViewClickUtils.setOnClick(manualAddButton, () -> {
            BiReportUtils.dotting("oper_key", "46301004");
            startActivity(new Intent(this, SupportedProductsActivity.class));
            cancelScanTask();
        });
        cancelButton.setOnClickListener(v -> {
            BiReportUtils.dotting("oper_key", "46302006");
            ActivityUtils.gotoSmartAudioHome(this, "");
        });

        // The unbonded and bonded lists send different event codes but share connectDevice.
        scanDeviceAdapter.setOnDeviceClickListener((pos, device) -> onNewDeviceClick(pos, device));
        pendingScanAdapter.setOnDeviceClickListener((pos, device) -> onBondedDeviceClick(pos, device));
        bindTipClicks();
    }

    private void bindTipClicks() {
        ViewClickUtils.setOnClick(rescanButton, () -> startDeviceScan());
        ViewClickUtils.setOnClick(scanTipsText, () -> onLocationLinkClick());
    }

    /**
     * Picks a settings screen from the current tip text. The phrases are checked in order
     * (location service, location permission, Bluetooth service) and the first match wins; empty
     * text does nothing.
     */
    private void onLocationLinkClick() {
        String tipStr = scanTipsText.getText().toString().trim();
        if (TextUtils.isEmpty(tipStr)) {
            return;
        }
        if (tipStr.contains(getResources().getString(R.string.device_location_service))) {
            openLocationSettings();
        } else if (tipStr.contains(getResources().getString(R.string.device_location_permission))) {
            openAppDetailSettings();
        } else if (tipStr.contains(getResources().getString(R.string.device_bluetooth_service))) {
            // A negative request code means no result is delivered back to onActivityResult.
            startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), -1);
        }
    }

    private void onNewDeviceClick(int pos, DeviceInfo2 device) {
        // The event code depends only on whether a productId was supplied.
        BiReportUtils.dotting("oper_key", TextUtils.isEmpty(productId) ? "46301001" : "46302003");
        connectDevice(pos, device);
    }

    private void onBondedDeviceClick(int pos, DeviceInfo2 device) {
        BiReportUtils.dotting("oper_key", TextUtils.isEmpty(productId) ? "46301002" : "46302004");
        connectDevice(pos, device);
    }

    /**
     * Ignores the tap when the device or its MAC is missing; otherwise it stops the scan before
     * deciding how to connect.
     */
    private void connectDevice(int pos, DeviceInfo2 device) {
        if (device == null) {
            LogUtils.d(LOG_TAG, "setOnItemClickListener--device == null");
            return;
        }
        String deviceMac = device.getDeviceBtMac();
        if (TextUtils.isEmpty(deviceMac)) {
            LogUtils.d(LOG_TAG, "setOnItemClickListener--mac is null");
            return;
        }
        radarImageView.stopScan();
        cancelScanTask();
        DeviceMessage messageEntity = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
        Set<String> bondedAddress = BluetoothDeviceManager.getInstance().getBondedDeviceAddresses();
        // The shortcut needs three things: a stored record for this MAC, a non-null bonded set,
        // and the MAC present in that set. If any one is missing, the code falls through to a
        // fresh timed connection below.
        if (messageEntity != null && bondedAddress != null && bondedAddress.contains(deviceMac)) {
            DeviceInfo2 deviceInfo = DeviceSyncUtils.convertToDeviceInfo(messageEntity);
            // If the stored record cannot be converted, the code falls back to the same loading
            // dialog and timed connection used for an unknown device.
            if (deviceInfo == null) {
                showLoadingDialog();
                startConnectTimeout(deviceMac, device);
                LogUtils.d(LOG_TAG, "deviceInfo is  null");
                return;
            }
            // The advertised name from the scan wins over the stored one and is written back to
            // the database, keeping the record in step.
            String spreadingName = device.getSpreadingName();
            if (!TextUtils.isEmpty(spreadingName)) {
                deviceInfo.setDeviceName(spreadingName);
                messageEntity.setDeviceName(spreadingName);
                DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(messageEntity);
            }
            // Bonded, stored devices skip connecting and go straight to the ready path.
            onDeviceReady(deviceInfo);
        } else {
            showLoadingDialog();
            startConnectTimeout(deviceMac, device);
        }
    }

    private void openHelpFaq() {
        DRouter.build("/helpandservice/activity/FaqWebViewActivity")
                .putExtra("knowledgeId", "zh-cn00766454")
                .putExtra("pageTitle", getString(R.string.not_found_device_help))
                .putExtra("resourceTitle", getString(R.string.find_device_no_find))
                .start();
    }

    /**
     * Linear search by Bluetooth MAC; a null or empty list gives false. Used to drop repeated scan
     * reports of a device that is already in either list.
     */
    private boolean containsDevice(List<DeviceInfo2> deviceInfo2s, DeviceInfo2 deviceInfo2) {
        if (deviceInfo2s == null || deviceInfo2s.size() <= 0) {
            return false;
        }
        for (int index = 0; index < deviceInfo2s.size(); index++) {
            if (deviceInfo2s.get(index).getDeviceBtMac().equals(deviceInfo2.getDeviceBtMac())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDeviceFound(DeviceInfo2 deviceInfo) {
        LogUtils.d(LOG_TAG, "pushDeviceToAdapter--start");
        // Devices without an advertised name are never listed.
        if (TextUtils.isEmpty(deviceInfo.getSpreadingName())) {
            LogUtils.d(LOG_TAG, "pushDeviceToAdapter--getSpreadingName is null");
            return;
        }
        if (containsDevice(scanDeviceAdapter.getDevices(), deviceInfo) || containsDevice(pendingScanAdapter.getDevices(), deviceInfo)) {
            return;
        }
        // This is a substring test, not equality. With productId "P1:P2", devices whose product id
        // is "P1" or "P2" both pass; with no productId, every device passes.
        if (!TextUtils.isEmpty(productId) && !productId.contains(deviceInfo.getDeviceProductId())) {
            return;
        }
        Set<String> bondSets = BluetoothDeviceManager.getInstance().getBondedDeviceAddresses();
        // A non-empty name from the Bluetooth helper for this MAC replaces the advertised name
        // shown in the list.
        String name = BluetoothDeviceHelper.getDeviceName(deviceInfo.getDeviceBtMac());
        if (!TextUtils.isEmpty(name)) {
            deviceInfo.setSpreadingName(name);
        }
        // Bonded devices go to the second list and reveal its header and list. All others go to
        // the main list, which also hides bottomTipText.
        if (bondSets.contains(deviceInfo.getDeviceBtMac())) {
            pendingScanAdapter.addDevice(deviceInfo);
            secondaryTipText.setVisibility(View.VISIBLE);
            deviceListView.setVisibility(View.VISIBLE);
        } else {
            scanDeviceAdapter.addDevice(deviceInfo);
            bottomTipText.setVisibility(View.GONE);
            scanResultList.setVisibility(View.VISIBLE);
        }
        LogUtils.d(LOG_TAG, "pushDeviceToAdapter--end");
    }

    @Override
    public void onScanFinished() {
        LogUtils.d(LOG_TAG, "onScanFinish--start");
        super.onScanFinished();
        // With a productId, the manual-add button is replaced by a cancel button and the button
        // bar is told it now holds two buttons; startDeviceScan sets it back to one.
        if (!StringUtils.isEmpty(productId)) {
            manualAddButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            if (buttonBarLayout != null) {
                buttonBarLayout.setButtonNum(2);
            }
        }
        // The section layout below reads both adapters, so it is skipped if either is missing.
        if (scanDeviceAdapter == null || pendingScanAdapter == null) {
            return;
        }

        // Arguments follow the order of setSectionVisibilities: scan tips, status, supported list,
        // bottom tip, scan results, second-list tip, bonded list. With both lists empty, only the
        // status line stays, showing the not-found text.
        if (scanDeviceAdapter.getItemCount() <= 0 && pendingScanAdapter.getItemCount() <= 0) {
            radarImageView.stopScan();
            scanStatusText.setText(getResources().getString(R.string.hwmusic_device_not_found));
            setSectionVisibilities(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (scanDeviceAdapter.getItemCount() > 0 && pendingScanAdapter.getItemCount() <= 0) {
            toggleScanPlaceholder(isVerticalLayout);
            setSectionVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        } else if (pendingScanAdapter.getItemCount() > 0 && scanDeviceAdapter.getItemCount() <= 0) {
            toggleScanPlaceholder(isVerticalLayout);
            setSectionVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        } else {
            toggleScanPlaceholder(isVerticalLayout);
            setSectionVisibilities(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        }
        // The help line is shown after every finished scan, whichever branch ran.
        notFoundHelpText.setVisibility(View.VISIBLE);
        setHelpLinkText();
        LogUtils.d(LOG_TAG, "onScanFinish--end");
    }

    /**
     * Builds the not-found tip by inserting the help phrase into a format string, then makes only
     * that phrase clickable. start is the first occurrence of the phrase in the formatted text.
     * LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan.
     */
    private void setHelpLinkText() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the accent colour, without the default underline.
                ds.setColor(getResources().getColor(R.color.audiodevicekit_accent));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openHelpFaq();
            }
        };
        String help = getResources().getString(R.string.not_found_device_help);
        String text = getResources().getString(R.string.not_found_devices_to_connect_tips, help);
        int start = text.indexOf(help);
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(clickableSpan, start, start + help.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notFoundHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        notFoundHelpText.setText(spanString);
    }

    /**
     * With Bluetooth off, only a toast is shown and nothing else changes.
     */
    private void startDeviceScan() {
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            Toast.makeText(this, R.string.open_bluetooth_state, Toast.LENGTH_SHORT).show();
            return;
        }
        BiReportUtils.dotting("oper_key", TextUtils.isEmpty(productId) ? "46301003" : "46302005");
        if (!DisplayUtils2.isPadDevice(this)) {
            setListTopMargin(0.0F);
        }
        if (buttonBarLayout != null) {
            // Back to one button, undoing the two-button bar set by onScanFinished, since the
            // cancel button is hidden below.
            buttonBarLayout.setButtonNum(1);
        }
        // Any running scan task and radar animation are stopped before the presenter starts a new
        // scan.
        radarImageView.stopScan();
        cancelScanTask();
        getPresenter().startScan();
        supportDevicesLayout.setVisibility(View.GONE);
        scanResultList.setVisibility(View.VISIBLE);
        notFoundHelpText.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        hideTipIfProductSet();
    }

    /**
     * In vertical layout the whole radar area is hidden; otherwise it stays on screen with only
     * its animation stopped.
     */
    private void toggleScanPlaceholder(boolean isVertical) {
        if (isVertical) {
            scanRadarLayout.setVisibility(View.GONE);
        } else {
            radarImageView.stopScan();
        }
    }

    private void setSectionVisibilities(int scanTipsVisible, int scanStatusVisible,
                                        int supportedListVisible, int bottomTipVisible,
                                        int scanResultVisible, int secondaryTipVisible, int bondedVisible) {
        scanTipsText.setVisibility(scanTipsVisible);
        scanStatusText.setVisibility(scanStatusVisible);
        supportDevicesLayout.setVisibility(supportedListVisible);
        bottomTipText.setVisibility(bottomTipVisible);
        scanResultList.setVisibility(scanResultVisible);
        secondaryTipText.setVisibility(secondaryTipVisible);
        deviceListView.setVisibility(bondedVisible);
    }

    /**
     * Hides the manual-add button, not a tip, when a productId is set.
     */
    private void hideTipIfProductSet() {
        if (!StringUtils.isEmpty(productId)) {
            manualAddButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initScanView() {
        super.initScanView();
        // Clears the bonded list so a new scan starts without old entries, then puts the scanning
        // text back in the tips line.
        if (pendingScanAdapter != null) {
            pendingScanAdapter.clearDevices();
        }
        scanTipsText.setText(getResources().getString(R.string.scaning_tip));
    }

    @Override
    protected void updateBluetoothStatusView(int status) {
        LogUtils.d(LOG_TAG, "btStatusChangeView:state = " + status);
        // Status 1 hides both lists, stops scanning and shows the Bluetooth-service tip;
        // onLocationLinkClick turns a tap on that tip into a link to Bluetooth settings.
        if (status == 1) {
            scanResultList.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            cancelScanTask();
            radarImageView.stopScan();
            initLocationServiceView(getContext().getResources().getString(R.string.device_bluetooth_service));
        } else if (status == 0 && !scanFinished) {
            scanResultList.setVisibility(View.VISIBLE);
            deviceListView.setVisibility(View.VISIBLE);
            getPresenter().startScan();
            return;
        }
        LogUtils.d(LOG_TAG, "btStatusChangeView-end");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the bonded-list adapter through its silent clearing method when the screen is
        // destroyed.
        if (pendingScanAdapter != null) {
            pendingScanAdapter.clearDevicesSilently();
        }
    }
}
