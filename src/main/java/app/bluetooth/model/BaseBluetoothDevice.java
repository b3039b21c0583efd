/*
 * Base class for a Bluetooth device's data channel. It turns byte commands into SendDataTask
 * objects and writes them through the subclass socket. Tasks that expect a reply wait in a send
 * queue keyed by command text, and each incoming ReceiveDataEvent either completes the matching
 * task or goes out to notify listeners. It also folds the data channel state together with the HFP
 * and A2DP profile states and reports changes to two listener sets. startChannels must run before
 * prepareChannel can succeed. Most executors, listener maps and the state holder are borrowed from
 * the AudioDevice, while the read and notify executors belong to this object.
 */
package app.bluetooth.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.constant.ChannelOperType;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IATNotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.DataChannelListener;

import audio.device.AudioDevice;

import datasend.AtPrefixMatcher;
import datasend.FrameListener;
import datasend.LinkLayer;
import datasend.ReceiveDataEvent;
import datasend.SendDataTask;
import datasend.SendMode;

public abstract class BaseBluetoothDevice extends BaseDevice {
    /**
     * Supplies the write, scheduler, callback and delivery executors, the ConnectionStateHolder,
     * the listener maps and the BluetoothDevice used by the getters below.
     */
    private final AudioDevice deviceContext;
    /**
     * Created at most once, by the first startChannels call. clearDataChannel only resets it and
     * never replaces it.
     */
    private LinkLayer dataHelper;
    /**
     * Single-thread executor, so read work runs one task at a time in submission order. It is
     * recreated by startChannels if it was shut down.
     */
    private ExecutorService readExecutor;
    /**
     * Runs response and unsolicited-notify callbacks one at a time in arrival order.
     * clearDataChannel shuts it down with shutdownNow, and the next startChannels builds a fresh
     * one.
     */
    private ExecutorService notifyExecutor;
    protected ServiceUuid deviceConfig;

    /**
     * Called from startChannels only while no LinkLayer exists yet. Its result becomes the frame
     * handler of that LinkLayer.
     */
    public abstract FrameListener createChannelHandler();

    protected BaseBluetoothDevice(AudioDevice device) {
        this(device, ServiceUuid.sppUuid());
    }

    protected BaseBluetoothDevice(AudioDevice device, ServiceUuid deviceConfig) {
        this.deviceContext = device;
        this.deviceConfig = deviceConfig;
    }

    public LinkLayer getDataHelper() {
        return dataHelper;
    }

    /**
     * Builds a task but does not send it. The response timeout is set to 10000, and sendEvent
     * returns at once while the task still carries that value.
     */
    protected final SendDataTask createSendEvent(byte[] data, ListenerPolicy strategy, int timeout,
                                                 IResultListener listener, SendMode sendMode) {
        SendDataTask sendDataEvent = new SendDataTask(this);
        sendDataEvent.setStrategy(strategy);
        sendDataEvent.setData(data);
        sendDataEvent.setSendMode(sendMode);
        sendDataEvent.setTimeout(timeout);
        sendDataEvent.setResponseTimeout(10000);
        if (listener != null) {
            sendDataEvent.addListener(listener);
        }
        return sendDataEvent;
    }

    public ExecutorService getReadExecutor() {
        return readExecutor;
    }

    public ExecutorService getWriteExecutor() {
        return deviceContext.getStateService();
    }

    public ScheduledExecutorService getScheduler() {
        return deviceContext.getThreadService();
    }

    public ServiceUuid getDeviceConfig() {
        return deviceConfig;
    }

    /**
     * Synchronized with clearDataChannel, so a clear and a restart cannot interleave. Each
     * executor is rebuilt only when it is null or shut down, so repeated calls keep the running
     * threads.
     */
    public synchronized void startChannels() {
        if (readExecutor == null || readExecutor.isShutdown()) {
            // One core thread, one maximum thread and an unbounded LinkedBlockingQueue.
            // Submissions queue up without rejection for as long as the executor is running.
            readExecutor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>());
        }
        if (notifyExecutor == null || notifyExecutor.isShutdown()) {
            notifyExecutor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>());
        }
        if (dataHelper == null) {
            dataHelper = new LinkLayer(this, createChannelHandler());
        }
        // Tasks left from an earlier session are failed with code 1004 through clearSendQueue
        // before new sends begin.
        if (!getSendQueue().isEmpty()) {
            clearSendQueue();
        }
    }

    /**
     * Returns true only when the executor for the requested direction exists and is running and
     * the LinkLayer has been created. READ uses this object's own executor, and WRITE uses the
     * device's executor.
     */
    protected final boolean prepareChannel(ChannelOperType type) {
        ExecutorService service;
        switch (type) {
            case READ:
                service = getReadExecutor();
                break;
            case WRITE:
                service = getWriteExecutor();
                break;
            default:
                service = null;
                LogUtils.e("BaseBluetoothDevice", "Prepare data -> Unknown channel.");
                break;
        }

        // A null service also covers the unknown-type branch above, so an unknown type always
        // returns false.
        if (service == null || service.isShutdown()) {
            LogUtils.e("BaseBluetoothDevice", "[%s] Prepare data -> Channel thread not ready",
                    BluetoothUtils.convertMac(getBluetoothDevice().getAddress()));
            return false;
        }

        if (getDataHelper() == null) {
            LogUtils.e("BaseBluetoothDevice", "[%s] Prepare data -> NULL data helper",
                    BluetoothUtils.convertMac(getBluetoothDevice().getAddress()));
            return false;
        }

        return true;
    }

    /**
     * Checks the first bytes of the array for two fixed headers and hands a match to every
     * registered data consumer. For example, an array starting '+', -84 takes the first branch,
     * and one starting '+', 89, 1, 4 takes the second. A null array counts as length 0, and so
     * does anything shorter than the header, so both return false without touching any consumer.
     */
    public boolean routeIncomingBytes(byte[] data) {
        int length = data == null ? 0 : data.length;
        if (length >= 2 && data[0] == '+' && data[1] == -84) {
            // Each consumer gets its own task on the delivery executor, so this method returns
            // without waiting for any consumer. Every consumer receives the same array instance.
            Streams.forEach(getDataConsumers(), consumer -> submitConsumerDelivery(data, consumer));
            return true;
        }

        if (length >= 4 && data[0] == '+' && data[1] == 89 && data[2] == 1 && data[3] == 4) {
            Streams.forEach(getDataConsumers(), consumer -> submitRawConsumerDelivery(data, consumer));
            return true;
        }

        return false;
    }

    public abstract boolean isDataConnected();

    public abstract boolean writeBytes(byte[] data);

    public abstract boolean isSocketOpen();

    public abstract void resetConnection();

    /**
     * The listeners read the data channel state when the task runs on the callback executor, not
     * when it was scheduled.
     */
    public void scheduleCurrentStateNotify() {
        getCallbackExecutor().submit(this::notifyCurrentStateListeners);
    }

    /**
     * put replaces any consumer already stored under the same id. Unlike addNotifyListener, there
     * is no guard for an empty id or a null consumer here.
     */
    public void addDataConsumer(String id, Consumer<byte[]> consumer) {
        getDataConsumers().put(id, consumer);
    }

    /**
     * An empty id or a null listener is ignored without any log.
     */
    public void addNotifyListener(String id, INotifyListener notify) {
        if (TextUtils.isEmpty(id) || notify == null) {
            return;
        }
        getNotifyListeners().put(id, notify);
    }

    public abstract void sendCommand(byte[] data, ListenerPolicy strategy,
                                     int timeout, IResultListener listener, SendMode sendMode);

    /**
     * Returns null when no task is queued under the tag. A removed task gets 10005 in its response
     * timeout, so sendEvent will not write it again, and its pending timeout is cancelled.
     */
    public SendDataTask removeSendEvent(String tag) {
        SendDataTask sendEvent = getSendQueue().remove(tag);
        if (sendEvent != null) {
            sendEvent.setResponseTimeout(10005);
            sendEvent.cancelTimeout();
        }
        LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress())
                + "] (VirtualDevice Layer) Remove SendEvent form queue" + " = [" +
                tag + "] , current size == " + getSendQueue().size());
        return sendEvent;
    }

    /**
     * Writes every response chunk of the task in order and stops at the first write that fails.
     * For example, if the second of three chunks fails, the third is never written and the task
     * goes to retrySend. A task with no chunks counts as sent.
     */
    public void sendEvent(SendDataTask task) {
        // 10000: just created, 10005: already removed from the queue
        if (task == null
                || task.getResponseTimeout() == 10000
                || task.getResponseTimeout() == 10005) {
            return;
        }

        // Only tasks with the NO_CHANNEL_RESTRICT policy are written while the data channel is
        // down. Any other task goes straight to the retry path.
        if (!isDataConnected() && task.getStrategy() != ListenerPolicy.NO_CHANNEL_RESTRICT) {
            LogUtils.e("BaseBluetoothDevice", "[%s] Send data error! Device data channel not connected!",
                    BluetoothUtils.convertMac(getBluetoothDevice().getAddress()));
            retrySend(task);
            return;
        }

        boolean ok = true;
        for (byte[] item : task.getResponses()) {
            ok = writeBytes(item);
            if (!ok) {
                break;
            }
        }

        if (!ok) {
            retrySend(task);
            return;
        }
        handleSendSuccess(task);
    }

    /**
     * The old state is logged before it is overwritten. The new value is then stored first, so
     * updateDataChannelState and the scheduled notify both read it.
     */
    public void onDataConnectionStateChanged(int state) {
        LogUtils.i("BaseBluetoothDevice", "[%s] Data connection State %s -> %s",
                BluetoothUtils.convertMac(getDeviceAddress()), getChannelState().getDataChannelState(), state);
        getChannelState().setDataChannelState(state);
        deviceContext.onDeviceDataChannelChanged(state);
        updateDataChannelState();
        scheduleCurrentStateNotify();
    }

    public void removeATNotifyListener(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        getATNotifyListeners().remove(id);
        LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress())
                + "] mATNotifyListeners map length： " + getATNotifyListeners().size());
    }

    public void removeNotifyListener(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        getNotifyListeners().remove(id);
    }

    public void removeDataConsumer(String id) {
        getDataConsumers().remove(id);
    }

    /**
     * Computes the effective state that DataChannelListeners see and notifies them only when it
     * changes. For example, with the data channel at STATE_CONNECTED and both HFP and A2DP at
     * STATE_DISCONNECTED, the state becomes STATE_DISCONNECTED. If that value was already
     * notified, nothing is sent. Profile states still at their initial -1 do not count as
     * disconnected.
     */
    public void updateDataChannelState() {
        int state = getChannelState().getDataChannelState();
        if (getChannelState().getHfpState() == BluetoothProfile.STATE_DISCONNECTED
                && getChannelState().getA2dpState() == BluetoothProfile.STATE_DISCONNECTED) {
            state = BluetoothProfile.STATE_DISCONNECTED;
        }

        if (state == getChannelState().getNotifiedState()) {
            return;
        }
        getChannelState().setNotifiedState(state);
        getCallbackExecutor().submit(this::notifyNotifiedStateListeners);
    }

    /**
     * Fails every queued task with code 1004 and resets the LinkLayer. It then stops the notify
     * executor, so any queued callbacks are dropped.
     */
    public synchronized void clearDataChannel() {
        LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress())
                + "] clearing data channel");
        clearSendQueue();
        if (getDataHelper() != null) {
            getDataHelper().reset();
        }
        if (notifyExecutor != null) {
            notifyExecutor.shutdownNow();
        }
    }

    private static void invokeConsumer(Consumer consumer, byte[] data) {
        consumer.accept(data);
    }

    /**
     * A separate delivery task for each consumer keeps one slow consumer from delaying the others.
     */
    private void submitConsumerDelivery(byte[] data, Consumer consumer) {
        getDeliveryExecutor().submit(() -> invokeConsumer(consumer, data));
    }

    private static void invokeConsumerRaw(Consumer consumer, byte[] data) {
        consumer.accept(data);
    }

    private void submitRawConsumerDelivery(byte[] data, Consumer consumer) {
        getDeliveryExecutor().submit(() -> invokeConsumerRaw(consumer, data));
    }

    /**
     * BluetoothStateListeners receive the raw data channel state, not the effective state computed
     * in updateDataChannelState. Null entries are skipped.
     */
    private void notifyCurrentStateListeners() {
        if (getDeviceDataChannelListeners().isEmpty()) {
            return;
        }
        for (Map.Entry<String, BluetoothStateListener> entry : getDeviceDataChannelListeners().entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDeviceDataChannelChanged(getChannelState().getDataChannelState());
            }
        }
    }

    /**
     * DataChannelListeners receive the effective notified state that updateDataChannelState
     * stored.
     */
    private void notifyNotifiedStateListeners() {
        if (getDataChannelListeners().isEmpty()) {
            return;
        }
        for (Map.Entry<String, DataChannelListener> entry : getDataChannelListeners().entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDeviceDataChannelChanged(getChannelState().getNotifiedState());
            }
        }
    }

    /**
     * Marks the task with 10003, a value sendEvent does not skip, so a scheduled resend can write
     * it again. Once the retries are exhausted, the listeners get code 1003. The task is removed
     * from the queue only if it is the very object stored under its text, so a newer task with the
     * same text stays queued.
     */
    private void retrySend(SendDataTask task) {
        if (task == null) {
            return;
        }

        task.setResponseTimeout(10003);
        LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress())
                + "] (VirtualDevice Layer) Send data failed, resending, resendCount = " +
                task.getAttemptCount() + ", command = " + task.getText());
        if (!task.isRetryExhausted()) {
            task.scheduleResend();
            return;
        }
        task.notifyFailed(1003);
        if (getSendQueue().get(task.getText()) == task) {
            removeSendEvent(task.getText());
        }
    }

    /**
     * Marks the task with 10002. REGULAR and NO_CHANNEL_RESTRICT tasks wait in the queue for a
     * reply, while NO_QUEUE tasks report success at once.
     */
    private void handleSendSuccess(SendDataTask task) {
        if (task == null) {
            return;
        }

        task.setResponseTimeout(10002);
        switch (task.getStrategy()) {
            case NO_CHANNEL_RESTRICT:
            case REGULAR: {
                LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress())
                        + "] (VirtualDevice Layer) Send data successful, command = " +
                        task.getText());
                // A task with no listeners has nobody waiting for a reply, so it is not queued and
                // gets no timer.
                if (task.getListeners().isEmpty()) {
                    return;
                }

                if (!getSendQueue().containsKey(task.getText())) {
                    LogUtils.i("BaseBluetoothDevice", "[%s] (VirtualDevice Layer) Add SendEvent to queue" +
                            " = [%s]", BluetoothUtils.convertMac(getBluetoothDevice().getAddress()), task.getText());
                    task.startTimer();
                    getSendQueue().put(task.getText(), task);
                } else {
                    LogUtils.i("BaseBluetoothDevice", "(VirtualDevice Layer) mSendQueue have" +
                            " sendDataEventTag");
                    task.cancelTimeout();
                    SendDataTask oldTask = getSendQueue().get(task.getText());
                    if (oldTask != null) {
                        LogUtils.i("BaseBluetoothDevice", "(VirtualDevice Layer) Reset sendEvent" +
                                " timer and addAllListener");
                        oldTask.addListeners(task.getListeners());
                        oldTask.startTimer();
                    } else {
                        task.startTimer();
                        getSendQueue().put(task.getText(), task);
                    }
                }
                break;
            }
            case NO_QUEUE: {
                List<IResultListener> listeners = task.getListeners();
                if (listeners != null) {
                    for (IResultListener listener : listeners) {
                        LogUtils.i("BaseBluetoothDevice", "(noQueue) Send data successful, " +
                                "command = %s", task.getText());
                        // No reply is awaited, so each listener gets a fresh one-byte array
                        // holding zero instead of response data.
                        listener.onSuccess(new byte[1]);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Failed events are logged and dropped. A matching task is looked up first by the event's
     * header text and then by its full text.
     */
    protected void receiveResponse(ReceiveDataEvent event) {
        if (!event.isSuccess()) {
            LogUtils.w("BaseBluetoothDevice", "[%s] (VirtualDevice Layer) receiveResponse error data" +
                    " => %s", BluetoothUtils.convertMac(getBluetoothDevice().getAddress()), event.getText());
            return;
        }

        SendDataTask task = getSendQueue().get(event.getHeaderText());
        if (task == null) {
            task = getSendQueue().get(event.getText());
        }

        if (task != null) {
            LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress())
                    + "] (VirtualDevice Layer) Respond to Event => [" +
                    task.getText() + "], current queue size: " + getSendQueue().size());
            // The timeout is cancelled on the calling thread before the hand-off, so it cannot
            // fire while the callback waits in the notify executor.
            task.cancelTimeout();
            SendDataTask taskRef = task;
            getNotifyExecutor().execute(() -> onResponseReceived(event, taskRef));
        } else {
            LogUtils.d("BaseBluetoothDevice", "[" + BluetoothUtils.convertMac(getBluetoothDevice().getAddress()) + "]"
                    + " (VirtualDevice Layer) Received => command = " + event.getText());
            getNotifyExecutor().execute(() -> onUnsolicitedNotify(event));
        }
    }

    private void onResponseReceived(ReceiveDataEvent event, SendDataTask task) {
        applyResponse(event, task);
    }

    private void onUnsolicitedNotify(ReceiveDataEvent event) {
        notifyListeners(event);
    }

    /**
     * The task is removed by its text again, so a task already removed by a timeout or a clear
     * yields null here. That limits this path to notifying success at most once per queued task.
     */
    private void applyResponse(ReceiveDataEvent event, SendDataTask task) {
        SendDataTask sendEvent = removeSendEvent(task.getText());
        if (sendEvent == null || sendEvent.getListeners() == null) {
            return;
        }
        sendEvent.notifySuccess(event.getAppData());
    }

    private void notifyListeners(ReceiveDataEvent event) {
        // AT-response data goes only to the AT listeners when any are registered, and the plain
        // notify listeners are skipped. With no AT listeners, AT responses reach the plain notify
        // listeners like any other data.
        if (!getATNotifyListeners().isEmpty() && AtPrefixMatcher.isAtResponse(event.getAppData())) {
            for (Map.Entry<String, IATNotifyListener> entry : getATNotifyListeners().entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                entry.getValue().onATNotify(event);
            }
            return;
        }

        if (getNotifyListeners().isEmpty()) {
            return;
        }
        for (Map.Entry<String, INotifyListener> entry : getNotifyListeners().entrySet()) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().onNotify(event);
        }
    }

    private void clearSendQueue() {
        LogUtils.i("BaseBluetoothDevice", "[%s] (VirtualDevice Layer) Clearing send queue",
                BluetoothUtils.convertMac(getBluetoothDevice().getAddress()));
        // A snapshot of the keys lets removeSendEvent change the map while the loop walks over the
        // copy.
        Set<String> keySet = new HashSet<>(getSendQueue().keySet());
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            SendDataTask event = removeSendEvent(iterator.next());
            if (event == null) {
                continue;
            }
            // Pending resends are cancelled before the listeners hear of the failure, so a cleared
            // task is not written again.
            event.cancelResend();
            for (IResultListener l : event.getListeners()) {
                l.onFailed(1004);
            }
        }
        // Drops any keys still in the map after the loop.
        getSendQueue().clear();
    }

    /**
     * Clears the state listeners of the device this channel belongs to.
     */
    public void clearStateListeners() {
        deviceContext.clearStateListeners();
    }

    public String getDeviceAddress() {
        return deviceContext.getAddress();
    }

    public ExecutorService getNotifyExecutor() {
        return notifyExecutor;
    }

    /**
     * Returns the device's notify service, which runs the state-listener callbacks scheduled by
     * this class.
     */
    public ExecutorService getCallbackExecutor() {
        return deviceContext.getNotifyService();
    }

    public abstract ConcurrentMap<String, SendDataTask> getSendQueue();

    public abstract ConcurrentHashMap<String, INotifyListener> getNotifyListeners();

    public abstract ConcurrentHashMap<String, IATNotifyListener> getATNotifyListeners();

    public abstract ConcurrentHashMap<String, Consumer<byte[]>> getDataConsumers();

    public ConcurrentHashMap<String, DataChannelListener> getDataChannelListeners() {
        return deviceContext.getDataListeners();
    }

    public BluetoothDevice getBluetoothDevice() {
        return deviceContext.getDevice();
    }

    public ConnectionStateHolder getChannelState() {
        return deviceContext.getConnectionStates();
    }

    public ConcurrentHashMap<String, BluetoothStateListener> getDeviceDataChannelListeners() {
        return deviceContext.getListeners();
    }

    /**
     * Returns the device's connect service, which runs the data consumer deliveries.
     */
    public ExecutorService getDeliveryExecutor() {
        return deviceContext.getConnectService();
    }
}
