/*
 * Lists the devices that can be made primary, with an "auto" entry first, and lets the user pick
 * one. initData binds a DeviceAudioPresenter for the current MAC, starts loading, and registers a
 * connection listener that closes the screen one second after a disconnect. Presenter callbacks
 * replace or edit `devices` and notify PrimaryDeviceAdapter. A tap is reported and handed to this
 * activity's own DeviceInfoPresenter through onDeviceOpen. onDestroy detaches the presenter and
 * unregisters the listener under TAG.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.cynoria.adapter.PrimaryDeviceAdapter;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.devicelist.DeviceOpenPresenter;
import app.devicelist.DeviceDisconnectView;
import app.devicelist.DeviceSelectView;

import app.pairing.PairedDevicesManager;

import java.util.ArrayList;
import java.util.List;

import presenter.DeviceAudioPresenter;
import presenter.DeviceInfoPresenter;

import display.DisplayUtils2;

import toggle.AbstractToggle;

import app.bluetooth.control.BluetoothDeviceManager;

/**
 * top device activity
 */
public class PrimaryDevicesActivity extends MyBaseAppCompatActivity<DeviceOpenPresenter, DeviceDisconnectView>
    implements DeviceSelectView, DeviceDisconnectView {

    /**
     * Serves as the log tag and also as the key under which the connection listener is registered
     * and later removed.
     */
    private static final String TAG = "PrimaryDevicesActivity";
    // 常量定义
    private static final String EXTRA_CTR_ABILITY = "conn_center_ability";
    private static final String EXTRA_FLAG_GLASS = "lens_or_headset";
    private final ArrayList<DeviceState2> devices = new ArrayList<>();
    /**
     * Kept as one instance so removeCallbacks can cancel a finish that is already pending.
     */
    private final Runnable finishRunnable = this::finish;
    private HmTitleBar titleBar;
    private TextView titleView;
    private boolean isGlassDevice;
    private String mac;
    private int centerAbility;
    private DeviceAudioPresenter devicePresenterModel;
    private ViewLifecycle<DeviceSelectView> presenterHolder;
    private PrimaryDeviceAdapter adapter;
    /**
     * Main-looper handler, so the delayed finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void initDevicePresenter() {
        mac = getCurrentDeviceMac();
        devicePresenterModel = new DeviceAudioPresenter(mac);
        presenterHolder = new PresenterBinder<>(devicePresenterModel, this);
        presenterHolder.attach();
    }

    /**
     * True for null or when no entry has type 1. Example: types [0, 0] give true, and [0, 1] give
     * false.
     */
    private boolean isNoPrimaryDevice(List<DeviceState2> deviceInfos) {
        if (deviceInfos == null) {
            return true;
        }
        int size = deviceInfos.size();
        for (int i = 0; i < size; i++) {
            if (deviceInfos.get(i).getType() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops fast repeat taps and positions past the end. It sends two reports, the second carrying
     * the device name, then passes the entry to the presenter.
     */
    private void onDeviceClicked(int position) {
        if (FastClickUtils.getInstance().isFastClick() || position >= devices.size()) {
            return;
        }
        BiReportUtils.dotting("oper_key", "16302001");
        BiReportUtils.dotting("16302002", String.valueOf(devices.get(position).getName()));
        getPresenter().onDeviceOpen(devices.get(position));
    }

    @Override
    public DeviceDisconnectView getUiImplement() {
        return this;
    }

    /**
     * Removes the matching entry and notifies only that row; an entry that is not in the list
     * leaves the list unchanged.
     */
    @Override
    public void onDeviceSelected(DeviceState2 device) {
        LogUtils.i(TAG, "onDeviceRemoved");
        final int position = devices.indexOf(device);
        if (position >= 0 && position < devices.size()) {
            devices.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onDeviceEdit(DeviceState2 device) {
        LogUtils.i(TAG, "onPdlDeviceStateRefresh");
        int position = devices.indexOf(device);
        if (position >= 0 && position < devices.size()) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDeviceStateChanged(DeviceState2 device, int position) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.cynoria_activity_primary_devices;
    }

    /**
     * Binds the presenter first, since showLoading runs on it. The listener is tied to this MAC
     * and to TAG for removal in onDestroy.
     */
    @Override
    protected void initData() {
        initDevicePresenter();
        mac = getCurrentDeviceMac();
        devicePresenterModel.showLoading();
        BluetoothDeviceManager.getInstance()
            .addConnectStateListener(mac, TAG, new AutoFinishCallback(mac));
    }

    /**
     * Without an Intent, the glass flag stays false and centerAbility stays 0. Above 2, the
     * multi-connect description and the bonded-list title are shown; otherwise a glass device gets
     * its own description.
     */
    @Override
    protected void initView() {
        final Intent intent = getIntent();
        if (intent != null) {
            isGlassDevice = intent.getBooleanExtra(EXTRA_FLAG_GLASS, false);
            centerAbility = intent.getIntExtra(EXTRA_CTR_ABILITY, 2);
        }
        titleView = findViewById(R.id.text_title);
        if (centerAbility > 2) {
            final String desc = isGlassDevice ? getString(R.string.multi_connect_primary_desc_glass)
                : getString(R.string.multi_connect_primary_desc_headset);
            titleView.setText(desc);
            ((TextView) findViewById(R.id.tv_list_title)).setText(getString(R.string.cynoria_devices_bonded));
        } else if (isGlassDevice) {
            titleView.setText(getString(R.string.cynoria_primary_device_desc_equipment));
        }
        titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        final RecyclerView recyclerView = findViewById(R.id.recycler_primary_devices);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PrimaryDeviceAdapter(devices);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onDeviceClicked);
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));
    }

    /**
     * Redraws only the matching row when a device's state changes.
     */
    @Override
    public void onDeviceDisconnect(DeviceState2 device) {
        LogUtils.i(TAG, "onPrimaryChanged");
        int position = devices.indexOf(device);
        if (position >= 0 && position < devices.size()) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        mParallelSupportApi.setDarkMode(isDarkMode);
    }

    /**
     * Detaches the presenter and removes the listener before the base teardown.
     */
    @Override
    protected void onDestroy() {
        presenterHolder.detach();
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
        super.onDestroy();
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(view -> super.onBackPressed());
    }

    /**
     * The "auto" entry is the shared PairedDevicesManager.placeholderDevice, renamed and retyped
     * on every call. Its type is 1 only when no incoming entry has type 1: for example, [0, 0]
     * gives 1 and [1, 0] gives 0. It always sits at index 0.
     */
    @Override
    public void updateDeviceList(List<DeviceState2> deviceInfos) {
        devices.clear();
        DeviceState2 device = PairedDevicesManager.placeholderDevice;
        device.setName(getResources().getString(R.string.cynoria_auto));
        device.setType(isNoPrimaryDevice(deviceInfos) ? 1 : 0);
        devices.add(device);
        devices.addAll(deviceInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public DeviceOpenPresenter createPresenter() {
        return new DeviceInfoPresenter();
    }

    /**
     * Every state change cancels any pending finish. A disconnect schedules finish after 1000 ms,
     * so a reconnect within that second keeps the screen open.
     */
    private class AutoFinishCallback extends AbstractToggle {
        public AutoFinishCallback(String mac) {
            super(mac);
        }

        @Override
        public void onConnectStateChanged(boolean connected) {
            handler.removeCallbacks(finishRunnable);
            if (!connected) {
                handler.postDelayed(finishRunnable, 1000);
            }
        }
    }
}
