/*
 * Sends MBB commands to a Bluetooth device and subscribes to its notifications. Both public send
 * methods go through the private send. It picks a channel for the address, calls sendCommand with
 * a policy and the TIME_OUT_NORMAL timeout, and relays the result to the success or failure
 * callback. Subscriptions are passed to BluetoothDeviceManager by address and target; register and
 * unregister do nothing.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbChannel;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import datasend.SendMode;

import audio.device.AudioDevice;
import audio.device.AudioDeviceManager;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.model.ListenerPolicy;

/**
 * 发送和订阅mbb协议的实现类
 */
@AutoSpi(Plugin.class)
public class MbbChannelForDataRouter implements Plugin<MbbChannel>, MbbChannel {
    /**
     * Timeout value passed to every sendCommand call made by this class.
     */
    private static final int TIME_OUT_NORMAL = 3000;
    private static final String TAG = "DataRouter_MbbChannelForDataRouter";

    /**
     * Returns null when the device manager has no device for the address. Otherwise it returns the
     * HFP handler if the device's connection states report connected, and the SPP handler if they
     * do not.
     */
    private BaseBluetoothDevice chooseChannel(final String address) {
        AudioDevice audioDevice = BluetoothManager.getInstance().getDeviceManager().getDevice(address);
        if (audioDevice == null) {
            return null;
        }
        if (audioDevice.getConnectionStates().isConnected()) {
            return audioDevice.getHfpHandler();
        } else {
            return audioDevice.getSppHandler();
        }
    }

    @Override
    public void notify(final String address, final String target, final Consumer<byte[]> callback) {
        BluetoothDeviceManager.getInstance().registerHighFrequencyListener(address, target, callback);
    }

    /**
     * Pairs with notify, using the same address and target to call unregisterNotifyViewTag.
     */
    @Override
    public void deNotify(final String address, final String target) {
        BluetoothDeviceManager.getInstance().unregisterNotifyViewTag(address, target);
    }

    @Override
    public void send(
        final String address, final DataBytes value, final Consumer<byte[]> successCallBack,
        final Consumer<Integer> failureCallBack) {
        send(address, ListenerPolicy.REGULAR, value, successCallBack, failureCallBack);
    }

    @Override
    public void sendDirectly(
        final String address, final DataBytes value, final Consumer<Void> successCallBack,
        final Consumer<Integer> failureCallBack) {
        // Uses the NO_QUEUE policy instead of REGULAR. The callback is adapted so the reply bytes
        // are dropped and successCallBack receives null.
        send(address, ListenerPolicy.NO_QUEUE, value, v -> successCallBack.accept(null), failureCallBack);
    }

    private void send(
        final String address, final ListenerPolicy policy, final DataBytes value, final Consumer<byte[]> successCallBack,
        final Consumer<Integer> failureCallBack) {
        AudioDeviceManager audioDeviceManager = BluetoothManager.getInstance().getDeviceManager();
        // Without a device manager no channel can be looked up, so the failure callback gets code
        // 90001 and nothing is sent.
        if (audioDeviceManager == null) {
            failureCallBack.accept(90001);
            return;
        }
        final BaseBluetoothDevice channel = chooseChannel(address);
        if (channel != null) {
            // The listener forwards the reply bytes to successCallBack and passes the failure code
            // unchanged to failureCallBack.
            channel.sendCommand(value.get(), policy, TIME_OUT_NORMAL, new IResultListener() {
                @Override
                public void onSuccess(final byte[] bytes) {
                    successCallBack.accept(bytes);
                }

                @Override
                public void onFailed(final int code) {
                    failureCallBack.accept(code);
                }
            }, SendMode.REGULAR);
        } else {
            // No device was found for the address, so the same code 90001 is reported as when the
            // device manager is missing.
            Plugin.get(Logger.class).e(TAG, "send mbb in none spp device");
            failureCallBack.accept(90001);
        }
    }

    @Override
    public void register(final String address) {
        // nothing to do
    }

    @Override
    public void unregister(final String address) {
        // nothing to do
    }

    @NonNull
    @Override
    public MbbChannel provide(@Nullable final MbbChannel MbbChannel) {
        return this;
    }
}
