/*
 * Settings screen for one paired device. It reads the MAC, name and auto-connect flag from the
 * launching intent, shows the flag in a switch and binds a DeviceCardPresenter. It then registers
 * a paired-device observer that updates the switch and a connection listener that closes the
 * screen after a disconnect. onDestroy removes both under the current device MAC. Analytics events
 * record the switch state on entry, on pause and on each tap. The unpair button hands the MAC to
 * the presenter.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.devicelist.DeviceListBaseView;
import app.devicelist.DeviceRemovePresenter;
import app.devicelist.DeviceSwitchView;
import app.bluetooth.control.BluetoothDeviceManager;
import app.listing.ItemCollection;
import app.pairing.PairedDevicesManager;
import app.evrovan.ZaapDialogs;
import display.DisplayUtils2;
import presenter.DeviceCardPresenter;
import presenter.UnpairPresenter;
import toggle.AbstractToggle;
import click.ViewClickUtils;
import observe.ItemObserver;

import java.util.ArrayList;

/**
 * 控制两台设备之间的连接
 *
 */
public class SinglePairedDeviceActivity
    extends MyBaseAppCompatActivity<DeviceRemovePresenter, DeviceSwitchView>
    implements DeviceSwitchView, DeviceListBaseView, ItemObserver {
    private HmTitleBar mTitleBar;
    private MultiUsageTextView mSwitchView;
    private NewCustomDialog mDialog;
    private int allowBackConn;
    /**
     * Binds mModel to this activity. initPresenter attaches it, and onDestroy detaches it only if
     * it exists.
     */
    private ViewLifecycle<DeviceListBaseView> presenterWrapper;
    private DeviceCardPresenter mModel;
    /**
     * Starts empty, but readIntentExtras overwrites it with getStringExtra, which returns null
     * when the extra is absent. initData's isEmpty check treats both cases the same way.
     */
    private String deviceMac = "";
    private String deviceName = "";
    /**
     * Key under which the paired-device observer and the connection listener are registered.
     * onDestroy reads it again before removing them.
     */
    private String deviceMac2;
    private boolean lensOrHeadset;
    /**
     * A single shared instance, so removeCallbacks can cancel a finish that was posted earlier.
     */
    private final Runnable finishRunnable = this::finish;
    /**
     * Bound to the main looper, so the delayed finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AbstractToggle createConnectionCallback() {
        // Every state change first cancels any pending finish, and only a disconnect posts a new
        // one 1000 ms later. Example: a disconnect at 0 ms then a reconnect at 600 ms leaves the
        // screen open; with no reconnect it closes at 1000 ms.
        return new AbstractToggle(deviceMac2) {
            @Override
            public void onConnectStateChanged(boolean connected) {
                handler.removeCallbacks(finishRunnable);
                if (!connected) {
                    handler.postDelayed(finishRunnable, 1000);
                }
            }
        };
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceMac = intent.getStringExtra("device_mac");
            deviceName = intent.getStringExtra("device_name");
            // When the extra is missing, the flag defaults to 1 and the switch starts checked;
            // lens_or_headset defaults to false.
            allowBackConn = intent.getIntExtra("allow_back_conn", 1);
            lensOrHeadset = intent.getBooleanExtra("lens_or_headset", false);
        }
    }

    private void initPresenter() {
        mModel = new DeviceCardPresenter();
        presenterWrapper = new PresenterBinder<>(mModel, this);
        presenterWrapper.attach();
    }

    /**
     * onBackPressed.
     *
     * @param view View
     */
    private void onBackNavigate(View view) {
        super.onBackPressed();
    }

    @Override
    public void setSwitchEnabled(boolean enabled) {
        // Any call closes the screen; the enabled value is not read.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.cynoria_activity_single_setting;
    }

    @Override
    public DeviceRemovePresenter createPresenter() {
        return new UnpairPresenter();
    }

    @Override
    protected void initData() {
        readIntentExtras();
        // Returns before the presenter, observer and listener are set up. presenterWrapper
        // therefore stays null, which is why onDestroy checks it.
        if (TextUtils.isEmpty(deviceMac)) {
            LogUtils.i("SinglePairedDeviceActivity", "device is null, finish");
            finish();
            return;
        }

        // The switch is checked only for the exact value 1; 0 or any other value leaves it
        // unchecked.
        mSwitchView.setCheckedState(allowBackConn == 1);
        if (lensOrHeadset) {
            mSwitchView.setCheckSubName(getResources().getString(R.string.cynoria_auto_connect_desc_equipment), true);
        }

        mTitleBar.setTitleText(deviceName);
        initPresenter();
        deviceMac2 = this.getCurrentDeviceMac();
        // Only setItemAt reacts; the add and remove callbacks are empty, so list additions and
        // removals do not affect this screen.
        PairedDevicesManager.getInstance(deviceMac2).addObserver(this, new ItemCollection<DeviceState2>() {
            @Override
            public void addItems(ArrayList<DeviceState2> arrayList) {
            }

            @Override
            public void removeItemAt(DeviceState2 item, int index) {
            }

            @Override
            public void addItem(DeviceState2 item) {
            }

            @Override
            public void setItemAt(DeviceState2 item, int index) {
                // Skips updates for other devices by comparing the item's text with this screen's
                // MAC.
                if (!TextUtils.equals(item.getText(), deviceMac)) {
                    return;
                }
                // index == 4 表示自动连接状态变化
                if (index == 4) {
                    // getDuration carries the new auto-connect value, applied with the same rule
                    // as on entry: 1 checks the switch.
                    allowBackConn = item.getDuration();
                    mSwitchView.setCheckedState(allowBackConn == 1);
                }
            }
        });
        BluetoothDeviceManager.getInstance().addConnectStateListener(deviceMac2, "SinglePairedDeviceActivity", createConnectionCallback());

        // Reports the state the switch was given above; this runs only when a MAC was present.
        if (mSwitchView.getCheckedState()) {
            BiReportUtils.dotting("oper_key", "16103001");
        } else {
            BiReportUtils.dotting("oper_key", "16103002");
        }
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.mand_bar_detail);
        mTitleBar.setOnIvAppBarNavigateClickListener(this::onBackNavigate);
        mTitleBar.setMenuIconVisibility(false);
        mSwitchView = findViewById(R.id.sw_dual_connect);
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, then applies the background colour and dark mode through the
        // inherited mParallelSupportApi.
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        mParallelSupportApi.setDarkMode(isDarkMode);
    }

    @Override
    protected void onDestroy() {
        // Null when initData finished early because the MAC was empty.
        if (presenterWrapper != null) {
            presenterWrapper.detach();
        }
        // Reads the MAC again instead of using the field, which stays unset if initData returned
        // early.
        deviceMac2 = getCurrentDeviceMac();
        PairedDevicesManager.getInstance(deviceMac2).removeObserver(this);
        // Uses the same tag string that initData passed to addConnectStateListener.
        BluetoothDeviceManager.getInstance().unregisterViewTag(deviceMac2, "SinglePairedDeviceActivity");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The finally block makes super.onPause run even if reporting throws. The null check
        // covers a pause before initView has found the switch.
        try {
            if (mSwitchView != null && mSwitchView.getCheckedState()) {
                BiReportUtils.dotting("oper_key", "16203001");
            } else {
                BiReportUtils.dotting("oper_key", "16203002");
            }
        } finally {
            super.onPause();
        }
    }

    @Override
    public DeviceSwitchView getUiImplement() {
        return this;
    }

    @Override
    public void removeDeviceWarning(DialogInterface.OnClickListener onClickListener) {
        // Keeps a reference to the unpair confirmation dialog; the presenter supplies the click
        // listener.
        mDialog = ZaapDialogs.buildUnpairDialog(this, onClickListener);
        mDialog.show();
    }

    @Override
    protected void setOnclick() {
        // Passes this screen's MAC to the presenter returned by getPresenter.
        findViewById(R.id.tv_unpair).setOnClickListener(view -> getPresenter().removeDevice(deviceMac));

        // Passes 100L along with the switch's hot zone to ViewClickUtils. The handler reads the
        // checked state when it runs: checked calls notifyDeviceCard, unchecked calls
        // notifyDeviceSwitch, each after its own analytics key.
        ViewClickUtils.setClickListener(mSwitchView.getSwitchViewHotZone(), 100L, () -> {
            if (mSwitchView.getCheckedState()) {
                BiReportUtils.dotting("oper_key", "16303001");
                mModel.notifyDeviceCard(deviceMac);
            } else {
                BiReportUtils.dotting("oper_key", "16303002");
                mModel.notifyDeviceSwitch(deviceMac);
            }
        });
    }
}
