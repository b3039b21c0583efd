/*
 * Turns per-profile Bluetooth events for one device address into a single connect or disconnect
 * callback and an audio-connection callback for a subclass. Each profile handler decides whether
 * an event counts as a disconnect, some by asking BluetoothDeviceManager for the other audio
 * profile's state. It then passes the result to dispatchConnectState, which filters repeated
 * disconnects using lastDisconnectTime.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.control.BluetoothDeviceManager;

import com.huawei.audiodevicekit.utils.LogUtils;

public abstract class BluetoothConnectStateListener implements BluetoothStateListener {
    private final String address;
    /**
     * Reset to 0 by a connect, so the next disconnect always passes the 1500 ms check.
     */
    private long lastDisconnectTime = 0L;

    public BluetoothConnectStateListener(String address) {
        this.address = address;
    }

    /**
     * A connect is passed on at once. A disconnect within 1500 ms of the last one passed on, with
     * no connect between them, is dropped, so several profiles dropping together give one callback.
     */
    private void dispatchConnectState(boolean state) {
        LogUtils.i("ConnectStateListener", "state == %s", state);
        if (state) {
            lastDisconnectTime = 0L;
            onConnectStateChanged(true);
            return;
        }
        long curTime = System.currentTimeMillis();
        LogUtils.i("ConnectStateListener", "state == %s, disconnectedTime == %s", state, lastDisconnectTime);
        // E.g. disconnects at 10000, 11000 and 11600 ms: the first passes, the second is dropped,
        // and the third passes, because the window counts from 10000 and not from the dropped one.
        if (Math.abs(curTime - lastDisconnectTime) > 1500L) {
            LogUtils.i("ConnectStateListener", "state" + " ===== " + "%s", state);
            lastDisconnectTime = curTime;
            onConnectStateChanged(false);
        }
    }

    public String getAddress() {
        return this.address;
    }

    @Override
    public void onBondStateChanged(String address, int bondStatus) {
        // Any status other than bonded, including bonding, counts as a disconnect.
        if (bondStatus != BluetoothDevice.BOND_BONDED) {
            dispatchConnectState(false);
        }
    }

    @Override
    public void onDeviceACLChanged(int state) {
        // State 2 is ignored here; any other value reports both a disconnect and audio loss.
        if (state != 2) {
            dispatchConnectState(false);
            onAudioConnectionChanged(false);
        }
    }

    @Override
    public void onDeviceDataChannelChanged(int state) {
        // Only state 3 reports a connect; every other value goes through the disconnect filter.
        dispatchConnectState(state == 3);
    }

    @Override
    public void onDeviceA2DPChanged(int state) {
        if (state != 2 && BluetoothDeviceManager.getInstance().getHfpConnectState(address) != 2) {
            dispatchConnectState(false);
        }
        onAudioConnectionChanged(state == 2);
    }

    @Override
    public void onDeviceHFPChanged(int state) {
        /*
         * 当HFP断开并且A2DP断开，才通知断开连接 当HFP断开但A2DP未断开,不通知断开连接
         */
        if (state != 2 && BluetoothDeviceManager.getInstance().getA2dpConnectState(address) != 2) {
            dispatchConnectState(false);
        }
    }

    public abstract void onConnectStateChanged(boolean state);

    public abstract void onAudioConnectionChanged(boolean connected);
}
