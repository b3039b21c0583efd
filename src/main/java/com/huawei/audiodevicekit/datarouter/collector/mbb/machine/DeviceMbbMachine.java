/*
 * Runs one ordered step pipeline per device address and output type on an executor thread, turning
 * matching packets from the shared channel into typed lists for subscribers. start registers
 * handleMbbBytes as the channel callback. That callback filters packets against the predicates of
 * the MbbStep and RepeatStep entries and queues them for waitForMbb. startLoop repeats runSteps
 * over the step list and hands each round's context output to every notifier, while call turns
 * step failures into onError reports. The status reference is shared by the channel thread, the
 * loop thread and the lifecycle methods, and each lifecycle call is checked against the statuses
 * MbbMachineStatus allows for it.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbChannel;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbRuntimeException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStatus;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbLogger;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineIllegalStatusException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineInterruptedException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineTimeoutException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step.EndStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step.MbbStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step.RepeatStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step.StartStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicate;
import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Ref;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.tag.TagConflictHandler;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * mbb机, 是将mbb返回与业务关联处理的关键步骤, 一个machine固定绑定了一种mbbDataType
 * <p/>
 * 因此, 同一个mac地址的设备可连接至多个不同DataType的machine;
 * 而一个DataType类型的machine, 对于mac地址固定, 且一个machine只监听一个业务的mbb返回
 * <p/>
 * 1.该机初始时处理为创建状态,调用{@link DeviceMbbMachine#start()}后才可处理mbb数据和通知业务
 * <p/>
 * 2.若调用{@link DeviceMbbMachine#pause()}, 该机停止处理mbb数据并清除业务通知, 调用{@link
 * DeviceMbbMachine#resume()}方法后, 该机恢复对mbb数据的处理
 * <p/>
 * 3.若调用{@link DeviceMbbMachine#stop()}, 该机先暂停, 再解除对channel数据通道的监听
 * <p/>
 */
public final class DeviceMbbMachine<T> {

    /** DataRouter日志TAG */
    public static final String TAG = "DataRouter_MbbMachine";

    private final String mac;
    private final Class<?> machineType;
    private final Class<T> dataType;
    /**
     * Ordered pipeline; runSteps treats the last entry as the EndStep, and the MbbStep and
     * RepeatStep entries supply the packet filters.
     */
    private final LinkedList<MbbMachineStep<?, ?>> steps;
    private final List<MbbPredicate> allInterestMbb;
    /**
     * Holds at most 10000 packets; filled by the channel callback and drained by waitForMbb on the
     * loop thread.
     */
    private final BlockingQueue<byte[]> mbbToMachineQueue;
    private final ExecutorService machineExecutor;
    private final MbbChannel mbbChannel;
    private final TagConflictHandler tagConflictHandler;
    /**
     * Subscribers keyed by tag, wrapped as synchronized because subscribe, pause and the loop
     * thread reach it from different threads.
     */
    private final Map<String, BiEvent<Class<T>, List<T>>> notifierMap = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Consumer<MbbMachineEvent>> eventListenerMap =
            Collections.synchronizedMap(new HashMap<>());
    /**
     * Read without the machine monitor by handleMbbBytes and the loop condition, so changes made
     * in the lifecycle methods are visible to those threads at once.
     */
    private final AtomicReference<MbbMachineStatus> status = new AtomicReference<>(MbbMachineStatus.CREATED);
    /**
     * True while no loop thread runs; startLoop sets it false on entry and true on exit, and pause
     * polls it to learn that the thread has left.
     */
    private final AtomicBoolean isLoopEnd = new AtomicBoolean(true);
    private final MbbLogger logger;
    private final String identity;

    /**
     * Handle of the loop task submitted by start or resume, kept so pause can interrupt it with
     * cancel(true).
     */
    private Future<?> currentLoopFuture;

    /**
     * Builds the machine without starting it; it stays CREATED until start.
     */
    public DeviceMbbMachine(String mac, LinkedList<MbbMachineStep<?, ?>> steps, Class<?> machineType,
            Class<T> dataType) {
        this.mac = mac;
        this.machineType = machineType;
        this.dataType = dataType;
        this.steps = steps;
        // Must come after steps is assigned, since it reads the step list.
        allInterestMbb = initInterestMbb();
        mbbToMachineQueue = new LinkedBlockingDeque<>(10000);
        machineExecutor = Plugin.get(DataRouterExecutor.class);
        mbbChannel = Plugin.get(MbbChannel.class);
        tagConflictHandler = Plugin.get(TagConflictHandler.class);
        logger = new MbbLogger();
        // With dataType String and machineType Foo the identity is "[<converted
        // mac>][String][Foo]"; it is the callback key in start and stop and prefixes log text.
        identity = ObjectUtils.format("[%s][%s][%s]", BluetoothUtils.convertMac(mac), dataType.getSimpleName(),
                machineType.getSimpleName());
    }

    /**
     * 调用runnable, 捕获异常并通知业务, 只有中断异常会继续抛出
     *
     * @param machineContext 状态机上下文
     * @param runnable 会运行的方法
     * @return true:执行runnable正常结束
     * @throws MbbMachineInterruptedException 状态机被中断的异常
     */
    private boolean call(MachineContextImpl machineContext, Runnable runnable) throws MbbMachineInterruptedException {
        // Returns true only when the runnable finishes; every caught failure ends at the final
        // return false.
        try {
            runnable.run();
            return true;
        } catch (MbbMachineInterruptedException e) {
            // Caught first, so an interrupt is never turned into a subscriber error and still
            // unwinds runSteps and startLoop.
            logger.w(TAG, () -> toLog("machine is interrupted: " + e.getMessage()));
            throw e;
        } catch (MbbMachineTimeoutException e) {
            logger.e(TAG, () -> toLog("CurrentStep %s throw MbbMachineTimeoutException: %s", machineContext.now(),
                    e.getMessage()));
            // Each subscriber gets the exception with the data type and address, then the method
            // returns false.
            Streams.forEach(notifierMap, event -> event.onError(e, dataType, mac));
        } catch (MbbTransportException e) {
            // 状态机不在处理中时, 不通知通道异常
            if (!machineContext.isProcessing()) {
                // A transport failure after the context stops processing returns false with no log
                // and no onError.
                return false;
            }
            logger.e(TAG, () -> toLog("CurrentStep %s throw MbbTransportException: %s", machineContext.now(),
                    e.getMessage()));
            Streams.forEach(notifierMap, event -> event.onError(e, dataType, mac));
        } catch (ClassCastException e) {
            logger.e(TAG, () -> toLog("CurrentStep %s throw ClassCastException: %s", machineContext.now(),
                    e.getMessage()));
            Streams.forEach(notifierMap, event -> event.onError(e, dataType, mac));
        } catch (MbbRuntimeException e) {
            logger.e(TAG, () -> toLog("CurrentStep %s throw MbbRuntimeException: %s", machineContext.now(),
                    e.getMessage()));
            Streams.forEach(notifierMap, event -> event.onError(e, dataType, mac));
        } catch (RuntimeException e) {
            logger.e(TAG, () -> toLog("CurrentStep %s throw RuntimeException: %s", machineContext.now(), e.getMessage()));
            Streams.forEach(notifierMap, event -> event.onError(e, dataType, mac));
        } catch (Exception e) {
            logger.e(TAG, () -> toLog("CurrentStep %s throw Exception: %s", machineContext.now(), e.getMessage()));
            Streams.forEach(notifierMap, event -> event.onError(e, dataType, mac));
        } catch (Error e) {
            // An Error is only logged; subscribers get no onError for it.
            logger.e(TAG, () -> toLog("occur unexpected error: %s", e.getMessage()));
        }
        return false;
    }

    private synchronized void clearEventListeners() {
        eventListenerMap.clear();
    }

    /**
     * Copies under the map's own lock, the one the synchronized wrapper uses for each call, so
     * callers iterate a private copy and a listener may subscribe or unsubscribe during delivery
     * without disturbing it.
     */
    private static <V> Map<String, V> snapshot(Map<String, V> map) {
        synchronized (map) {
            return new HashMap<>(map);
        }
    }

    private synchronized void clearNotifiers() {
        notifierMap.clear();
    }

    private void checkOutputDataType(MachineContext context) throws ClassCastException {
        // A null output, an empty list and null elements all pass the check.
        if (context.output() == null) {
            return;
        }
        List<?> list = context.output();
        if (ObjectUtils.isEmpty(list)) {
            // 允许数据为空
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            if (o == null) {
                // 允许数据为空
                continue;
            }
            // With dataType Number, output [1, null, "a"] passes index 0, skips index 1 and throws
            // at index 2 naming String; call then reports onError instead of delivering.
            if (!dataType.isAssignableFrom(o.getClass())) {
                throw new ClassCastException(
                        ObjectUtils.format("output type[%s] can not cast to [%s], index=[%d]", o.getClass()
                                .getSimpleName(), dataType.getSimpleName(), i));
            }
        }
    }

    /**
     * Each callback is guarded on its own, so a throw in endOnError still lets endOnFinally run,
     * and neither escapes to the loop.
     */
    private void finishOnError(MachineContext context, EndStep<Object> endStep, Object next) {
        try {
            endStep.endOnError(context, next);
        } catch (Exception e) {
            logger.e(TAG, () -> toLog("execute OnError failed:" + e.getMessage()));
        } finally {
            try {
                endStep.endOnFinally(context, next);
            } catch (Exception e) {
                logger.e(TAG, () -> toLog("execute OnFinally failed:" + e.getMessage()));
            }
        }
    }

    /**
     * Same shape as finishOnError, with endOnNormal as the first callback.
     */
    private void finishOnSuccess(MachineContext context, EndStep<Object> endStep, Object next) {
        try {
            endStep.endOnNormal(context, next);
        } catch (Exception e) {
            logger.e(TAG, () -> toLog("execute OnError failed:" + e.getMessage()));
        } finally {
            try {
                endStep.endOnFinally(context, next);
            } catch (Exception e) {
                logger.e(TAG, () -> toLog("execute OnFinally failed:" + e.getMessage()));
            }
        }
    }

    /**
     * 处理来自通道的数据, 符合条件的数据放入队列
     *
     * @param mbbBytes 每一条mbb数据;
     */
    private synchronized void handleMbbBytes(byte[] mbbBytes) {
        // 暂停或停止后不再处理mbb数据
        if (!MbbMachineStatus.isActive()
                .contains(status.get())) {
            logger.v(TAG, () -> toLog("machine is not active"));
            return;
        }

        // Runs on the channel's callback thread; being synchronized, it waits while a lifecycle
        // call, including pause's wait for the loop, holds the monitor.
        Mbb mbb = Mbb.of(mbbBytes);
        // Unparsed or unknown packets are dropped silently.
        if (mbb == null || mbb == Mbb.UNKNOWN) {
            return;
        }
        boolean isInterest = false;
        boolean canPass = false;
        // isInterest marks a packet whose top-level Mbb matches a predicate and only affects
        // logging; canPass stops the scan at the first predicate whose test accepts the bytes.
        for (MbbPredicate predicate : allInterestMbb) {
            // 根据顶层协议分发
            if (!isInterest && mbb == predicate.getMbb()) {
                isInterest = true;
            }
            if (predicate.asPredicate()
                    .test(mbbBytes)) {
                canPass = true;
                break;
            }
        }
        String firstHexType = MbbUtils.getFirstHexType(mbbBytes);
        String hexType = ObjectUtils.format("%s[%s]", mbb, firstHexType);
        if (isInterest) {
            logger.v(TAG, () -> toLog("receive " + hexType));
        }

        if (!canPass) {
            if (isInterest) {
                logger.d(TAG, () -> toLog("%s is not interest", hexType));
            }
            return;
        }
        // offer never blocks, so the channel thread never waits on the loop thread.
        mbbToMachineQueue.offer(mbbBytes);
        logger.d(TAG, () -> toLog("enqueue mbb %s[%s]", mbb, MbbUtils.getFirstHexType(mbbBytes)));
    }

    /**
     * Collects one predicate per MbbStep and per RepeatStep in step order; other step kinds add
     * none.
     */
    private List<MbbPredicate> initInterestMbb() {
        List<MbbPredicate> list = new ArrayList<>();
        for (MbbMachineStep<?, ?> step : steps) {
            if (step instanceof MbbStep) {
                MbbStep mbbStep = (MbbStep) step;
                list.add(mbbStep.predicate());
            }

            if (step instanceof RepeatStep) {
                RepeatStep repeatStep = (RepeatStep) step;
                list.add(repeatStep.predicate());
            }
        }
        return list;
    }

    /**
     * One round: run the pipeline, then deliver its output unless the round aborted or the context
     * reports an accident.
     */
    private void loop(MachineContextImpl machineContext) throws MbbMachineInterruptedException {
        // 运行所有步骤, 失败时中止本轮
        boolean abort = runSteps(machineContext);
        if (abort) {
            return;
        }

        // 通知业务
        if (machineContext.isAccident()) {
            return;
        }

        // The type check and the delivery share one call, so a mismatch reaches subscribers as
        // onError and none sees the list; a throw from a subscriber is only logged.
        call(machineContext, () -> {
            checkOutputDataType(machineContext);
            try {
                Streams.forEach(snapshot(notifierMap), event -> event.onEvent(dataType, machineContext.output(), mac));
            } catch (Exception e) {
                logger.e(TAG, () -> toLog("notify mbb data failed: " + e.getMessage()));
            }
        });
    }

    /**
     * run steps
     *
     * @param machineContext MachineContext
     * @return if is abort
     * @throws MbbMachineInterruptedException exception
     */
    private boolean runSteps(MachineContextImpl machineContext) throws MbbMachineInterruptedException {
        // The last step is cast to EndStep; it also takes part in the loop like the others before
        // its end callbacks run.
        EndStep<Object> endStep = (EndStep<Object>) steps.get(steps.size() - 1);
        // Carries each step's result as the input and the condition for the following step.
        Ref<Object> next = new Ref<>();
        boolean isStarted = false;

        for (MbbMachineStep step : steps) {
            // Termination leaves the loop without error, so finishOnSuccess still runs.
            if (machineContext.isTerminated()) {
                break;
            }
            // 读取条件下一步
            if (!step.ifExecute(next.value)) {
                // 跳过当前步, 读取默认下一步
                next.value = step.defaultNext();
                continue;
            }

            machineContext.stepTo(step);

            MachineContextImpl finalMachineContext = machineContext;
            MbbMachineInterruptedException interrupt = null;
            boolean callSuccess;
            try {
                callSuccess = call(machineContext, () -> next.value = step.next(finalMachineContext, next.value));
                // End callbacks run only after a StartStep has succeeded, so a failure before one
                // aborts with no endOnError.
                if (callSuccess && step instanceof StartStep) {
                    isStarted = true;
                }
            } catch (MbbMachineInterruptedException e) {
                interrupt = e;
                callSuccess = false;
            }
            // On failure the error callbacks run first, then an interrupt is rethrown to stop the
            // loop thread; otherwise true tells loop to skip delivery.
            if (!callSuccess || interrupt != null) {
                if (isStarted) {
                    finishOnError(machineContext, endStep, next.value);
                }
                if (interrupt != null) {
                    throw interrupt;
                }
                return true;
            }
        }

        // Reached when every step ran or was skipped, or the context terminated.
        finishOnSuccess(machineContext, endStep, next.value);

        return false;
    }

    /**
     * 一直循环启动状态机
     */
    private void startLoop() {
        // Guards against two loop threads; a second entry logs and returns at once.
        if (!isLoopEnd.compareAndSet(true, false)) {
            logger.e(TAG, () -> toLog("machine is already running"));
            return;
        }
        logger.i(TAG, () -> "start machine at thread: " + Thread.currentThread()
                .getName());
        // One context serves every round and is reset before each.
        MachineContextImpl machineContext = new MachineContextImpl(this);

        // 状态机活跃时一直运行, 独占线程资源; 被中断时直接退出
        while (MbbMachineStatus.isActive()
                .contains(status.get())) {
            try {
                machineContext.reset();
                loop(machineContext);
            } catch (MbbMachineInterruptedException e) {
                // Only an interrupt ends the thread early; other failures were absorbed by call,
                // and the loop starts a new round.
                break;
            }
        }
        logger.w(TAG, () -> toLog("machine stop for status:" + status.get()));
        // Lets a waiting pause return.
        isLoopEnd.compareAndSet(false, true);
    }

    Class<T> dataType() {
        return dataType;
    }

    String identity() {
        return identity;
    }

    MbbLogger logger() {
        return logger;
    }

    String mac() {
        return mac;
    }

    /**
     * 暂停状态机, 暂停后调用{@link #resume()}可继续该状态机
     *
     * @see DeviceMbbMachine#resume()
     */
    public synchronized void pause() {
        EnumSet<MbbMachineStatus> legalSet = MbbMachineStatus.canPause();
        if (!legalSet.contains(status.get())) {
            throw MbbMachineIllegalStatusException.of(status.get(), legalSet);
        }
        // Status changes before the cancel, so the loop condition and handleMbbBytes see it as
        // soon as the loop thread wakes.
        status.set(MbbMachineStatus.PAUSED);
        clearNotifiers();
        clearEventListeners();
        // Interrupting the loop thread makes a blocked take or poll in waitForMbb throw, which
        // startLoop turns into an exit.
        currentLoopFuture.cancel(true);
        // Cleared after cancelling so packets queued for the old round are not read after resume.
        mbbToMachineQueue.clear();

        // Holds the monitor while polling every 100 ms until startLoop sets isLoopEnd, so pause
        // returns only after the loop thread has left; an interrupt of the caller is ignored and
        // polling goes on.
        while (!isLoopEnd.get()) {
            logger.w(TAG, () -> toLog("wait machine to stop"));
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        }
    }

    void postEvent(MbbMachineEvent event) {
        // Delivers to a copy of the listeners, so changes made during delivery do not affect this
        // event.
        Streams.forEach(snapshot(eventListenerMap), consumer -> consumer.accept(event));
    }

    /**
     * 若状态机处于可恢复状态, 重新运行状态机
     */
    public synchronized void resume() {
        MbbMachineStatus before = status.get();
        // A status that can still be paused counts as running, so resume returns without
        // submitting a second loop.
        if (MbbMachineStatus.canPause()
                .contains(before)) {
            return;
        }
        EnumSet<MbbMachineStatus> legalSet = MbbMachineStatus.canResume();
        if (!legalSet.contains(before)) {
            throw MbbMachineIllegalStatusException.of(before, legalSet);
        }
        status.set(MbbMachineStatus.RUNNING);
        // Submits a fresh loop; the channel callback is not registered again here.
        currentLoopFuture = machineExecutor.submit(this::startLoop);
    }

    void sendMbb(DataBytes mbb, Consumer<byte[]> onReceive, Consumer<Integer> onError) {
        // Sends through the channel for this machine's address; replies and error codes come back
        // through the callbacks.
        mbbChannel.send(mac, mbb, onReceive, onError);
    }

    void sendMbbDirectly(DataBytes mbb, Consumer<Void> onSend, Consumer<Integer> onError) {
        mbbChannel.sendDirectly(mac, mbb, onSend, onError);
    }

    void setStatus(MbbMachineStatus newStatus) {
        // Sets the status without the checks the public lifecycle methods apply.
        status.set(newStatus);
    }

    /**
     * 启动状态机, 开始工作
     * <p/>
     * 必须启动状态机, 该机才会处理channel数据通道的mbb数据
     */
    public synchronized void start() {
        EnumSet<MbbMachineStatus> legalSet = MbbMachineStatus.canStart();
        if (!legalSet.contains(status.get())) {
            throw MbbMachineIllegalStatusException.of(status.get(), legalSet);
        }
        // RUNNING is set before the callback is registered, so the first packets pass the status
        // check in handleMbbBytes.
        status.set(MbbMachineStatus.RUNNING);
        // 处理来自channel的数据.
        mbbChannel.notify(mac, identity(), this::handleMbbBytes);
        // 只提交一条线程
        currentLoopFuture = machineExecutor.submit(this::startLoop);
    }

    /**
     * 停止状态机, 状态机将解除channel监听并先{@link #pause()}暂停, 然后置为停止状态
     */
    public synchronized void stop() {
        if (status.get() == MbbMachineStatus.STOP) {
            return;
        }
        // Unregistered before pausing so no new packets enter the queue while the loop shuts down.
        mbbChannel.deNotify(mac, identity());
        // pause throws for a status it cannot pause, so stop then fails before reaching STOP.
        this.pause();
        EnumSet<MbbMachineStatus> legalSet = MbbMachineStatus.canStop();
        if (!legalSet.contains(status.get())) {
            throw MbbMachineIllegalStatusException.of(status.get(), legalSet);
        }
        status.set(MbbMachineStatus.STOP);
    }

    /**
     * 绑定该类mbb数据处理结果通知
     *
     * @param tag 用户提供某个业务的标识
     * @param notifier 业务绑定的监听器
     */
    public synchronized void subscribe(String tag, @NonNull BiEvent<Class<T>, List<T>> notifier) {
        // What a repeated tag does is left to the TagConflictHandler.
        TagConflictHandler.register(tagConflictHandler, TAG, notifierMap, tag, notifier);
    }

    /**
     * 绑定该类mbb事件监听器
     *
     * @param tag 用户提供某个业务的标识
     * @param eventListener 业务绑定的监听器
     */
    public synchronized void subscribeEvent(String tag, @NonNull Consumer<MbbMachineEvent> eventListener) {
        TagConflictHandler.register(tagConflictHandler, TAG, eventListenerMap, tag, eventListener);
    }

    String toLog(String format, Object... params) {
        if (params == null || params.length == 0) {
            // Only the parameterless form prefixes identity; with params the result is the
            // formatted text alone.
            return identity + format;
        }
        return ObjectUtils.format(format, params);
    }

    /**
     * 取消绑定该类mbb数据通知
     *
     * @param tag 应被{@link #subscribe(String, BiEvent)}中的tag相同的业务标识
     * @return 返回解绑时是否包含需要解绑的业务通知器
     */
    public synchronized boolean unsubscribe(String tag) {
        // True only if a notifier was bound to the tag.
        return notifierMap.remove(tag) != null;
    }

    /**
     * 取消绑定该类mbb事件监听器
     *
     * @param tag 应被{@link #subscribeEvent(String, Consumer)}中的tag相同的业务标识
     * @return 返回解绑时是否包含需要解绑的事件监听器
     */
    public synchronized boolean unsubscribeEvent(String tag) {
        return eventListenerMap.remove(tag) != null;
    }

    byte[] waitForMbb(long timeout, TimeUnit timeUnit) throws MbbTransportException {
        try {
            byte[] mbb;
            // A timeout of zero or less blocks until a packet arrives; otherwise poll returns null
            // once the timeout passes.
            if (timeout <= 0) {
                // 一直阻塞直到有数据
                mbb = mbbToMachineQueue.take();
            } else {
                mbb = mbbToMachineQueue.poll(timeout, timeUnit);
            }
            return mbb;
        } catch (InterruptedException e) {
            // An interrupt, as sent by pause, becomes MbbMachineInterruptedException, which call
            // rethrows so the loop exits.
            throw new MbbMachineInterruptedException(ObjectUtils.format("%s%s", identity(), e.getMessage()));
        }
    }

    /** 可抛出异常的Runnable */
    public interface Runnable {

        /**
         * run
         *
         * @throws Exception throw Exception
         */
        void run() throws Exception;
    }
}
