/*
 * Listens for six system Bluetooth broadcasts and passes each intent, unchanged, to the singleton
 * that tracks that state. Adapter state and ACL go to BluetoothManager, bond state goes to
 * BluetoothBondManager, and A2DP and HFP connection changes go to their profile helpers. register
 * and unregister go through one synchronized method that keeps a flag, so repeated calls with the
 * same value do nothing.
 */
package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.profile.A2dpHelper;
import app.bluetooth.profile.HfpHelper;

/**
 * Receives the system Bluetooth broadcasts (adapter state, ACL, bond state, A2DP and HFP connection
 * state) and hands each to the manager that keeps that state.
 */
public class BluetoothActionReceiver extends BroadcastReceiver {
    private static final String TAG = "BluetoothActionReceiver";

    /**
     * True while this instance is registered with a context. It is read and written only inside
     * the synchronized register.
     */
    private boolean registered;

    /**
     * Registers (isRegister true) or unregisters this receiver on the context.
     *
     * @param context    context
     * @param isRegister true to register, false to unregister
     */
    public synchronized void register(Context context, boolean isRegister) {
        // Skipping a call that would not change the state keeps the method idempotent and avoids
        // unregisterReceiver on a receiver that is not registered, which Android rejects with
        // IllegalArgumentException.
        if (context == null || isRegister == registered) {
            return;
        }
        if (isRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            // The context used here is not stored, so the caller must unregister with the same
            // context it registered with.
            context.registerReceiver(this, filter);
        } else {
            context.unregisterReceiver(this);
        }
        // The flag changes only after the system call returns, so if registering or unregistering
        // throws, the recorded state stays as it was.
        registered = isRegister;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        LogUtils.d(TAG, "onReceive action = %s", action);
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                BluetoothManager.getInstance().handleAdapterStateChange(intent);
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                // ACL connect and disconnect share one handler, told apart by the boolean: true
                // for connected, false for disconnected.
                BluetoothManager.getInstance().handleAclStateChange(intent, true);
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                BluetoothManager.getInstance().handleAclStateChange(intent, false);
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                BluetoothBondManager.getInstance().handleBondStateChange(intent);
                break;
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                // The profile helpers read device and state from the raw intent themselves;
                // nothing is pulled out of it here.
                A2dpHelper.getInstance().onConnectionStateIntent(intent);
                break;
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                HfpHelper.getInstance().onConnectionStateIntent(intent);
                break;
            // Any other action is ignored.
            default:
                break;
        }
    }
}
