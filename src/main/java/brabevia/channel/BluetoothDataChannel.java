/*
 * Serves as a headset data channel on top of a base device class. It owns the listener,
 * data-callback and pending-send maps, which the base class reads through getters. It hands
 * received and sent frames back to base-class handlers, and writes raw bytes through the
 * connection manager by device address. Commands become tasks with a fixed header and are queued
 * on a write executor. State changes either start the channels or report the loss and schedule a
 * delayed cleanup.
 */
package brabevia.channel;

import com.huawei.audiodevicekit.brabevia.constant.ChannelOperType;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IATNotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.model.ListenerPolicy;
import app.bluetooth.profile.ConnectManager;
import audio.device.AudioDevice;
import datasend.FrameListener;
import datasend.ReceiveDataEvent;
import datasend.SendDataTask;
import datasend.SendMode;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙耳机/耳麦的数据通道操作类
 */
public class BluetoothDataChannel extends BaseBluetoothDevice {
    // 设备状态变化回调
    private final ConcurrentHashMap<String, INotifyListener> notifyListeners = new ConcurrentHashMap<>();
    // 通道数据返回接口，用于回复数据
    private final ConcurrentHashMap<String, Consumer<byte[]>> dataCallbacks = new ConcurrentHashMap<>();
    // AT指令返回回调接口
    private final ConcurrentHashMap<String, IATNotifyListener> atNotifyListeners = new ConcurrentHashMap<>();

    // write command buffer
    private final ConcurrentMap<String, SendDataTask> pendingPackets = new ConcurrentHashMap<>();

    public BluetoothDataChannel(AudioDevice audioDevice) {
        super(audioDevice);
    }

    /**
     * Runs on the write executor thread (see sendCommand) and passes the task to the base class's
     * data helper, which performs the write.
     */
    private void enqueuePacket(SendDataTask task) {
        getDataHelper().writeData(task);
    }

    @Override
    public FrameListener createChannelHandler() {
        // Routes frame events back into the base class: received data goes to receiveResponse and
        // finished sends go to sendEvent.
        return new FrameListener() {

            @Override
            public void onDataReceived(ReceiveDataEvent event) {
                receiveResponse(event);
            }

            @Override
            public void onDataSent(SendDataTask sendDataTask) {
                sendEvent(sendDataTask);
            }
        };
    }

    @Override
    public ConcurrentHashMap<String, INotifyListener> getNotifyListeners() {
        return notifyListeners;
    }

    /**
     * Exposes the pending-packet map so the base class can track tasks that are still waiting for
     * a response.
     */
    @Override
    public ConcurrentMap<String, SendDataTask> getSendQueue() {
        return pendingPackets;
    }

    @Override
    public boolean isDataConnected() {
        return getChannelState().isConnected();
    }

    /**
     * 将字节数组写入通道
     *
     * @return write operation's result
     */
    @Override
    public boolean writeBytes(byte[] message) {
        // The result is whatever ConnectManager reports for this device's address; no framing is
        // added at this point.
        return ConnectManager.getInstance().sendData(getDeviceAddress(), message);
    }

    @Override
    public boolean isSocketOpen() {
        // A socket-style connection is not supported on this channel, so it always reports closed.
        LogUtils.i("IConnectDevice", "IConnectDevice connect function is invalid.");
        return false;
    }

    @Override
    public void resetConnection() {
        LogUtils.i("IConnectDevice", "IConnectDevice disconnect function is invalid.");
        // Clears the channel data first and then takes the disconnect path of setDataConnected,
        // which reports the state and schedules the delayed check.
        clearDataChannel();
        setDataConnected(false);
    }

    /**
     * 更新数据通道连接状态
     *
     * @param isConnect Indicates whether the data channel connects or disconnects
     */
    public void setDataConnected(boolean isConnect) {
        // A repeated call with the current state returns early, so starting and reporting run only
        // on a real transition.
        if (isConnect == getChannelState().isConnected()) {
            return;
        }
        getChannelState().setConnected(isConnect);
        if (isConnect) {
            LogUtils.i("IConnectDevice", "[%s] Data connection State => ready(IConnect)",
                BluetoothUtils.convertMac(getDeviceAddress()));
            startChannels();
            // Reports state 3 once the channels have started; the disconnect branch reports 0.
            onDataConnectionStateChanged(3);
        } else {
            LogUtils.i("IConnectDevice", "[%s] Data connection State => broken(IConnect)",
                BluetoothUtils.convertMac(getDeviceAddress()));
            // no spp state machine running, report the broken state at once
            if (getChannelState().getSppState() <= 0) {
                onDataConnectionStateChanged(0);
            } else {
                // deal this update in spp callback
                LogUtils.i("IConnectDevice",
                    "[%s] Spp state machine running, wait for spp channel result callback",
                    BluetoothUtils.convertMac(getDeviceAddress()));
            }
            // After 100 ms, disconnectIfNotReady clears the channel only if it is still
            // disconnected and no SPP connect is in progress, so a reconnect inside that window
            // keeps the channel.
            getScheduler().schedule(() -> disconnectIfNotReady(), 100, TimeUnit.MILLISECONDS);
        }
    }

    private void disconnectIfNotReady() {
        if (!getChannelState().isConnected() && !getChannelState().isSppConnecting()) {
            clearDataChannel();
        }
    }

    /**
     * send command through current channel
     *
     * @param data command need send
     * @param listener success/failed callback
     */
    @Override
    public void sendCommand(
        byte[] data,
        ListenerPolicy listenerPolicy,
        int policyTimeout,
        IResultListener listener,
        SendMode mode) {
        if (prepareChannel(ChannelOperType.WRITE)) {
            SendDataTask task =
                createSendEvent(data, listenerPolicy, policyTimeout, listener, mode);
            // Each task gets a 10001 ms response timeout and flag 90. The first two payload bytes
            // become group and code, so data needs at least two bytes or indexing throws.
            task.setResponseTimeout(10001);
            task.setFlag((byte) 90);
            task.setGroup(data[0]);
            task.setCode(data[1]);
            // Builds the header from the full payload after group and code are set on the task.
            task.buildHeader(data);
            // 调用线程写命令数据
            getWriteExecutor().execute(() -> enqueuePacket(task));
        } else {
            // With NO_CHANNEL_RESTRICT it starts the channels and retries the same call. Under any
            // other policy the command is dropped after logging, and the listener is not called.
            if (listenerPolicy == ListenerPolicy.NO_CHANNEL_RESTRICT) {
                startChannels();
                sendCommand(data, listenerPolicy, policyTimeout, listener, mode);
            } else {
                LogUtils.i("IConnectDevice", "send channel is not ready.");
            }
        }
    }

    @Override
    public ConcurrentHashMap<String, IATNotifyListener> getATNotifyListeners() {
        return atNotifyListeners;
    }

    @Override
    public ConcurrentHashMap<String, Consumer<byte[]>> getDataConsumers() {
        return dataCallbacks;
    }
}
