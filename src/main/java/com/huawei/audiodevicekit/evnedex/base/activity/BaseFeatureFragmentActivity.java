/*
 * Base screen for feature pages that ties a subclass layout to a title bar, a ParallelSupport
 * layout helper and a Bluetooth connection watcher. onCreate runs fixed steps: transition,
 * orientation, super.onCreate, the content view from getResId, title bar wiring, then the subclass
 * hooks initView, initData and setOnclick, with the device address captured between the first two.
 * onResume registers a connect-state listener and asks for an SPP connection when the state is not
 * 3, and onDestroy unregisters it. When the listener reports a drop, a delayed recheck finishes
 * the screen unless the state reads 3 again.
 */
package com.huawei.audiodevicekit.evnedex.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import app.bluetooth.control.BluetoothDeviceManager;

import app.evnedex.longpress.ViewClickListener;

import com.huawei.audiodevicekit.mvp.base.fragment.BaseFragmentActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.BluetoothConnectStateListener;

import java.util.concurrent.TimeUnit;

import app.parallel.ParallelSupport;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public abstract class BaseFeatureFragmentActivity extends BaseFragmentActivity {
    private static final String TAG = BaseFeatureFragmentActivity.class.getSimpleName();
    private String deviceMac;
    private HmTitleBar titleBar;
    /**
     * Created with this activity at construction; onCreate and onConfigurationChanged enable
     * parallel mode on it, and onDestroy calls removeInstance as its last step.
     */
    private final ParallelSupport barHelper = new ParallelSupport(this);
    /**
     * Stays null until setMenuClickListener is called; menu taps before then are ignored.
     */
    private ViewClickListener menuClickListener;
    private final BluetoothDeviceManager connectionManager = BluetoothDeviceManager.getInstance();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The helper gets the new configuration first, then parallel mode is enabled again, the
        // same call that ends onCreate.
        barHelper.onConfigurationChanged(newConfig);
        barHelper.enableParallel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showPendingTransition();
        barHelper.updateOrientation();
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        titleBar = findViewById(com.huawei.audiodevicekit.evnedex.R.id.mand_bar_detail);
        // A layout without this id leaves titleBar null and skips the setup; setMenuIconVisible
        // uses titleBar directly, so it needs a layout that contains the bar.
        if (titleBar != null) {
            titleBar.setMenuIconVisibility(false);
            titleBar.setTitleText(com.huawei.audiodevicekit.evnedex.R.string.m4_gesture_control);
            titleBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
            titleBar.setOnIvMenuIconClickListener(this::onMenuClicked);
        }
        initView();
        // Read once here and kept; registerConnectListener and unregisterConnectListener both key
        // on this value.
        deviceMac = getCurrentDeviceMac();
        initData();
        setOnclick();
        barHelper.setBackgroundColor(getResources().getColor(R.color.emui_color_subbg));
        barHelper.setFullScreen(getNightMode());
        barHelper.enableParallel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterConnectListener();
        barHelper.removeInstance();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setOnclick();

    protected abstract int getResId();

    @Override
    protected void onResume() {
        super.onResume();
        registerConnectListener();
        // Each resume re-registers the listener, then requests an SPP connection only when the
        // current state is anything but 3.
        if (BluetoothDeviceManager.getInstance().getSppConnectState(getCurrentDeviceMac()) != 3) {
            BluetoothDeviceManager.getInstance().connectSppIfForeground(getCurrentDeviceMac());
        }
    }

    private void finishIfDisconnected(String address) {
        if (BluetoothDeviceManager.getInstance().getSppConnectState(address) == 3) {
            return;
        }
        LogUtils.i(TAG, "registerBTConnectStateLister activity finish");
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onMenuClicked(View view) {
        if (menuClickListener == null) {
            return;
        }
        menuClickListener.onViewClick(view);
    }

    /**
     * Only a report of false schedules work; finishIfDisconnected reads the state after 1500 ms,
     * so a drop at 0 ms that reads 3 again before 1500 ms keeps the screen open.
     */
    private void scheduleDisconnectCheck(boolean connected, String address) {
        if (connected) {
            return;
        }
        ThreadUtils.runDelayed(() -> finishIfDisconnected(address), 1500L, TimeUnit.MILLISECONDS);
    }

    public ParallelSupport getBarHelper() {
        return barHelper;
    }

    /**
     * 注册耳机连接状态变化Listener
     */
    public void registerConnectListener() {
        // Registered for deviceMac under TAG, the same pair unregisterConnectListener passes;
        // audio connection changes are ignored and only connect-state changes are acted on.
        connectionManager.addConnectStateListener(deviceMac, TAG,
                new BluetoothConnectStateListener(deviceMac) {
                    @Override
                    public void onAudioConnectionChanged(boolean isConnected) {
                    }

                    @Override
                    public void onConnectStateChanged(boolean isConnected) {
                        scheduleDisconnectCheck(isConnected, getAddress());
                    }
                });
    }

    /**
     * 显示/隐藏menu按钮
     */
    public void setMenuIconVisible(boolean value) {
        titleBar.setMenuIconVisibility(value);
    }

    public void setMenuClickListener(ViewClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * 取消注册耳机连接状态变化Listener
     */
    public void unregisterConnectListener() {
        connectionManager.unregisterViewTag(deviceMac, TAG);
    }
}
