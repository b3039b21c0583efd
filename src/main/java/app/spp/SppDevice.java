/*
 * Ties the base Bluetooth device to an SPP data channel through one SppConnection. Outgoing
 * commands go through the write executor to the data helper, and bytes handed up by the connection
 * are dispatched on the read executor. The listener, consumer and pending-request maps are created
 * here and given to the base class through its getters. setConnectionStage stores SPP stage
 * numbers in the channel state and decides whether each one becomes the device's data connection
 * state, depending on whether the channel that isConnected reports is up.
 */
package app.spp;

import com.huawei.audiodevicekit.brabevia.constant.ChannelOperType;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IATNotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import audio.device.AudioDevice;
import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.model.ListenerPolicy;
import datasend.FrameListener;
import datasend.ReceiveDataEvent;
import datasend.SendDataTask;
import datasend.SendMode;

/**
 * 处理Spp功能的外设
 */
public class SppDevice extends BaseBluetoothDevice {
    /**
     * Keyed by string; the base class reaches these maps through getNotifyListeners,
     * getATNotifyListeners and getDataConsumers.
     */
    private final ConcurrentHashMap<String, INotifyListener> notifyListeners;
    private final ConcurrentHashMap<String, Consumer<byte[]>> dataConsumers;
    private final ConcurrentHashMap<String, IATNotifyListener> atListeners;
    /**
     * Requests that have been sent and await a response, exposed to the base class as its send
     * queue.
     */
    private final ConcurrentMap<String, SendDataTask> pendingRequests;
    /**
     * Starts true. resetConnection and the connection's disconnect task set it to false, connect
     * sets it to true again, and isAutoReconnect reports it.
     */
    private boolean dataChannelEnabled;
    private SppConnection connection;

    public SppDevice(AudioDevice audioDevice) {
        super(audioDevice);
        notifyListeners = new ConcurrentHashMap<>();
        dataConsumers = new ConcurrentHashMap<>();
        atListeners = new ConcurrentHashMap<>();
        pendingRequests = new ConcurrentHashMap<>();
        dataChannelEnabled = true;
        // Built eagerly, so isSocketOpen only builds a new one when this is null.
        connection = new SppConnection(this);
    }

    private void sendPacketInternal(SendDataTask sendDataTask) {
        getDataHelper().writeData(sendDataTask);
    }

    private void dispatchDataInternal(byte[] data) {
        // Runs on the read executor; 20000 is passed to the data helper unchanged with each raw
        // chunk.
        getDataHelper().onRawData(data, 20000);
    }

    @Override
    public FrameListener createChannelHandler() {
        return new FrameListener() {
            @Override
            public void onDataReceived(ReceiveDataEvent receiveDataEvent) {
                // Bytes claimed by routeIncomingBytes stop here; only unclaimed frames are matched
                // as responses.
                if (routeIncomingBytes(receiveDataEvent.getAppData())) {
                    return;
                }
                receiveResponse(receiveDataEvent);
            }

            @Override
            public void onDataSent(SendDataTask sendDataTask) {
                sendEvent(sendDataTask);
            }
        };
    }

    @Override
    public ConcurrentMap<String, SendDataTask> getSendQueue() {
        return pendingRequests;
    }

    /**
     * 在数据通道建立的情况下可以进行数据操作
     * @return true表示已建立 false表示未建立
     */
    @Override
    public boolean isDataConnected() {
        // 3 is the same stage that setConnectionStage logs as ready.
        return getChannelState().getDataChannelState() == 3;
    }

    @Override
    public ConcurrentHashMap<String, INotifyListener> getNotifyListeners() {
        return notifyListeners;
    }

    @Override
    public boolean writeBytes(byte[] data) {
        return connection.write(data);
    }


    /**
     * 发起Spp连接，未配置UUID时返回false
     */
    @Override
    public boolean isSocketOpen() {
        // deviceConfig is the only precondition checked before connecting.
        if (deviceConfig == null) {
            LogUtils.e("SPPDevice", "Please config UUID before connection");
            return false;
        }

        if (connection == null) {
            connection = new SppConnection(this);
        }

        // Returns true as soon as connect is called, without waiting for the link; a repeat call
        // during an attempt only re-sends the current state to listeners.
        connection.connect();
        return true;
    }

    public boolean isAutoReconnect() {
        return dataChannelEnabled;
    }

    public void setDataChannelEnabled(boolean enabled) {
        this.dataChannelEnabled = enabled;
    }



    @Override
    public void resetConnection() {
        //主动取消连接
        LogUtils.d("SPPDevice", String.format("[%s] external disconnect ",
                BluetoothUtils.convertMac(getBluetoothDevice().getAddress())));
        // The channel is disabled first, so the disconnect task and anything reading
        // isAutoReconnect see it off before teardown starts.
        setDataChannelEnabled(false);
        SppConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
        // Runs even when disconnect returned early because no attempt was active.
        clearDataChannel();
    }

    public void dealWithData(byte[] data) {
        // If no channel can be prepared for reading, the data is dropped after logging.
        if (!prepareChannel(ChannelOperType.READ)) {
            LogUtils.e("SPPDevice", "dealWithData null == mChannel");
            return;
        }
        // Dispatch moves off the caller's thread onto the read executor.
        getReadExecutor().submit(() -> dispatchDataInternal(data));
    }

    @Override
    public ConcurrentHashMap<String, IATNotifyListener> getATNotifyListeners() {
        return atListeners;
    }

    @Override
    public ConcurrentHashMap<String, Consumer<byte[]>> getDataConsumers() {
        return dataConsumers;
    }

    @Override
    public void sendCommand(byte[] payload, ListenerPolicy listenerPolicy, int encryptedOrFlags,
                            IResultListener resultListener, SendMode sendMode) {
        // When no write channel can be prepared, the command is dropped without logging and
        // resultListener is never called.
        if (prepareChannel(ChannelOperType.WRITE)) {
            SendDataTask sendDataTask = createSendEvent(payload, listenerPolicy,
                    encryptedOrFlags, resultListener, sendMode);
            // Every command sent through here gets the same response timeout of 10000.
            sendDataTask.setResponseTimeout(10000);
            getWriteExecutor().execute(() -> sendPacketInternal(sendDataTask));
        }
    }

    public void setConnectionStage(int state) {
        getChannelState().setSppState(state);

        // Zero and negative stages mean a broken link; it is reported as 0 only when the other
        // channel is down, otherwise that channel stays the data channel.
        if (state <= 0) {
            LogUtils.i("SPPDevice", "[%s] Data connection State => broken(SPP)",
                    BluetoothUtils.convertMac(getDeviceAddress()));
            if (!getChannelState().isConnected()) {
                onDataConnectionStateChanged(0);
            } else {
                LogUtils.i("SPPDevice", "[%s] IConnect connected:" +
                        " Use IConnect channel as data channel", BluetoothUtils.convertMac(getDeviceAddress()));
            }
        } else if (state == 3) {
            LogUtils.i("SPPDevice", "[%s] Data connection State => ready (SPP)",
                    BluetoothUtils.convertMac(getDeviceAddress()));
            // Stage 3 is reported in every case, even when the other channel is connected.
            onDataConnectionStateChanged(3);
        } else {
            //only when IConnect not connect can change the state
            if (!getChannelState().isConnected()) {
                onDataConnectionStateChanged(state);
            } else {
                LogUtils.i("SPPDevice", "[%s] IConnect connected: Use IConnect channel as data channel, "
                        + "record spp background",
                        BluetoothUtils.convertMac(getDeviceAddress()));
            }
        }
    }
}
