package datasend;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.model.ListenerPolicy;

/**
 * One command on its way to the device: the app data, the frames built from it, the listeners that
 * wait for its reply and the timers of its reply wait and resends. Its text (hex of flag, group and
 * code, see SendMode) is the key of the device's send queue.
 * responseTimeout holds the task's stage: 10000 created, 10001 framed, 10002 written, 10003 write
 * failed, 10005 removed from the queue.
 */
public class SendDataTask extends MbbFrameBase {
    private static final int MAX_ATTEMPTS = 3;

    private static final long RESEND_DELAY_MS = 200L;

    private static final int ERROR_TIMEOUT = 1002;

    private final BaseBluetoothDevice device;

    private final List<IResultListener> listeners = new CopyOnWriteArrayList<>();

    private final List<byte[]> responses = new ArrayList<>();

    private byte[] data;

    private ListenerPolicy strategy = ListenerPolicy.REGULAR;

    private SendMode sendMode = SendMode.REGULAR;

    private int timeout;

    private int responseTimeout;

    private int attemptCount;

    private ScheduledFuture<?> timeoutFuture;

    private ScheduledFuture<?> resendFuture;

    public SendDataTask(BaseBluetoothDevice device) {
        this.device = device;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public ListenerPolicy getStrategy() {
        return strategy;
    }

    public void setStrategy(ListenerPolicy strategy) {
        this.strategy = strategy;
    }

    public SendMode getSendMode() {
        return sendMode;
    }

    public void setSendMode(SendMode sendMode) {
        this.sendMode = sendMode == null ? SendMode.REGULAR : sendMode;
    }

    /**
     * Milliseconds to wait for the reply; 0 waits without limit.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }

    public void setResponseTimeout(int responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    /**
     * Builds the text from flag, group and code; with SendMode.WITH_TYPE the third app byte is
     * added, as ReceiveDataEvent.getHeaderText does for the reply.
     *
     * @param appData app data of the command
     */
    public void buildHeader(byte[] appData) {
        if (sendMode == SendMode.WITH_TYPE && appData != null && appData.length >= 3) {
            text = ByteArrayUtils.bytesToHex(new byte[]{flag, group, code, appData[2]});
        } else {
            text = ByteArrayUtils.bytesToHex(new byte[]{flag, group, code});
        }
    }

    public synchronized void addResponse(byte[] frame) {
        if (frame != null) {
            responses.add(frame);
        }
    }

    public synchronized void clearResponses() {
        responses.clear();
    }

    /**
     * The frames to write, in order.
     */
    public synchronized List<byte[]> getResponses() {
        return new ArrayList<>(responses);
    }

    public void addListener(IResultListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addListeners(List<IResultListener> others) {
        if (others == null) {
            return;
        }
        for (IResultListener listener : others) {
            addListener(listener);
        }
    }

    public List<IResultListener> getListeners() {
        return listeners;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public boolean isRetryExhausted() {
        return attemptCount >= MAX_ATTEMPTS;
    }

    /**
     * Writes the frames again after a short delay, counting the attempt.
     */
    public synchronized void scheduleResend() {
        attemptCount++;
        ScheduledExecutorService scheduler = device.getScheduler();
        if (scheduler == null || scheduler.isShutdown()) {
            return;
        }
        resendFuture = scheduler.schedule(() -> device.sendEvent(this), RESEND_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancelResend() {
        if (resendFuture != null) {
            resendFuture.cancel(false);
            resendFuture = null;
        }
    }

    /**
     * Starts (or restarts) the wait for the reply; when it runs out the task leaves the device's
     * queue and its listeners fail with 1002.
     */
    public synchronized void startTimer() {
        cancelTimeout();
        ScheduledExecutorService scheduler = device.getScheduler();
        if (timeout <= 0 || scheduler == null || scheduler.isShutdown()) {
            return;
        }
        timeoutFuture = scheduler.schedule(this::onTimeout, timeout, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancelTimeout() {
        if (timeoutFuture != null) {
            timeoutFuture.cancel(false);
            timeoutFuture = null;
        }
    }

    private void onTimeout() {
        SendDataTask queued = device.removeSendEvent(getText());
        if (queued == null) {
            return;
        }
        queued.notifyFailed(ERROR_TIMEOUT);
    }

    public void notifySuccess(byte[] appData) {
        for (IResultListener listener : listeners) {
            listener.onSuccess(appData);
        }
    }

    public void notifyFailed(int errorCode) {
        for (IResultListener listener : listeners) {
            listener.onFailed(errorCode);
        }
    }
}
