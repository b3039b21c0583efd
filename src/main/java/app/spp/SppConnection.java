/*
 * Keeps one Bluetooth SPP data link for an SppDevice. connect() and disconnect() hand their work
 * to private executors. The connection steps live in SppConnectionState objects, which call back
 * into this class through its setters to store the socket, streams, heartbeat future and current
 * state. runConnection starts that state machine at ENVIRONMENT_CHECK on the connect thread.
 * write() sends bytes to the stored output stream only in DATA_CHANNEL_READY, and received bytes
 * reach the device through deliverData.
 */
package app.spp;

import android.bluetooth.BluetoothSocket;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SppConnection维护数据Channel连接，使用状态机维护数据连接状态
 */
public class SppConnection {
    /**
     * One core thread and an unbounded queue, so connection attempts run one at a time in the
     * order they were submitted.
     */
    private final ThreadPoolExecutor connectExecutor;
    /**
     * With zero core threads and a maximum of one, queued disconnect tasks still run one after
     * another on a single thread, which ends after three idle seconds.
     */
    private final ThreadPoolExecutor writeExecutor;
    private final ScheduledExecutorService scheduler;
    /**
     * Guards connectFuture only; connect and disconnect lock on the instance itself.
     */
    private final Object lock = new Object();
    private final SppDevice device;
    private SppConnectionState state;
    private final AtomicInteger writeCounter;
    private final AtomicInteger readCounter;
    /**
     * Future of the attempt on connectExecutor; isConnecting treats it as active until it is done,
     * and cancelConnect sets it back to null.
     */
    private Future<?> connectFuture;
    private ScheduledFuture<?> heartbeatFuture;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private BufferedInputStream bufferedInput;

    public SppConnection(SppDevice sppDevice) {
        connectExecutor = new ThreadPoolExecutor(1, 1, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        writeExecutor = new ThreadPoolExecutor(0, 1, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Taken from the device, so heartbeat tasks run on the device's scheduled executor.
        scheduler = sppDevice.getScheduler();
        device = sppDevice;
        state = SppConnectionState.DISCONNECTED;
        writeCounter = new AtomicInteger(0);
        readCounter = new AtomicInteger(0);

    }

    private void disconnectInternal() {
        LogUtils.i("SPPDevice", "[%s] Try to disconnect",
                BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress()));
        // The flag is cleared before the state handles the failure, so isAutoReconnect already
        // reports false while the states tear the link down.
        device.setDataChannelEnabled(false);
        // Disconnecting goes through the current state's failure handling rather than closing the
        // socket here, so the active state runs its own cleanup.
        state.handleConnectionFailure(this);
    }

    private void runConnection() {
        LogUtils.i("SPPDevice", "[%s] Run connection",
                BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress()));
        // The state is read once, so the same object is both the receiver and the "from" argument
        // of switchState.
        SppConnectionState current = state;
        current.switchState(this, current, SppConnectionState.ENVIRONMENT_CHECK);
    }


    public boolean write(byte[] bytes) {
        // The field is read once, so the null check and the write use the same stream even if a
        // state replaces it meanwhile.
        OutputStream out = outputStream;
        if (state != SppConnectionState.DATA_CHANNEL_READY || out == null) {
            LogUtils.d("SPPDevice",
                    "[" + BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress())
                            + "] (VirtualDevice Layer) Spp state machine not ready or OutStream not ready");
            return false;
        }

        try {
            out.write(bytes);
            byte[] subBytes = ByteArrayUtils.subBytes(bytes, 7);
            // A null array is logged as length 0.
            int length = bytes != null ? bytes.length : 0;
            LogUtils.d("SPPDevice",
                    "[" + BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress())
                            + "] (Origin) Sent [Len]: " + length + " [Data]: " + ByteArrayUtils.bytesToString(subBytes));
            return true;
        } catch (IOException ex) {
            LogUtils.e("SPPDevice",
                    "[%s] (VirtualDevice Layer) Exception during write",
                    BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress()));
            return false;
        }
    }

    public synchronized void connect() {
        // A repeated connect during an attempt starts nothing new; the device's state listeners
        // are told the current data channel state (a listener added to a live link hears it).
        if (isConnecting()) {
            LogUtils.i("SPPDevice", "[%s] Spp connection has already been created",
                    BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress()));
            device.scheduleCurrentStateNotify();
            return;
        }

        // The data channel is enabled before the attempt is submitted, so isAutoReconnect is true
        // for the whole attempt.
        device.setDataChannelEnabled(true);
        startConnect();
    }

    public synchronized void disconnect() {
        // Disconnect goes ahead only while a connect attempt is still running and the state is not
        // DISCONNECTED; in every other case it only logs.
        if (!isConnecting() || state == SppConnectionState.DISCONNECTED) {
            LogUtils.i("SPPDevice", "[%s] Spp connection has already been paused",
                    BluetoothUtils.convertMac(device.getBluetoothDevice().getAddress()));
            return;
        }

        try {
            // The teardown runs on the write thread, not on the caller's thread.
            writeExecutor.submit(this::disconnectInternal);
        } catch (RejectedExecutionException e) {
            LogUtils.e("SPPDevice", "Reject disconnect exec");
        }

    }

    /**
     *
     * @return 所属设备
     */
    public SppDevice getDevice() {
        return device;
    }

    public AtomicInteger getReadCounter() {
        return readCounter;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public BufferedInputStream getBufferedInput() {
        return bufferedInput;
    }

    public SppConnectionState getState() {
        return state;
    }

    public AtomicInteger getWriteCounter() {
        return writeCounter;
    }

    public BluetoothSocket getSocket() {
        return socket;
    }

    ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    ScheduledFuture<?> getHeartbeatFuture() {
        return heartbeatFuture;
    }

    /**
     * 是否处于连接流程中
     */
    public boolean isConnecting() {
        synchronized (lock) {
            // A future that finished, failed or was cancelled counts as not connecting, so a later
            // connect() starts a new attempt.
            return connectFuture != null && !connectFuture.isDone();
        }
    }

    public void deliverData(byte[] receivedData) {
        device.dealWithData(receivedData);
    }

    void cancelConnect() {
        synchronized (lock) {
            if (connectFuture != null) {
                // Passing true interrupts the connect thread if runConnection is running.
                connectFuture.cancel(true);
            }
            connectFuture = null;
        }
    }

    void startConnect() {
        synchronized (lock) {
            try {
                // If the executor rejects the task, connectFuture keeps its previous value.
                connectFuture = connectExecutor.submit(this::runConnection);
            } catch (RejectedExecutionException e) {
                LogUtils.e("SPPDevice", "Reject run connection exec");
            }
        }
    }

    public void setBufferedInput(BufferedInputStream bufferedInputStream) {
        bufferedInput = bufferedInputStream;
    }

    void setHeartbeatFuture(ScheduledFuture<?> future) {
        heartbeatFuture = future;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void setState(SppConnectionState state) {
        this.state = state;
    }

    public void setSocket(BluetoothSocket sk) {
        socket = sk;
    }
}
